/*
 * Text helpers that rebuild strings one code point at a time through CharCodec, plus a byte XOR
 * routine, a range check and a setter for UiState.state. Each transforming method walks the input
 * with CharIterator. It maps each code point out with mapOut, adds or subtracts a
 * position-dependent key, maps back with mapIn and builds a String from the filled part of an int
 * array. Many methods below share the text-plus-key signature, so arity and name choose the
 * behaviour.
 */
package app.support;

public class StringDecoder {
    // Each code point is shifted back by the index-dependent key.
    public static String decodeKeyed(String s, short s2, short i) {
        // The array is sized by UTF-16 length, which is at least the code point count; surrogate
        // pairs leave unused slots, so only the first i2 entries become the String.
        int[] iArr = new int[s.length()];
        CharIterator charIterator = new CharIterator(s);
        int i2 = 0;
        while (charIterator.hasNext()) {
            int nextChar = charIterator.nextChar();
            CharCodec forCode = CharCodec.forCode(nextChar);
            // Example: with s2 5 and i 3 at index 2, the key is 5 ^ 6 = 3, subtracted before
            // mapIn.
            iArr[i2] = forCode.mapIn(forCode.mapOut(nextChar) - (s2 ^ (i2 * i)));
            i2++;
        }
        return new String(iArr, 0, i2);
    }

    /**
     * Accepts 2 through 255 inclusive; 1 or 256 throws IllegalArgumentException.
     */
    public static void checkCodePoint(int i) {
        if (i > 255 || i < 2) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * A plain static write, visible to every later reader of UiState.state.
     */
    public static void setLogLevel(int i) {
        UiState.state = i;
    }

    public static String decodeShifted(String s, short s2, short i) {
        int[] iArr = new int[s.length()];
        CharIterator charIterator = new CharIterator(s);
        int i2 = 0;
        while (charIterator.hasNext()) {
            int nextChar = charIterator.nextChar();
            CharCodec forCode = CharCodec.forCode(nextChar);
            int mapOut = forCode.mapOut(nextChar);
            short[] sArr = ConstantTable.table;
            // Example: with s2 1 and i 2 at index 3, (1+1+6) = 8 is XORed with the wrapped table
            // entry and added.
            iArr[i2] = forCode.mapIn(mapOut + ((s2 + s2 + (i * i2)) ^ sArr[i2 % sArr.length]));
            i2++;
        }
        return new String(iArr, 0, i2);
    }

    public static void init() {
    }

    public static String decodeOffset(String s, short s2, short i) {
        int[] iArr = new int[s.length()];
        CharIterator charIterator = new CharIterator(s);
        int i2 = 0;
        while (charIterator.hasNext()) {
            int nextChar = charIterator.nextChar();
            CharCodec forCode = CharCodec.forCode(nextChar);
            // Example: with s2 10 and i 4 at index 1, the code point gains 10 + 1 - 4 = 7.
            iArr[i2] = forCode.mapIn(((s2 + i2) + forCode.mapOut(nextChar)) - i);
            i2++;
        }
        return new String(iArr, 0, i2);
    }

    /**
     * XORs array2's bytes into array1 in place; array2 is unchanged, len 0 does nothing, and both
     * ranges must fit their arrays. For example, 0x0F ^ 0xFF gives 0xF0.
     */
    public static void xorBytes(byte[] array1, int off1, byte[] array2, int off2, int len) {
        for (int i = 0; i < len; i++) {
            array1[off1 + i] = (byte) (array1[off1 + i] ^ array2[off2 + i]);
        }
    }

    // Stand-ins for the hidden-string machinery: each returns its text unchanged.
    public static String decode(String text, short arg1) {
        return text;
    }

    public static String decode(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeAlternate(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeDecryptLoop(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeMasked(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeMixed(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeNegated(String text, short arg1) {
        return text;
    }

    /**
     * The key count picks the overload: this two-argument decodeOffset keeps its text, while the
     * three-argument one above shifts code points.
     */
    public static String decodeOffset(String text, short arg1) {
        return text;
    }

    public static String decodePair(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodePaired(String text, short arg1, short arg2) {
        return text;
    }

    /**
     * The same holds for decodeShifted: with one key the text is kept, while the two-key version
     * above changes it.
     */
    public static String decodeShifted(String text, short arg1) {
        return text;
    }

    public static String decodeSingleKey(String text, short arg1) {
        return text;
    }

    public static String decodeString(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeStringA(String text, short arg1) {
        return text;
    }

    public static String decodeStringB(String text, short arg1) {
        return text;
    }

    public static String decodeStringC(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeStringKeyed(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeStringOffset(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithKey(String text, short arg1) {
        return text;
    }

    public static String decodeWithKey(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithKeys(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithMask(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithOffset(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithOffsets(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithSeed(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeXorMix(String text, short arg1, short arg2) {
        return text;
    }

    public static String unmask(String text, short arg1) {
        return text;
    }

    public static String unmask(String text, short arg1, short arg2) {
        return text;
    }

    public static String unscramble(String text, short arg1, short arg2) {
        return text;
    }

    public static String decipher(String text, short arg1, short arg2) {
        return text;
    }

    public static String restore(String text, short arg1) {
        return text;
    }

    public static String reveal(String text, short arg1) {
        return text;
    }

    public static String unscramble(String text, short arg1) {
        return text;
    }
}
