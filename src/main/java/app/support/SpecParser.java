/*
 * Parses one conversion of a format pattern, starting at its conversion character, checks it
 * against the parsed FormatSpec, and registers the resulting IndexedOption with the FlagResolver.
 * Conversions known to ConversionType are handled directly, 'h' and 'H' get a default value field,
 * and 't' and 'T' read one more character naming a FormatKind. Any mismatch throws
 * ErrorFormatException with the offending range or position. The return value is the index just
 * past the consumed conversion, where the caller continues scanning.
 */
package app.support;

/**
 * Parses a single format conversion and adds the resulting parameter to the builder.
 */
public class SpecParser extends PatternFormatter {
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  public static final PatternFormatter INSTANCE = new SpecParser();

  /**
   * Returns the shared instance.
   */
  public static PatternFormatter getInstance() {
    return INSTANCE;
  }

  @Override
  public int appendArgument(
      FlagResolver<?> formatter, int index, String pattern,
      int argumentIndexStart, int conversionStart, int formatStart)
      throws ErrorFormatException {

    // start marks the last consumed character; it moves forward by one only for two-character
    // conversions.
    int start = formatStart;
    char type = pattern.charAt(formatStart);
    // A clear 0x20 bit marks an upper-case conversion character.
    FormatSpec spec =
        FormatSpec.parseSpec(pattern, conversionStart, formatStart, (type & 0x20) == 0);
    IndexedOption conversion;

    // A character that ConversionType recognizes must also pass isCompatibleWith, otherwise the
    // error spans from the argument index start through the conversion character.
    ConversionType ct = ConversionType.fromChar(type);
    if (ct != null) {
      if (!spec.isCompatibleWith(ct)) {
        throw ErrorFormatException
            .forRange(StringDecoder.decodeOffset("", (short) (KeySeed.value() ^ 0xffff89db),
                                                 (short) (KeySeed.value() ^ 0xffffa3d3)),
                      pattern, argumentIndexStart, start + 1);
      }
      conversion = FormatCharVariant.of(index, ct, spec);
    } else {
      String invalidConversion =
          ReflectionHelper.decodeStringB("", (short) (SaltSeed.value() ^ 0xffff95c4));
      switch (type) {
        case 'h':
        case 'H':
          if (spec.isCompatible(160, false)) {
            conversion = createDefaultSpec(spec, index);
          } else {
            throw ErrorFormatException
                .forRange(invalidConversion, pattern,
                          argumentIndexStart, start + 1);
          }
          break;
        case 't':
        case 'T':
          if (!spec.isCompatible(160, false)) {
            throw ErrorFormatException
                .forRange(invalidConversion, pattern,
                          argumentIndexStart, start + 1);
          }
          // A 't' or 'T' at the very end of the pattern has no kind character to read, so the
          // error points at the argument index start.
          if (++start >= pattern.length()) {
            short key = (short) (MaskSeed.value() ^ 0x4160);
            short offset = (short) (MaskSeed.value() ^ 0x7611);
            int[] codePoints = new int["".length()];
            CharIterator chars = new CharIterator("");
            int count = 0;
            while (chars.hasNext()) {
              int codePoint = chars.next();
              CharCodec codec = CharCodec.forChar(codePoint);
              codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - (key + count) + offset);
              count++;
            }
            throw ErrorFormatException
                .forPosition(new String(codePoints, 0, count),
                             pattern,
                             argumentIndexStart);
          }
          // With the conversion 't' at index 1, start is now 2 and the kind character comes from
          // index 2; an unrecognized kind is reported at that position.
          type = pattern.charAt(start);
          FormatKind kind = FormatKind.fromChar(type);
          if (kind == null) {
            short key = (short) (KeySeed.value() ^ 0xffffdd73);
            int[] codePoints = new int["".length()];
            CharIterator chars = new CharIterator("");
            int count = 0;
            while (chars.hasNext()) {
              int codePoint = chars.next();
              CharCodec codec = CharCodec.forChar(codePoint);
              codePoints[count] = codec.fromIndex(key + key + count + codec.toIndex(codePoint));
              count++;
            }
            throw ErrorFormatException
                .forPosition(new String(codePoints, 0, count),
                             pattern,
                             start);
          } else {
            conversion = FormatNode.create(kind, spec, index);
          }
          break;
        default:
          throw ErrorFormatException
              .forRange(invalidConversion, pattern,
                        argumentIndexStart, start + 1);
      }
    }

    // The parameter covers argumentIndexStart up to the character after the conversion, and the
    // same index is returned: 3 for the 't' example above, 2 for a one-character conversion at
    // index 1.
    formatter.addParam(argumentIndexStart, start + 1, conversion);
    return start + 1;
  }

  /**
   * Wraps the spec in an IndexedValueField for the given argument index, passing the same spec in
   * both spec positions.
   */
  public static IndexedOption createDefaultSpec(
      final FormatSpec formatSpec, int argumentIndex) {
    return new IndexedValueField(formatSpec, argumentIndex, formatSpec);
  }
}
