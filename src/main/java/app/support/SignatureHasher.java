/*
 * Returns the Base64 text of the first signing certificate of the named package, with every match
 * of a pattern removed. It returns null when the package cannot be read or has no signature. Both
 * the result and any failure are logged under a tag built at the start.
 */
package app.support;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

public class SignatureHasher {
	@TargetApi(19)
public static String getSignatureHash(Context context, String packageName) {
            // Decode the log tag
            short tagKey = (short) (XorShiftRandom.nextInt() ^ 0xffffc4a5);
            int[] tagChars = new int["".length()];
            CharStream tagStream = new CharStream("");
            int tagLength = 0;
            while (tagStream.hasNext()) {
                int c = tagStream.next();
                CharMapper mapper = CharMapper.of(c);
                tagChars[tagLength] = mapper.fromIndex(mapper.toIndex(c) - (tagKey + tagLength));
                tagLength++;
            }
            String tag = new String(tagChars, 0, tagLength);
            // hash stays null on every failure path, so callers must handle a null result.
            String hash = null;
        try {
	            // GET_SIGNATURES asks the package manager to fill in signatures. An unknown
	            // package throws NameNotFoundException, which the catch below logs.
	            PackageInfo packageInfo = 
		                context.getPackageManager().getPackageInfo(
		                packageName, PackageManager.GET_SIGNATURES);
	            // Only the first signature is used. A null or empty array throws, ending in the
	            // catch and a null result.
	            Signature signature = packageInfo.signatures[0];
	            if(signature==null)
	            {
	              return hash;
	            }
	            // Flag 0 is Base64.DEFAULT, which adds line terminators to the output; the encoded
	            // bytes are read back as a UTF-8 string.
	            String msg= new String((Base64.encode(signature.toByteArray(), 0)), StandardCharsets.UTF_8);

	            // Decode the pattern stripped from the encoded signature
	            short keySeed = (short) (LinearRandom.nextInt() ^ 0xfffff9e3);
	            int[] keyChars = new int["".length()];
	            CharStream keyStream = new CharStream("");
	            int keyLength = 0;
	            while (keyStream.hasNext()) {
	              int c = keyStream.next();
	              CharMapper mapper = CharMapper.of(c);
	              keyChars[keyLength] = mapper.fromIndex(keySeed + keySeed + keySeed + keyLength + mapper.toIndex(c));
	              keyLength++;
	            }
	            String key = new String(keyChars, 0, keyLength);
	            // replaceAll treats key as a regular expression, so its special characters act as
	            // regex syntax, and every match is removed.
	            hash=msg.replaceAll(key, "");
	            Log.d(tag, new StringBuilder().append(ShortCipher.decode("", (short) (XorShiftRandom.nextInt() ^ 0xffffe43f)))
	            			            .append(hash).toString());

	            // The stripped hash is logged at debug level before it is returned.
	            return hash;
		        }catch (Exception e) {
		            Log.e(tag, PairCipher.decode("", (short) (MersenneTwister.nextInt() ^ 0x5ae3), (short) (MersenneTwister.nextInt() ^ 0x1eb6)) + e.toString());

		        }
	        return hash;
    }
}
