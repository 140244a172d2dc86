/*
 * Parses, checks and prints the flag, width and precision part of a format specifier. FLAG_BITS
 * maps each allowed flag character to a bit index; parseSpec and parseFlags turn flag characters
 * into a bitmask in which 0x80 marks upper case. parseSpec also reads an optional width and a
 * precision introduced by '.'. limit and isCompatible test a parsed spec against the flags and
 * precision a format type allows, and appendTo writes the spec back as text. The shared NONE
 * instance is recognised by identity, so code that means "no spec" must return NONE rather than an
 * equal new object.
 */
package app.support;

public final class FormatSpec {

    /**
     * Spec with no flags, width or precision.
     */
    public static final FormatSpec NONE = new FormatSpec(0, -1, -1);

    /**
     * Encodes the allowed flags as 3-bit fields in a single long.
     */
    public static final long FLAG_BITS;

    static {
        // For each i from 0 to 6, takes the i-th character of a string decoded at runtime and
        // stores i+1 in the 3-bit field at position (char - ' ') * 3; e.g. a character at offset 5
        // from space with i = 2 puts 3 into bits 15-17. A zero field means "not a flag".
        long flags = 0;
        for (int i = 0; i < 7; i++) {
            short keyBase = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffff4ec);
            short keyStep = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffd064);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharShifter shifter = CharShifter.of(codePoint);
                codes[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (count * keyStep ^ keyBase));
                count++;
            }
            final String str = new String(codes, 0, count);
            flags |= i + 1L << ((str.charAt(i) - ' ') * 3);
        }
        FLAG_BITS = flags;
    }

    /**
     * Reads the character's 3-bit field and subtracts one, giving a bit index from 0 to 6 for a
     * flag character and -1 for one whose field is zero.
     */
    public static int bitIndex(char c) {
        return ((int) (FLAG_BITS >>> (c - ' ') * 3 & 7)) - 1;
    }

    public static FormatSpec none() {
        return NONE;
    }

    /**
     * Reads format[pos, endPos). An empty range returns NONE unless toUpper is set; in that case
     * it returns a new spec with only 0x80, which isNone does not treat as none.
     */
    public static FormatSpec parseSpec(final String format, int pos, final int endPos,
                                       boolean toUpper) throws ErrorFormatException {
        if (pos == endPos && !toUpper) {
            return NONE;
        }

        int flags = toUpper ? 0x80 : 0;
        while (pos != endPos) {
            char ch = format.charAt(pos++);
            final String err = CryptoUtil.decodeString("", (short) (KeyProviderA.nextKey() ^ 0x6b0d));
            // Only characters from ' ' through '0' can be flags, so '0' is parsed as a flag and
            // '1' to '9' begin the width.
            if (ch < ' ' || ch > '0') {
                if (ch > '9') {
                    throw ErrorFormatException.forPosition(err, format, pos - 1);
                }

                // Worked example: "12.3" gives width 1, then 12; at '.' the rest is parsed as
                // precision 3, returning FormatSpec(flags, 12, 3).
                final int start = pos - 1;
                int width = ch - '0';
                while (pos != endPos) {
                    ch = format.charAt(pos++);
                    if (ch == '.') {
                        return new FormatSpec(flags, width, parseNumber(format, pos, endPos));
                    }
                    // ch is a char and therefore unsigned, so any character below '0' wraps to a
                    // large value and fails the <= 9 test, the same as letters.
                    ch -= '0';
                    if (ch <= 9) {
                        width = width * 10 + ch;
                        // Width is capped at 999999; a bigger value raises a range error covering
                        // the text from the first width digit to endPos.
                        if (width > 999999) {
                            throw ErrorFormatException.forRange(CryptoUtil.decodeStringWithKey("", (short) (KeyProviderA.nextKey() ^ 0x7669), (short) (KeyProviderA.nextKey() ^ 0xd4b)), format, start,
                                    endPos);
                        }
                    } else {
                        short keyBase = (short) (SeedProviderA.nextKey() ^ 0x42a8);
                        short keyShift = (short) (SeedProviderA.nextKey() ^ 0x5b56);
                        int[] codes = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharShifter shifter = CharShifter.of(codePoint);
                            codes[count] = shifter.fromOffset(keyBase + count + shifter.toOffset(codePoint) - keyShift);
                            count++;
                        }
                        throw ErrorFormatException.forPosition(new String(codes, 0, count), format, pos - 1);
                    }
                }
                return new FormatSpec(flags, width, -1);
            } else {
                // A character in the flag range that is not a flag is accepted only as '.', which
                // starts a precision with no width.
                final int bit = bitIndex(ch);
                if (bit < 0) {
                    if (ch == '.') {
                        return new FormatSpec(flags, -1, parseNumber(format, pos, endPos));
                    }
                    throw ErrorFormatException.forPosition(err, format, pos - 1);
                }
                final int v = 1 << bit;
                // Each flag may appear once; a repeated flag is an error at its own position.
                if ((flags & v) != 0) {
                    throw ErrorFormatException.forPosition(StringDecoder.decodeShifted("", (short) (ConstKeyV.value() ^ 0xffffa7db), (short) (ConstKeyV.value() ^ 0xffff8edb)), format, pos - 1);
                }
                flags |= v;
            }
        }
        return new FormatSpec(flags, -1, -1);
    }

    /**
     * Parses str[start, end) as a decimal number. An empty range is reported one character before
     * start, where the '.' was in parseSpec's call.
     */
    public static int parseNumber(final String str, final int start, final int end) throws ErrorFormatException {
        if (start == end) {
            throw ErrorFormatException.forPosition(
                    ZipCrcChecker.decodeXorMix("", (short) (KeyProviderA.nextKey() ^ 0x1250), (short) (KeyProviderA.nextKey() ^ 0x6095)), str, start - 1);
        }

        int position = start;
        int value = 0;
        for (; position < end; position++) {
            final char c = (char) (str.charAt(position) - '0');
            if (c <= 9) {
                value = value * 10 + c;
                if (value > 999999) {
                    throw ErrorFormatException.forRange(ReflectionHelper.decodeStringB("", (short) (KeyProviderA.nextKey() ^ 0x5c0c)), str, start, end);
                }
            } else {
                short key = (short) (SeedProviderA.nextKey() ^ 0x362);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharShifter shifter = CharShifter.of(codePoint);
                    codes[count] = shifter.fromOffset(key + key + count + shifter.toOffset(codePoint));
                    count++;
                }
                throw ErrorFormatException.forPosition(new String(codes, 0, count), str, position);
            }
        }

        // A lone "0" is allowed, but a zero written with more than one digit, such as "00", is a
        // range error; "05" still parses as 5.
        if (value == 0 && end != start + 1) {
            throw ErrorFormatException.forRange(ZipCrcChecker.decodeSubShift("", (short) (SeedProviderA.nextKey() ^ 0xac9), (short) (SeedProviderA.nextKey() ^ 0x314f)), str, start, end);
        }
        return value;
    }

    /**
     * Unlike parseSpec, this takes flag characters only, raises IllegalArgumentException, and ORs
     * repeated characters in without error.
     */
    public static int parseFlags(String flags, boolean toUpper) {
        // checkFormat validity and get FormatSpec flags
        int f = toUpper ? 0x80 : 0;
        for (int i = 0; i < flags.length(); i++) {
            int bit = bitIndex(flags.charAt(i));
            if (bit < 0) {
                throw new IllegalArgumentException(IntegrityChecker.decodeText("", (short) (SeedGenerator.getSeedInt() ^ 0xffffdb96)) + flags);
            }
            f |= 1 << bit;
        }
        return f;
    }

    public final int flags;
    public final int width;
    public final int precision;

    public FormatSpec(int flags, int width, int precision) {
        this.flags = flags;
        this.width = width;
        this.precision = precision;
    }

    /**
     * Keeps only the flags in allowedFlags, and width or precision only where allowed. 0x80 is
     * cleared too unless allowedFlags includes it.
     */
    public FormatSpec limit(int allowedFlags, boolean allowWidth, boolean allowPrecision) {
        // shortcut check, don't allocate if we are the none
        if (isNone()) {
            return this;
        }
        allowedFlags &= flags;
        int filteredWidth = allowWidth ? width : -1;
        int filteredPrecision = allowPrecision ? precision : -1;
        // When nothing is left, the shared NONE is returned so that isNone, which tests identity,
        // still recognises it.
        if (allowedFlags == 0 && filteredWidth == -1 && filteredPrecision == -1) {
            return none();
        }
        // A new object is made only when some part actually changed; otherwise this same instance
        // is returned.
        if (allowedFlags != flags || filteredWidth != width || filteredPrecision != precision) {
            return new FormatSpec(allowedFlags, filteredWidth, filteredPrecision);
        }
        return this;
    }

    public boolean isNone() {
        return this == none();
    }

    public int getWidth() {
        return width;
    }

    public int getPrecision() {
        return precision;
    }

    /**
     * Any flag outside allowedFlags, including 0x80, makes the spec incompatible, as does a
     * precision where none is allowed; the rest goes to isValidFlags with whether a width was
     * given.
     */
    public boolean isCompatible(int allowedFlags, boolean precisionAllowed) {
        // the none is always compatible
        if (isNone()) {
            return true;
        }
        if ((~allowedFlags & flags) != 0) {
            return false;
        }
        if (!precisionAllowed && precision != -1) {
            return false;
        }
        return isValidFlags(flags, getWidth() != -1);
    }

    public boolean isCompatibleWith(FormatChar format) {
        return isCompatible(format.allowedFlags(), format.type().allowsPrecision());
    }

    public int getFlags() {
        return flags;
    }

    public boolean isUpperCase() {
        return (flags & 0x80) != 0;
    }

    /**
     * The upper-case bit is stripped first, so it is never written; set bits are visited from
     * lowest to highest, each adding the character at that index of a string decoded at runtime.
     */
    public StringBuilder appendTo(StringBuilder sb) {
        if (!isNone()) {
            int f = flags;
            f &= ~0x80;
            // The loop stops once 1 << index exceeds the remaining mask, so it never scans past
            // the highest set bit.
            for (int index = 0; 1 << index <= f; index++) {
                if ((1 << index & f) == 0) {
                    continue;
                }
                short key = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffffe82);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharShifter shifter = CharShifter.of(codePoint);
                    codes[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (key ^ count));
                    count++;
                }
                sb.append(new String(codes, 0, count).charAt(index));
            }
            // Width and then ".precision" follow the flags, each only when not -1; NONE appends
            // nothing.
            if (width != -1) {
                sb.append(width);
            }
            if (precision != -1) {
                sb.append('.').append(precision);
            }
        }
        return sb;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof FormatSpec) {
            FormatSpec that = (FormatSpec) other;
            return that.flags == flags && that.width == width && that.precision == precision;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, so equal specs hash alike.
        return (flags * 31 + width) * 31 + precision;
    }

    /**
     * Checks that the given flags may be combined, some of them only with a width.
     */
    public static boolean isValidFlags(int specFlags, boolean filledWidth) {
        // Bits 0 and 3 (mask 9) may not be set together. Bits 0x20 and 0x40 exclude each other,
        // and each needs a width: e.g. flags 0x21 pass only when filledWidth is true.
        if ((specFlags & 9) == 9) {
            return false;
        }
        switch (specFlags & 0x60) {
            case 0x60:
                return false;

            case 0x20:
            case 0x40:
                return filledWidth;
        }
        return true;
    }

}
