/*
 * Reads an installed package's version name through PackageManager and accepts it when the part
 * before the first separator parses to an integer of at least 9. checkVersion calls
 * readVersionName and then isSupportedVersion. The log tag, package name, separator and messages
 * are all built at run time by decoder helpers keyed from values XORed with constants. A cleared
 * context reference or a null or empty version name ends in a thrown Exception, while a missing
 * package is only logged.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

// Reads the version name of an installed package and checks that its major version is at least 9.
public class PackageVersionChecker {

    /**
     * The context is read once from the weak reference. If it has been collected, a log line and
     * an exception message are assembled and an Exception is thrown instead of returning.
     * NameNotFoundException is caught and printed, leaving versionName at its initial value; other
     * failures propagate.
     */
    private String readVersionName(WeakReference<Context> contextRef)  throws Exception {
        String versionName = "";
        try {
            Context context = contextRef.get();
            String TAG = app.support.CryptoUtil.decodeStringWithKey("", (short) (KeyProviderA.getKey() ^ 0x1c78),
                    (short) (KeyProviderA.getKey() ^ 0x4539));
            if (context != null) {
                PackageManager manager = context.getPackageManager();
                String packageName = app.support.StringDecoder.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0x7c69),
                        (short) (MersenneTwister.nextInt() ^ 0x4c8));
                // Flags 0 request only the basic PackageInfo, which is enough to read versionName.
                versionName = manager.getPackageInfo(packageName,
                        0).versionName;
                Log.i(TAG, app.support.ReflectionHelper.decodeStringB("", (short) (ConstKeyV.getKey() ^ 0xffffc2d8))
                        + versionName);
            } else {
                // Each code point goes through the handler chosen for it: mapOut, then add twice
                // the key plus the code point's index, then mapIn. Each position therefore shifts
                // by a different amount; with key 5 at index 2, the working value grows by 12.
                short key = (short) (MersenneTwister.nextInt() ^ 0x721f);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    codePoints[length] = handler.mapIn(key + key + length + handler.mapOut(codePoint));
                    length++;
                }
                String logMessage = new String(codePoints, 0, length);
                Log.i(TAG, logMessage);
                short offset = (short) (ConstKeyV.getKey() ^ 0xffffc1b0);
                short shift = (short) (ConstKeyV.getKey() ^ 0xffff8865);
                int[] messageCodePoints = new int["".length()];
                CodePointReader messageReader = new CodePointReader("");
                int messageLength = 0;
                while (messageReader.hasNext()) {
                    int codePoint = messageReader.nextCodePoint();
                    CharacterHandler handler = CharacterHandler.forCode(codePoint);
                    // Here the shift subtracts offset plus the index and then adds shift. With
                    // offset 3, shift 10 and index 1, the net change is +6.
                    messageCodePoints[messageLength] = handler.mapIn(handler.mapOut(codePoint) - (offset + messageLength) + shift);
                    messageLength++;
                }
                throw new Exception(new String(messageCodePoints, 0, messageLength));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    /**
     * Throws when readVersionName returns null or an empty string; otherwise the answer comes from
     * isSupportedVersion. Exceptions thrown by readVersionName propagate.
     */
    public boolean checkVersion(WeakReference<Context> contextRef) throws Exception {
        String versionName = readVersionName(contextRef);
        if (versionName != null && !versionName.isEmpty()) {
            return isSupportedVersion(versionName);
        } else {
            // The key comes from SeedGenerator.computeSeed, and each code point is shifted by the
            // key plus its index; key 7 at index 3 adds 10.
            short key = (short) (app.support.SeedGenerator.computeSeed() ^ 0xffffc5be);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharacterHandler handler = CharacterHandler.forCode(codePoint);
                codePoints[length] = handler.mapIn(key + length + handler.mapOut(codePoint));
                length++;
            }
            throw new Exception(new String(codePoints, 0, length));
        }
    }

    /**
     * The separator is built at run time and quoted, so split treats it literally even if it
     * contains regex characters. Only the first piece is parsed: pieces 12, 1, 3 give 12, which is
     * accepted, while a first piece of 8 is rejected. Integer.parseInt throws
     * NumberFormatException when the first piece is not a plain integer.
     */
    public boolean isSupportedVersion(String versionName) {
        String decodedStr = app.support.PolyXorDecoder.decodeXor("", (short) (app.support.KeySeedSource.getKey() ^ 0xffffce60),
                (short) (app.support.KeySeedSource.getKey() ^ 0xffffac01));
        String[] allVersionCodes = versionName.split(Pattern.quote(decodedStr));
        return allVersionCodes.length > 0 && Integer.parseInt(allVersionCodes[0])>=9;
    }
}
