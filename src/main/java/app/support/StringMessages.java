/*
 * Maps an integer code to a message string. Codes -1, 0, 2 through 8, 10 and 13 through 18 each
 * produce their own text, built at call time from a stored literal and 16-bit keys taken from one
 * of several key sources. Some cases transform the text inline and the rest hand it to a decoder
 * helper. Any other code, such as 1, 9 or 11, yields a shared prefix followed by the code itself.
 */
package app.support;

public class StringMessages {
    public static String messageFor(int code) {
        // Each key is cast to short, so only the low 16 bits of its XOR survive before the shift
        // arithmetic below.
        switch (code) {
            case -1: {
                short seed = (short) (RandomSource2.nextInt() ^ 0xa76);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                // CharShifter.forChar picks a shifter per character; toOffset turns the character
                // into an offset, which is moved by twice the seed plus the position (index 3
                // moves by 2*seed + 3), and fromOffset turns it back into a code point.
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharShifter shifter = CharShifter.forChar(ch);
                    codes[index] = shifter.fromOffset(seed + seed + index + shifter.toOffset(ch));
                    index++;
                }
                return new String(codes, 0, index);
            }
            case 0:
                // Delegates to a helper with one key; cases 2, 3 and 6 pass two keys, and cases 7,
                // 13, 16, 17 and 18 pass one.
                return ShiftDecoder.decodeText("", (short) (TokenSource.next() ^ 0xfffff1a8));
            case 2:
                return PairDecoder.decodeText("",
                        (short) (MaskSource.next() ^ 0x5dd7), (short) (MaskSource.next() ^ 0x61e1));
            case 3:
                return ZipCrcChecker.decodeWithKeys("",
                        (short) (MaskSource.next() ^ 0x39d), (short) (MaskSource.next() ^ 0x1707));
            case 4: {
                short seed = (short) (SaltSource.next() ^ 0xffffc650);
                short step = (short) (SaltSource.next() ^ 0xffff9a49);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharShifter shifter = CharShifter.forChar(ch);
                    int offset = shifter.toOffset(ch);
                    short[] keys = KeyTable.values;
                    // Since + binds tighter than ^, the table entry for this position is XORed
                    // with 2*seed + index*step, and the result is added to the offset. The index
                    // wraps modulo the table length, so index 5 with a four-entry table uses
                    // keys[1].
                    codes[index] = shifter.fromOffset((keys[index % keys.length] ^ seed + seed + index * step) + offset);
                    index++;
                }
                return new String(codes, 0, index);
            }
            case 5: {
                short seed = (short) (NoiseSource.next() ^ 0x16e4);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharShifter shifter = CharShifter.forChar(ch);
                    // Subtracts rather than adds: at index 4 the offset drops by 2*seed + 4.
                    codes[index] = shifter.fromOffset(shifter.toOffset(ch) - (seed + seed + index));
                    index++;
                }
                return new String(codes, 0, index);
            }
            case 6:
                return PairDecoder.decodeChars("", (short) (KeyProviderD3.nextToken() ^ 0xffff885f),
                        (short) (KeyProviderD3.nextToken() ^ 0xffffbbe6));
            case 7:
                return KeyDecoder.decodeText("", (short) (KeyProviderD3.nextToken() ^ 0xffffd6c6));
            case 8: {
                short seed = (short) (TokenSource.next() ^ 0xffff9b06);
                short extra = (short) (TokenSource.next() ^ 0xffffcc56);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharShifter shifter = CharShifter.forChar(ch);
                    // Both keys are added along with the position, so index 0 shifts by seed +
                    // extra.
                    codes[index] = shifter.fromOffset(seed + index + shifter.toOffset(ch) + extra);
                    index++;
                }
                return new String(codes, 0, index);
            }
            case 10: {
                short seed = (short) (RandomSource2.nextInt() ^ 0x2479);
                short extra = (short) (RandomSource2.nextInt() ^ 0x2098);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharShifter shifter = CharShifter.forChar(ch);
                    // Subtracts seed, position and extra in turn, a total of seed + index + extra.
                    codes[index] = shifter.fromOffset(shifter.toOffset(ch) - (seed + index) - extra);
                    index++;
                }
                return new String(codes, 0, index);
            }
            case 13:
                return ReflectionHelper.decodeStringWithKey("", (short) (RandomSource2.nextInt() ^ 0x7d23));
            case 14: {
                short seed = (short) (MaskSource.next() ^ 0x38bb);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharShifter shifter = CharShifter.forChar(ch);
                    // Adds three times the seed plus the position.
                    codes[index] = shifter.fromOffset(seed + seed + seed + index + shifter.toOffset(ch));
                    index++;
                }
                return new String(codes, 0, index);
            }
            case 15: {
                short seed = (short) (MaskSource.next() ^ 0x2f08);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharShifter shifter = CharShifter.forChar(ch);
                    // Subtracts seed + index, so consecutive characters shift by amounts one
                    // apart.
                    codes[index] = shifter.fromOffset(shifter.toOffset(ch) - (seed + index));
                    index++;
                }
                return new String(codes, 0, index);
            }
            case 16:
                return ShiftDecoder.decodeChars("", (short) (KeyProviderD3.nextToken() ^ 0xffffa0ea));
            case 17:
                return KeyDecoder.decodeChars("", (short) (NoiseSource.next() ^ 0x797));
            case 18:
                return KeyDecoder.decodeSymbols("", (short) (TokenSource.next() ^ 0xffffa77d));
            default:
                // The StringBuilder starts with room for 32 chars and grows if needed; it joins a
                // decoded prefix with the decimal code, so code 11 ends in the digits 11.
                return new StringBuilder(32)
                        .append(StringDecoder.decodeXorMix("", (short) (RandomSource2.nextInt() ^ 0x6b7e),
                        (short) (RandomSource2.nextInt() ^ 0x4128))).append(code).toString();
        }
    }
}
