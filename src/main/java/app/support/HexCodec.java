/*
 * Converts between bytes and hexadecimal text. A digit table is built once in the static
 * initializer, and toHex indexes it with the high and low nibble of each byte, producing two bytes
 * of output per input byte. fromHex reads the string two characters at a time and turns each
 * character into a number by calling static methods found through reflection, whose class and
 * method names are assembled at run time. decodeBytes likewise passes raw bytes to a reflectively
 * found method and builds a String from the result, and invokeGenericMethod is the reflective
 * caller that both share.
 */
package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class HexCodec {

    /**
     * toHex indexes this table with nibble values 0 to 15, so it must hold at least sixteen bytes.
     */
    public static final byte[] HEX_CHARS;

    // The digit table is decoded once when the class loads.
    static {
        Charset charset = StandardCharsets.UTF_8;
        short key = (short) (CipherSeed.value() ^ (0x47925d3 ^ 0xfb86904d));
        short step = (short) (CipherSeed.value() ^ (0x55f44aaf ^ 0x198c680b ^ 0xb387b387));
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (count * step ^ key));
            count++;
        }
        // The table is encoded as UTF-8, so each digit character must encode to a single byte to
        // keep one table entry per digit.
        HEX_CHARS = new String(codePoints, 0, count).getBytes(charset);
    }

    /**
     * Helper method to read in hex data and return the value of the char.
     * Any characters outside the accepted ranges return -1.
     * @param hex char representing a hex digit
     * @return integer value of hex char.
     */
    public static int hexValue(char hex) {
        if ('0' <= hex && hex <= '9') {
            // For example, '7' gives 7, and 'C' gives 'C' - 'A' + 10 = 12.
            return hex - '0';
        }
        else if ('A' <= hex && hex <= 'F') {
            return hex - 'A' + 10;
        }
        else if ((CipherPad.value() ^ 0xcfe23c13) <= hex && hex <= 'f') {
            return hex - 'a' + 10;
        }
        return -1;
    }

    public static byte[] toHex(byte[] bytes) {
        // The output is always twice the input length, so an empty array gives an empty result; a
        // null array throws NullPointerException.
        byte[] hex = new byte[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff maps a negative byte into 0..255. For example, -1 becomes 255, so
            // b >>> 4 is 15 and b & 0xf is 15, both valid table indexes.
            int b = bytes[i] & 0xff;
            hex[i * 2] = HEX_CHARS[b >>> 4];
            hex[i * 2 + 1] = HEX_CHARS[b & 0xf];
        }
        return hex;
    }

    // Each digit of a pair is resolved through a reflectively looked-up helper.
    public static byte[] fromHex(String hex) throws Throwable {
        // The input must have even length: with an odd length, the last pair reads one past the
        // end and charAt throws StringIndexOutOfBoundsException. The result has length / 2 bytes.
        int length = hex.length();
        byte[] rawBytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            char high = hex.charAt(i);
            short highKey = (short) (CipherMask.value() ^ (0x1ad85df4 ^ 0x30dbeed0 ^ 0x2a03830f));
            short highStep = (short) (CipherMask.value() ^ (0x2468a6fd ^ 0x4fadb0d4 ^ 0x6bc55b0b));
            int[] classChars = new int["".length()];
            CodePointIterator classIterator = new CodePointIterator("");
            int classCount = 0;
            while (classIterator.hasNext()) {
                int codePoint = classIterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = KeyTable.KEYS;
                classChars[classCount] = codec.fromValue(value - (keys[classCount % keys.length] ^ classCount * highStep + highKey));
                classCount++;
            }
            // The high character is passed as a boxed Character to a static method that takes a
            // char, and its int result is used as the first digit.
            int first = (int) invokeGenericMethod(Class.forName(new String(classChars, 0, classCount)),
                    PairKeyDecoder.decode("", (short) (CipherSalt.value() ^ (0x5ce3c1b3 ^ 0xa31c1fa2)),
                            (short) (CipherSalt.value() ^ (0x44251653 ^ 0x84ea13d ^ 0xb39441b3))),
                    char.class, new Object[]{high});
            char low = hex.charAt(i + 1);
            Class<?> lowOwner = Class.forName(KeyDecoder.decode("", (short) (CipherShift.value() ^ (0x985b611 ^ 0xf67a7576))));
            short lowKey = (short) (CipherSalt.value() ^ (0x39f0cff5 ^ 0x5f3ff793 ^ 0x9930f442));
            int[] methodChars = new int["".length()];
            CodePointIterator methodIterator = new CodePointIterator("");
            int methodCount = 0;
            while (methodIterator.hasNext()) {
                int codePoint = methodIterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                methodChars[methodCount] = codec.fromValue(lowKey + lowKey + methodCount + codec.toValue(codePoint));
                methodCount++;
            }
            int second = (int) invokeGenericMethod(lowOwner, new String(methodChars, 0, methodCount),
                    char.class, new Object[]{low});
            // Combines the two digits as first * 16 + second. With 3 and 15 this gives 63; with 15
            // and 15 the sum is 255, and the byte cast keeps the low eight bits, giving -1.
            rawBytes[i / 2] = (byte) ((first * 16) + second);
        }
        return rawBytes;
    }

    public static String decodeBytes(byte[] rawData) throws Throwable {
        Class<?> owner = Class.forName(ShiftDecoder.decode("", (short) (CipherMask.value() ^ (0x2ece111e ^ 0x2ece15d4))));
        int mask = CipherBase.value() ^ 0xc1c7bd0b;
        byte[] regularBytes = (byte[]) invokeGenericMethod(owner,
                PairKeyDecoder.unmask("", (short) (CipherSeed.value() ^ mask),
                        (short) (CipherSeed.value() ^ (0x2e43c5a2 ^ 0x7773ccb5 ^ 0xa6cfc7d4))),
                byte[].class, new Object[]{rawData});
        // The String is built with the platform default charset, since none is given.
        return new String(regularBytes);
    }

    /**
     * Finds a method declared on owner by name and single parameter type, makes it accessible so
     * private methods can be called, and invokes it with a null receiver, so the method must be
     * static.
     */
    private static Object invokeGenericMethod(Class<?> owner, String methodName, Class<?> parameterType, Object[] args) throws Throwable {
        Method m = owner.getDeclaredMethod(methodName, parameterType);
        try {
            m.setAccessible(true);
            return m.invoke(null, args);
        } catch (InvocationTargetException e) {
            // Unwrapping InvocationTargetException lets callers see the exception the target
            // method threw. Lookup failures such as NoSuchMethodException propagate unchanged.
            throw e.getCause();
        }
    }
}
