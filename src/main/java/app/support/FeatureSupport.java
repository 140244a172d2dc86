package app.support;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * A helper class for providing OS version-specific support tests.
 */
public final class FeatureSupport {

    // Cached item for performance.
    public static Boolean cachedApi20Feature;
    public static Boolean cachedAltFeature;
    public static Boolean cachedApi21Feature;

    /**
     * Returns whether the OS version check passes and the device has the system feature.
     *
     * @param context the Context
     * @return {@code true} if the device supports the feature.
     */
    @TargetApi(21)
    public static boolean hasApi21Feature(final Context context) {
        // If not has already been set once, compute it.
        if (null == cachedApi21Feature) {
            cachedApi21Feature = VersionChecks.isLollipopOrLater() &&
                    context.getPackageManager().hasSystemFeature(StringCodec.unshift("",
                            (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffa258),
                            (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffc84e)));
        }

        // Return the cached result.
        return cachedApi21Feature;
    }

    /**
     * Returns whether the device has either of two system features.
     *
     * @param context the Context
     * @return {@code true} if one of the features is present.
     */
    public static boolean hasAltFeature(final Context context) {
        // If not has already been set once, compute it.
        if (null == cachedAltFeature) {
            PackageManager packageManager = context.getPackageManager();
            // Decode the name of the first feature
            short firstKey = (short) (SeedSource.nextSeed() ^ 0xffffefa1);
            int[] firstChars = new int["".length()];
            StringIterator firstIterator = new StringIterator("");
            int firstLength = 0;
            while (firstIterator.hasNext()) {
                int codePoint = firstIterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                firstChars[firstLength] = codec.fromValue(firstKey + firstKey + firstLength + codec.toValue(codePoint));
                firstLength++;
            }
            boolean hasFeature;
            if (!packageManager.hasSystemFeature(new String(firstChars, 0, firstLength))) {
                PackageManager secondPackageManager = context.getPackageManager();
                // Decode the name of the second feature
                short secondKey = (short) (SeedSource.nextSeed() ^ 0xffffb7e7);
                short secondOffset = (short) (SeedSource.nextSeed() ^ 0xffffce0b);
                int[] secondChars = new int["".length()];
                StringIterator secondIterator = new StringIterator("");
                int secondLength = 0;
                while (secondIterator.hasNext()) {
                    int codePoint = secondIterator.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    secondChars[secondLength] = codec.fromValue(codec.toValue(codePoint) - (secondKey + secondLength) + secondOffset);
                    secondLength++;
                }
                hasFeature = secondPackageManager.hasSystemFeature(new String(secondChars, 0, secondLength));
            } else {
                hasFeature = true;
            }
            cachedAltFeature = hasFeature;
        }

        // Return the cached result.
        return cachedAltFeature;
    }

    /**
     * Returns whether the combined feature and OS version checks pass.
     *
     * @param context the Context
     * @return {@code true} if the checks pass
     */
    @TargetApi(26)
    public static boolean isFeatureAvailable(final Context context) {
        // Return the result of the checks.
        return hasApi20Feature(context) && (!VersionChecks.isNougatOrLater() ||
                (hasApi21Feature(context) && !VersionChecks.isOreoOrLater()));
    }

    /**
     * Returns whether the OS version check passes and the device has the system feature.
     *
     * @param context the Context
     * @return {@code true} if the device supports the feature.
     */
    @TargetApi(20)
    public static boolean hasApi20Feature(final Context context) {
        // If not has already been set once, compute it.
        if (null == cachedApi20Feature) {
            cachedApi20Feature = VersionChecks.isKitKatWatchOrLater()
                    && context.getPackageManager().hasSystemFeature(KeyedText.decode("",
                            (short) (MersenneTwister.nextInt() ^ 0xf50)));
        }

        // Return the cached result.
        return cachedApi20Feature;
    }
}
