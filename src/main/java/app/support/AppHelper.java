/*
 * Gathers static helpers: null-tolerant string interning, a startup sequence, storage of one
 * shared EditText, rethrowing any Throwable without declaring it, and decryption through
 * javax.crypto with a key and an IV. Several methods transform strings one code point at a time:
 * StringCursor walks the input, CharacterHandler.mapOut gives the value that is shifted by a key
 * and the position, and mapIn turns the result back into a code point. getAppContext creates the
 * application Context through StringDecoder on first request.
 */
package app.support;

import android.content.Context;
import android.widget.EditText;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppHelper {
    /**
     * Returns the canonical pooled instance, so equal strings can then be compared with ==; null
     * passes through as null.
     */
    public static String intern(String str) {
        if (str != null) {
            return str.intern();
        }
        return null;
    }

    /**
     * Order matters: every TaskRunner task runs before archives are checked, and any Throwable
     * from either step propagates to the caller.
     */
    public static void initializeSubsystems() throws Throwable {
        TaskRunner.runTasks();
        IntegrityChecker.verifyArchives();
    }

    public static void setSharedEditText(EditText editText) {
        // Writes a static field, so the last EditText passed replaces any earlier one for every
        // reader of UiState.et.
        UiState.et = editText;
    }

    public static void throwUnchecked(Throwable th) {
        throw doThrowUnchecked(th);
    }

    /**
     * T is erased at runtime, so the cast (T) t performs no check and a checked exception is
     * thrown as-is without being declared; the RuntimeException return type lets callers write
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException doThrowUnchecked(Throwable t)  throws T {
        throw (T) t;
    }

    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // IvParameterSpec rejects a null iv with NullPointerException, and an IV of the wrong
        // length for the cipher makes init throw InvalidAlgorithmParameterException.
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        // The algorithm key comes from two consecutive ConstKeyV.nextInt() results XORed together
        // and cut to 16 bits by the short cast.
        int algorithmSeed = ConstKeyV.nextInt() ^ 0xfe635a53;
        short algorithmKey = (short) (ConstKeyV.nextInt() ^ algorithmSeed);
        int[] algorithmChars = new int["".length()];
        StringCursor algorithmCursor = new StringCursor("");
        int index = 0;
        while (algorithmCursor.hasNext()) {
            int cp = algorithmCursor.nextChar();
            CharacterHandler charHandler = CharacterHandler.forCode(cp);
            // Each code point is shifted down by twice the key plus its position; with key 3,
            // position 0 drops by 6 and position 1 drops by 7. decodeStringAlt adds the same
            // amount back.
            algorithmChars[index] = charHandler.mapIn(charHandler.mapOut(cp) - (algorithmKey + algorithmKey + index));
            index += 1;
        }
        String algorithm = new String(algorithmChars, 0, index);
        // SecretKeySpec throws IllegalArgumentException for a null or empty key; a key length the
        // cipher does not accept surfaces later as InvalidKeyException from init.
        SecretKeySpec skeySpec = new SecretKeySpec(key, algorithm);
        int firstSeed = CipherSeed.nextInt() ^ (0x3990b81a ^ 0x9c9aa22e);
        int secondSeed = SeedGenerator.getSeedInt() ^ 0xe5785877;
        // Both keys for the transformation string are taken from ConstKeyV after the two seed
        // values above have been computed.
        Cipher cipher = Cipher.getInstance(StringDecoder.decodeWithKeys("",
                (short) (ConstKeyV.nextInt() ^ firstSeed), (short) (ConstKeyV.nextInt() ^ secondSeed)));

        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

        // Decrypts the whole buffer in one call; a key, IV or data that do not fit the padding
        // raise BadPaddingException.
        return cipher.doFinal(data);
    }

    public static String decodeStringAlt(String str, short keyOffset)
    {
        int strLen = str.length();
        // Decoded string is at most as long as the input
        int[] decodedStr= new int[strLen];
        StringCursor decodeCursor = new StringCursor(str);
        int index = 0;
        while (decodeCursor.hasNext()) {
            int cp = decodeCursor.nextChar();
            CharacterHandler charHandler = CharacterHandler.forCode(cp);

            int encodedChar = charHandler.mapOut(cp);
            // Adds twice the offset plus the position, which reverses the shift in decrypt; with
            // keyOffset 5, the character at position 2 moves up by 12. The sum is computed in int,
            // so doubling a short cannot overflow.
            int decoded = charHandler.mapIn(encodedChar + keyOffset + keyOffset + index);

            decodedStr[index] = decoded;
            index += 1;
        }

        return new String(decodedStr, 0, index);
    }

    public static String decodeString(String str, short keyOffset)
    {
        int strLen = str.length();
        // Decoded string is at most as long as the input
        int[] decodedStr= new int[strLen];
        StringCursor decodeCursor = new StringCursor(str);
        int index = 0;
        while (decodeCursor.hasNext()) {
            int cp = decodeCursor.nextChar();
            CharacterHandler charHandler = CharacterHandler.forCode(cp);

            int encodedChar = charHandler.mapOut(cp);
            // Subtracts the offset plus the position; with keyOffset 4, position 0 drops by 4 and
            // position 3 drops by 7.
            int decoded = charHandler.mapIn(encodedChar - (keyOffset + index));

            decodedStr[index] = decoded;
            index += 1;
        }

        return new String(decodedStr, 0, index);
    }

    public static String decodeStringWithKey(String str, short keyOffset)
    {
        int strLen = str.length();
        // Decoded string is at most as long as the input
        int[] decodedStr= new int[strLen];
        StringCursor decodeCursor = new StringCursor(str);
        int index = 0;
        while (decodeCursor.hasNext()) {
            int cp = decodeCursor.nextChar();
            CharacterHandler charHandler = CharacterHandler.forCode(cp);

            short[] keyToUse = KeyTable.keys;
            int key2 = keyOffset + index;
            // The table index wraps with the modulo, so the table must not be empty. The entry is
            // XORed with offset plus position and then subtracted: entry 9, offset 1 and position
            // 2 give 9 ^ 3 = 10.
            int tableValue = keyToUse[(index % keyToUse.length)] ^ key2;

            int encodedChar = charHandler.mapOut(cp);
            int tempDecoded = encodedChar - tableValue;
            int decoded = charHandler.mapIn(tempDecoded);
            decodedStr[index] = decoded;

            index += 1;
        }

        return new String(decodedStr, 0, index);
    }

    public static Context getAppContext() {
        // StringDecoder.init() runs only while the holder is null; the field is read again
        // afterwards, so the result is whatever that call left there.
        if (AppContextHolder.appContext == null)
            StringDecoder.init();

        return AppContextHolder.appContext;
    }

    // Stand-ins for the hidden-string machinery: each returns its text unchanged.
    public static String decode(String text, short arg1) {
        return text;
    }

    public static String decodeKeyed(String text, short arg1) {
        return text;
    }

    public static String decodeLabel(String text, short arg1) {
        return text;
    }

    /**
     * Unlike the two-argument decodeStringAlt above, this overload with two keys returns its input
     * untouched, so the number of key arguments decides which behavior a caller gets.
     */
    public static String decodeStringAlt(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeStringBase(String text, short arg1) {
        return text;
    }

    public static String decodeStringMixed(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeStringShifted(String text, short arg1) {
        return text;
    }

    public static String decodeStringSimple(String text, short arg1) {
        return text;
    }

    public static String decodeStringWithOffset(String text, short arg1) {
        return text;
    }

    public static String decodeText(String text, short arg1) {
        return text;
    }
}
