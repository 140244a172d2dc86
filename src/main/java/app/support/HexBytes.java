/*
 * Wraps a byte array as a value with content-based equality, hashing and ordering, and renders it
 * as text by formatting each byte with a pattern built at call time.
 */
package app.support;

import java.util.Arrays;

public class HexBytes implements Comparable {
    public final byte[] bytes;

    /**
     * The caller's array is kept without copying, so changing it later changes equals, hashCode
     * and ordering.
     */
    public HexBytes(byte[] bArr) {
        this.bytes = bArr;
    }

    @Override
    public int compareTo(Object obj) {
        return compareBytes((HexBytes) obj);
    }

    @Override
    public boolean equals(Object obj) {
        // The argument must be a HexBytes, since any other type makes the cast throw
        // ClassCastException.
        return Arrays.equals(this.bytes, ((HexBytes) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(this.bytes.length * 2);
        for (byte value : this.bytes) {
            Object[] args = {value};
            // decode the per-byte format pattern
            int mask = MersenneTwister.nextInt() ^ 0x62002800;
            short offset = (short) (RandomSource.nextSeed() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[length] = codec.encode(offset + offset + length + codec.decode(codePoint));
                length++;
            }
            stringBuilder.append(String.format(new String(codes, 0, length), args));
        }
        return stringBuilder.toString();
    }

    public int compareBytes(HexBytes hex) {
        // Length decides first, so a shorter array sorts before a longer one; for example {1}
        // against {1, 0} gives -1.
        int length = this.bytes.length - hex.bytes.length;
        if (length != 0) {
            return length;
        }
        for (int i = 0; i < this.bytes.length; i++) {
            // Bytes compare as signed values, so (byte) 0x80 against 0x01 gives -128 - 1 = -129
            // and sorts first.
            int i2 = this.bytes[i] - hex.bytes[i];
            if (i2 != 0) {
                return i2;
            }
        }
        return 0;
    }
}
