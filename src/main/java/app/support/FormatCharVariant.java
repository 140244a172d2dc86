/*
 * Describes a format letter combined with a column count and options, keeping ten prebuilt
 * option-free variants per letter so common requests reuse instances. of() chooses between that
 * table and a fresh object. The constructor checks the letter and builds its description, and
 * visitValue hands the stored letter and options to a visitor. The static initializer fills the
 * table once.
 */
package app.support;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class FormatCharVariant extends IndexedOption {
    public static final Map<FormatLetter, FormatCharVariant[]> byFormat;

    /**
     * A variant is cached only when options are none and the count is below ten. of(3, L, none)
     * returns byFormat.get(L)[3], the same instance every call, while of(12, L, none) builds a new
     * one. A negative count with no options indexes out of bounds.
     */
    public static FormatCharVariant of(final int columnCount , final FormatLetter formatChar, final FormatSpec options) {
        return (!options.isNone() || columnCount >= 10) ? new FormatCharVariant(columnCount, formatChar, options) :
                byFormat.get(formatChar)[columnCount];
    }

    public FormatCharVariant(final int columnCount , final FormatLetter formatChar, final FormatSpec options) {
        super(options, columnCount);
        short key = (short) (SeedShift.get() ^ 0xffff9183);
        short shift = (short) (SeedShift.get() ^ 0xfffff12e);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            GlyphMapper mapper = GlyphMapper.forChar(c);
            // Each code point's mapper index is shifted back by key plus its position and forward
            // by shift.
            chars[n] = mapper.fromIndex(mapper.toIndex(c) - (key + n) + shift);
            n++;
        }
        Checks.notNull(formatChar, new String(chars, 0, n));
        this.formatChar = formatChar;

        if (!options.isNone() ) {
            describe(options , formatChar );
        } else {
            formatChar.describe();
        }

    }

    public static FormatCharVariant[] createAll( final FormatLetter formatChar) {
        final FormatCharVariant[] array = new FormatCharVariant[10];

        for (int colCount = 0; colCount < 10; ++colCount) {
            array[colCount] = new FormatCharVariant(colCount, formatChar, FormatSpec.none());
        }

        return array;
    }

    public static String describe(final FormatSpec options, final FormatLetter formatChar) {
        char masterChar = formatChar.getChar();

        if (options.isUpperCase()) {
            // Clearing bit 0x20 turns an ASCII lower-case letter upper case; for example 'x'
            // (0x78) becomes 'X' (0x58). The compound assignment narrows the result back to char.
            masterChar &= 0xFFFFFFDF;
        }

        short key = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffffdd9);
        short step = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffd773);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            GlyphMapper mapper = GlyphMapper.forChar(c);
            // Multiplication binds before ^, so each offset is (n * step) XOR key, added to the
            // mapper index.
            chars[n] = mapper.fromIndex((n * step ^ key) + mapper.toIndex(c));
            n++;
        }
        final StringBuilder builder = new StringBuilder(new String(chars, 0, n));
        options.appendTo(builder);

        return builder.append(masterChar).toString();
    }

    @Override
    public void visitValue(final ValueVisitor visitor, final Object value) {

        visitor.visit(value, this.formatChar , this.getOptions());
    }

    public final FormatLetter formatChar;

    static {
        final Map<FormatLetter, FormatCharVariant[]> dat = new EnumMap<>(FormatLetter.class);

        for ( final FormatLetter format : FormatLetter.values()) {
            dat.put(format, createAll(format));
        }

        byFormat = Collections.unmodifiableMap(dat);
    }
}
