package app.support;

/**
 * A singular option which corresponds to a value at a specific position in the runtime value array.
 */
public abstract class IndexedOption {
    public final int getIndex() {
        return index;
    }

    public final int index;

    public final FormatSpec getOptions() {
        return options;
    }

    public final FormatSpec options;

    public IndexedOption(FormatSpec options, int index) {
        super();
        if (options == null) {
            throw new IllegalArgumentException(LabelCodec.decode("", (short) (OffsetSeed.value() ^ 0xffffa5a1),
                    (short) (OffsetSeed.value() ^ 0xffff8781)));
        }
        if (index < 0) {
            short key = (short) (TwistSeed.value() ^ 0xffff8e7b);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Glyph glyph = Glyph.of(ch);
                codes[length] = glyph.fromCode(key + key + length + glyph.toCode(ch));
                length++;
            }
            throw new IllegalArgumentException(new StringBuilder().append(new String(codes, 0, length)).append(index).toString());
        }
        this.index = index;
        this.options = options;
    }

    public final void accept(Listener visitor, Object[] values) {
        if (getIndex() < values.length) {
            Object value = values[getIndex()];
            if (value != null) {
                visitValue(visitor, value);
                return;
            }
            visitor.onNull();
            return;
        }
        visitor.onMissing();
    }

    public abstract void visitValue(Listener visitor, Object value);
}
