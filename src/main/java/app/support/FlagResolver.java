/*
 * Abstract collector of indexed terms. addTerm records each term's index in a bit set and tracks
 * the highest index seen, then hands the term to the subclass's apply. checkComplete writes this
 * resolver to the context's sink and calls build only when the recorded indices cover zero through
 * the maximum with no gap. Otherwise it throws an error naming the lowest missing index. The
 * ParseFailure context supplies both the sink and the tag attached to that error.
 */
package app.support;

/**
 Collects indexed terms, recording which indices were seen,
 and builds a value once the indices seen run without gaps from zero.

 <p>Subclasses need to implement the two abstract methods.</p>
 */
public abstract class FlagResolver<T> {

    public final ParseFailure context;
    /**
     * Bit i is set for each index i below 32 that was seen; indices of 32 or more only raise
     * maxBit.
     */
    public int flagBits;
    /**
     * Starts at -1 so that getDepth reports 0 before any term arrives.
     */
    public int maxBit;

    public FlagResolver(ParseFailure context) {
        this.flagBits = 0;
        this.maxBit = -1;
        short key = (short) (RandomSource2.nextInt() ^ 0xffff937a);
        short step = (short) (RandomSource2.nextInt() ^ 0xffff880e);
        // The loop builds the null-check message for context from two seed values and
        // KeyTable.keys; the check runs before the field is assigned.
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            short[] keys = KeyTable.keys;
            codes[i] = codec.toChar(code - (keys[i % keys.length] ^ i * step + key));
            i++;
        }
        Preconditions2.requireNonNull(context, new String(codes, 0, i));
        this.context = context;
    }

    public final ValueWriter getSink() {
        return context.getParser();
    }

    public final String getTag() {
        return context.getMessage();
    }

    public abstract void apply(int start, int end, IndexedOption key);

    public final int getDepth() {
        return maxBit + 1;
    }

    public final void addTerm(int beg, int end, IndexedOption key) {
        final int i = key.getIndex();
        // Guarded because Java masks a shift count to its low five bits, so 1 << 32 would set bit
        // 0 again.
        if (i < 32) {
            flagBits |= (1 << i);
        }
        maxBit = Math.max(maxBit, i);
        apply(beg, end, key);
    }

    public final T checkComplete() {
        // The sink write happens before the completeness test, so it also occurs when an error
        // follows.
        getSink().write(this);
        int flags = this.flagBits;
        // Complete when the set bits are contiguous from bit 0.
        if ((flags + 1 & flags) == 0 && (maxBit <= 31 || flags == -1)) {
            return build();
        }
        // The trailing zeros of ~flags count the run of set low bits, which is the first missing
        // index; for 0b0101 that gives 1.
        Object[] objects = {Integer.valueOf(Integer.numberOfTrailingZeros(~this.flagBits))};
        short key = (short) (RandomSource2.nextInt() ^ 0xffffad8b);
        short offset = (short) (RandomSource2.nextInt() ^ 0xffffb632);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.of(ch);
            codes[i] = codec.toChar(key + i + codec.toCode(ch) - offset);
            i++;
        }
        throw ErrorFormatException.of(String.format(new String(codes, 0, i), objects), getTag());
    }

    public abstract T build();

}
