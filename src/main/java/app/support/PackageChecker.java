/*
 * Reports whether a package is installed by asking the PackageManager for its info; a
 * NameNotFoundException means the package is absent and yields false.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageChecker {
    public static boolean isPackageInstalled( final Context ctx, final String packageName) {
        final PackageManager pm = ctx.getPackageManager();

        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {}

        return false;
    }
}
