/*
 * Provides low-level helpers: a bit scrambler, a byte-to-long reader, encryption with a
 * javax.crypto Cipher, and several string decoders that walk code points with StringCursor and
 * shift each through a CharacterHandler. The three transforming decoders differ only in the
 * per-character offset: decodeString subtracts twice the step plus the position,
 * decodeStringWithKey subtracts a keyed value mixed with ConstantTable, and decodeStringShifted
 * adds three times the step plus the position.
 */
package app.support;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    /**
     * Shifts x left seven bits, so its top seven bits are lost, then XORs in a fixed mask formed
     * from three constants; for example x = 1 gives 128 XOR that mask.
     */
    public static int scramble(int x, long seed) {
        return (x << 7) ^ (0x10820f18 ^ 0x1d7f2c8e ^ 0xfeaa86d7);
    }

    /**
     * Builds v from consecutive bytes of data starting at off, most significant first: each pass
     * shifts v left and ORs in the next byte, masked with 0xFF so a negative byte doesn't
     * sign-extend over the bits already collected. Too few bytes after off throws
     * ArrayIndexOutOfBoundsException.
     */
    public static long readLong(byte[] data, int off) {
        long v = 0;
        for (int i = 0; i < (0x0b4343da ^ 0x0b4343d2); ++i) {
            v = (v << (0x0b4343da ^ 0x0b4343d2)) | (data[off + i] & 0xFF);
        }
        return v;
    }

    /**
     * Encrypts data in a single doFinal call; the IV bytes, the key bytes and the algorithm and
     * transformation names must agree, or the constructor, getInstance or init throws one of the
     * declared checked exceptions, which propagate unchanged.
     */
    public static byte[] encryptAes(byte[] data, byte[] keys, byte[] ivs) throws
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        IvParameterSpec iv = new IvParameterSpec(ivs);
        // The key-spec algorithm name comes from a helper keyed by two generator outputs XORed
        // together with a mask, and the cipher transformation name comes from a second helper
        // keyed the same way.
        int keyMask = SeededRandom.nextInt() ^ 0xfe630479;
        SecretKeySpec skeySpec = new SecretKeySpec(keys,
                ReflectionHelper.decodeStringMasked("",
                        (short) (MixRandom.nextInt() ^ keyMask)));

        Cipher cipher = Cipher.getInstance(
                AppHelper.decodeStringAlt("",
                        (short) (KeyProviderA.nextInt() ^ (0x197c3c86 ^ 0x645c6226 ^ 0x7d207191)))
        );
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

        return cipher.doFinal(data);
    }

    /**
     * Decodes s one code point at a time: each value is mapped out by its CharacterHandler,
     * reduced by 2 * step plus its position, and mapped back in. With step 3, position 0 subtracts
     * 6 and position 1 subtracts 7. chars is sized to s.length(); only the first seq entries form
     * the result.
     */
    public static String decodeString(String s, short step) {
        int seq = 0;
        int[] chars = new int[s.length()];
        StringCursor cursor = new StringCursor(s);
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(c);
            c = handler.mapOut(c);
            c = handler.mapIn(c - (step + step + seq));
            chars[seq++] = c;
        }
        return new String(chars, 0, seq);
    }

    public static String decodeStringWithKey(String s, short step, short key) {
        int seq = 0;
        int[] chars = new int[s.length()];
        StringCursor cursor = new StringCursor(s);
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(c);
            c = handler.mapOut(c);
            // Operator precedence makes the offset (step + seq * key) XOR table[seq % length];
            // with step 2 and key 3, position 1 gives 5 XOR table[1], and the table index wraps
            // around its length.
            c = handler.mapIn(
                    c - (step + (seq * key) ^ ConstantTable.table[seq % ConstantTable.table.length]
                    )
            );
            chars[seq++] = c;
        }
        return new String(chars, 0, seq);
    }

    public static String decodeStringShifted(String s, short step) {
        int seq = 0;
        int[] chars = new int[s.length()];
        StringCursor cursor = new StringCursor(s);
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(c);
            c = handler.mapOut(c);
            // Here the offset is added rather than subtracted: 3 * step plus the position, so step
            // 1 at position 2 adds 5.
            c = handler.mapIn(step + step + step + seq + c);
            chars[seq++] = c;
        }
        return new String(chars, 0, seq);
    }

    // Stand-ins for the hidden-string machinery: each returns its text unchanged.
    public static String decode(String text, short arg1) {
        return text;
    }

    public static String decode(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeMessage(String text, short arg1) {
        return text;
    }

    public static String decodeOffset(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeOneKey(String text, short arg1) {
        return text;
    }

    public static String decodeReversed(String text, short arg1) {
        return text;
    }

    public static String decodeReversed(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeShifted(String text, short arg1) {
        return text;
    }

    public static String decodeShortKey(String text, short arg1) {
        return text;
    }

    /**
     * Unlike the two-argument decodeString above, this overload ignores both shorts.
     */
    public static String decodeString(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeStringAlt(String text, short arg1) {
        return text;
    }

    public static String decodeStringPair(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeStringWithCipher1(String text, short arg1) {
        return text;
    }

    public static String decodeStringWithCipher2(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeText(String text, short arg1) {
        return text;
    }

    public static String decodeTwoKeys(String text, short arg1, short arg2) {
        return text;
    }

    public static String extractToken(String text, short arg1) {
        return text;
    }
}
