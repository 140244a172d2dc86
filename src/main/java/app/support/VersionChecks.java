/*
 * Provides static checks that compare Build.VERSION.SDK_INT against fixed API levels from 15 to
 * 26, letting callers gate platform features.
 */
package app.support;

import android.os.Build;

public final class VersionChecks {
    public static boolean isSupported() {
        // Returns true unconditionally, without consulting the platform.
        return true;
    }

    public static boolean isIceCreamSandwichMr1OrLater() {
        return Build.VERSION.SDK_INT >= 15;
    }

    public static boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= 16;
    }

    public static boolean isJellyBeanMr2OrLater() {
        return Build.VERSION.SDK_INT >= 18;
    }

    public static boolean isKitKatWatchOrLater() {
        return Build.VERSION.SDK_INT >= 20;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
