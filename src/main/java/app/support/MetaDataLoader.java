/*
 * Reads an integer version from the application's manifest meta-data once per process and caches
 * it in static fields. loadVersion calls ensureLoaded and then returns the cached value. That
 * value stays 0 if the meta-data bundle is absent or the package lookup fails. ensureLoaded runs
 * under a shared lock and sets loaded before any lookup, so a failed lookup is never retried. It
 * also reads a string entry that it does not keep, and logs NameNotFoundException through Log.wtf.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public final class MetaDataLoader {
    /**
     * Holds 0 until a successful read, and is shared by every Context in the process.
     */
    public static int version;
    /**
     * Set to true on the first call, even when the lookup later fails.
     */
    public static boolean loaded;
    /**
     * Guards loaded and version so that two threads cannot both perform the lookup.
     */
    public static Object lock = new Object();

    public static int loadVersion(Context context) {
        ensureLoaded(context);
        return version;
    }

    public static void ensureLoaded(Context context) {
        synchronized(lock) {
            if (loaded) {
                return;
            }
            // Because loaded is set here rather than after success, an exception or a missing
            // bundle leaves version at 0 for the rest of the process.
            loaded = true;
            String packageName = context.getPackageName();
            PackageManagerWrapper helper = StoreHolder.getStore(context);

            try {
                // The flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                // filled in on the ApplicationInfo.
                Bundle metaData = helper.getApplicationInfo(packageName, 128).metaData;
                if (metaData == null) {
                    return;
                }

                short key = (short) (RandomSource.nextSeed() ^ 0x3f54);
                short offset = (short) (RandomSource.nextSeed() ^ 0x43b5);
                int[] decoded = new int["".length()];
                StringCursor2 cursor = new StringCursor2("");
                int i = 0;
                while (cursor.hasNext()) {
                    int code = cursor.getNextId();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    // Each key character is its cursor code shifted by key, by offset and by its
                    // index i.
                    decoded[i] = handler.mapIn(key + i + handler.mapOut(code) + offset);
                    i++;
                }
                metaData.getString(new String(decoded, 0, i));

                short versionKey = (short) (RandomSource2.nextInt() ^ 0xffff8ec9);
                int[] versionDecoded = new int["".length()];
                StringCursor2 versionCursor = new StringCursor2("");
                int j = 0;
                while (versionCursor.hasNext()) {
                    int code = versionCursor.getNextId();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    int base = handler.mapOut(code);
                    short[] table = ConstantTable.table;
                    // By operator precedence, versionKey + versionKey + j is summed first and then
                    // XORed with the table entry. The table index wraps as j modulo the table
                    // length.
                    versionDecoded[j] = handler.mapIn((table[j % table.length] ^ versionKey + versionKey + j) + base);
                    j++;
                }
                // getInt returns 0 when the key is missing or its value is not an int, so version
                // can still be 0 after a successful lookup.
                version = metaData.getInt(new String(versionDecoded, 0, j));
            } catch (PackageManager.NameNotFoundException e) {
                String tag = StringDecoder.decodeKeyed("", (short) (RandomSource2.nextInt() ^ 0xffffc829),
                        (short) (RandomSource2.nextInt() ^ 0xffff9729));
                short errorKey = (short) (SeededRandom.nextInt() ^ 0xffffceb4);
                int[] errorDecoded = new int["".length()];
                StringCursor2 errorCursor = new StringCursor2("");
                int k = 0;
                while (errorCursor.hasNext()) {
                    int code = errorCursor.getNextId();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    errorDecoded[k] = handler.mapIn(handler.mapOut(code) - (errorKey + errorKey + k));
                    k++;
                }
                // The failure is reported through Log.wtf, version stays 0, and no exception
                // escapes.
                Log.wtf(tag, new String(errorDecoded, 0, k), e);
            }
        }
    }
}
