package app.support;

public class StringDecoder {
    // Each code point is shifted back by the index-dependent key.
    public static String decodeKeyed(String s, short s2, short i) {
        int[] iArr = new int[s.length()];
        CharIterator charIterator = new CharIterator(s);
        int i2 = 0;
        while (charIterator.hasNext()) {
            int nextChar = charIterator.nextChar();
            CharCodec forCode = CharCodec.forCode(nextChar);
            iArr[i2] = forCode.mapIn(forCode.mapOut(nextChar) - (s2 ^ (i2 * i)));
            i2++;
        }
        return new String(iArr, 0, i2);
    }

    public static void checkCodePoint(int i) {
        if (i > 255 || i < 2) {
            throw new IllegalArgumentException();
        }
    }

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
            iArr[i2] = forCode.mapIn(((s2 + i2) + forCode.mapOut(nextChar)) - i);
            i2++;
        }
        return new String(iArr, 0, i2);
    }

    public static void xorBytes(byte[] array1, int off1, byte[] array2, int off2, int len) {
        for (int i = 0; i < len; i++) {
            array1[off1 + i] = (byte) (array1[off1 + i] ^ array2[off2 + i]);
        }
    }
}
