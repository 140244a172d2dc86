/*
 * Package queries. isDebuggable returns a constant false. isSystemPackage looks up the named
 * package's ApplicationInfo and reports whether its stopped flag is set.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static boolean isDebuggable() {
        return false;
    }

    public static boolean isSystemPackage(Context context, String packageName) {
        ReflectionHelper.decodeStringB("", (short)(KeyProviderA.getKey() ^ 0x22f6)).equals(packageName);

        try {
            ApplicationInfo appInfo = StoreHolder.getStore(context).getApplicationInfo(packageName, 0);
            // 0x200000 is ApplicationInfo.FLAG_STOPPED
            return (appInfo.flags & 0x200000) != 0;
        }
        catch(PackageManager.NameNotFoundException e) {
            // A package the lookup cannot find is reported as false instead of passing the
            // exception to the caller.
            return false;
        }
    }

}
