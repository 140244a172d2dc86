/*
 * A placeholder ResultBase for a frame that has no element. It reports code 0 and null details.
 * getMessage and getSummary each build their text by transforming the code points of a literal
 * with a seed derived from a key.
 */
package app.support;

public class UnknownStackFrame extends ResultBase {
    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getDetails() {
        return null;
    }

    @Override
    public String getMessage() {
        short seed = (short) (ConstKeyV.getKey() ^ 0xffffd33b);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Each output code point is the decoded value shifted up by the seed plus its index.
            decoded[i] = codec.encode(seed + i + codec.decode(codePoint));
            i++;
        }
        // Only the first i filled entries form the string.
        return new String(decoded, 0, i);
    }

    @Override
    public String getSummary() {
        short seed = (short) (KeyProviderA.getKey() ^ 0x6565);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Here the shift is subtracted, and it mixes the seed with the index by XOR instead of
            // adding them.
            decoded[i] = codec.encode(codec.decode(codePoint) - (seed ^ i));
            i++;
        }
        return new String(decoded, 0, i);
    }
}
