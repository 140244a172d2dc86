/*
 * Static helpers that decrypt Base64 text with a key derived from a passphrase, and that create
 * and check salted digest tokens. A token is the Base64 of the salt followed by the Base64 of the
 * digest of the salt and then the data. verify reads the salt back from the first 44 characters
 * and recomputes the token for comparison.
 */
package app.support;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    public static String decrypt(String keyStr, String dataStr) throws Exception {
        byte[] key = Sha1Digest.digest(keyStr.getBytes(), 32); //32字节
        // The input must be Base64 without line wrapping; the decrypted bytes become a string in
        // the platform default charset.
        byte[] data = Base64.decode(dataStr, Base64.NO_WRAP);
        byte[] res = aesDecrypt(key, data);
        return new String(res);
    }
    //敏感数据加签
    public static String sign(String data, byte[] salt) throws Exception {
        MessageDigest md = MessageDigest.getInstance(AppHelper.decodeStringWithKey("", (short)(KeyProviderA.nextValue() ^ 0x394D)));
        String signData = "";
        if (md != null) {
            md.update(salt);
            String encodeData = Base64.encodeToString(md.digest(data.getBytes()), Base64.NO_WRAP);
            // The salt comes first so that verify can split it off; a 32-byte salt always encodes
            // to 44 characters.
            signData = Base64.encodeToString(salt, Base64.NO_WRAP) + encodeData;
        }
        return signData;
    }
    //敏感数据全新加签
    public static String createToken(String data) throws Exception {
        SecureRandom sr = new SecureRandom();
        byte[] salt = new byte[32]; //令牌长度32
        sr.nextBytes(salt);
        return sign(data, salt);
    }

    public static boolean verify(String data, String newSignData) throws Exception {
        // Only tokens whose salt is 32 bytes, as from createToken, line up with this fixed prefix;
        // a string shorter than 44 characters throws StringIndexOutOfBoundsException.
        byte[] salt = Base64.decode(newSignData.substring(0, 44), Base64.NO_WRAP); //32B盐转换成44B字符串（Base64编码）
        String signData = sign(data, salt);
        return signData.equals(newSignData);
    }

    public static byte[] aesDecrypt(byte[] key, byte[] data) throws Exception {
        String algorithm;
        // The same decoded name serves as both the key algorithm and the cipher transformation.
        SecretKeySpec sks = new SecretKeySpec(key, algorithm = CryptoUtil.decodeStringShifted("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xF9C9)));
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.DECRYPT_MODE, sks);
        byte[] result = cipher.doFinal(data);
        return result;
    }
}
