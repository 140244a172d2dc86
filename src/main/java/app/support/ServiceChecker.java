/*
 * Static helpers that check whether a required package is usable on the device and report the
 * outcome as integer status codes. checkAvailability is the main entry point. It confirms that the
 * app's resources load and, unless skipPackageCheck is set or the caller's package name matches a
 * name it builds, requires the manifest version from MetaDataLoader to equal requiredVersionCode.
 * It then calls checkPackage, which looks up the main package and, optionally, a companion
 * package, verifies their signatures through SignatureVerifier, and compares the version code and
 * the enabled flag. isServiceDisabled and isPackageEnabled handle the results further by looking
 * at install sessions, the enabled state and the app's restrictions.
 */
package app.support;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.UserManager;
import android.util.Log;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static checks on whether a required package is installed, correctly signed, recent enough and enabled.
 */
public class ServiceChecker {

    /**
     * Set once the error notification has been cancelled in this process.
     */
    public static final AtomicBoolean notificationCancelled = new AtomicBoolean();

    /**
     * When set, the manifest version check in {@link #checkAvailability} is skipped.
     */
    public static final AtomicBoolean skipPackageCheck = new AtomicBoolean();

    /**
     * Version code this code was built against.
     */
    @Deprecated
    public static final int requiredVersionCode = 12451000;

    /**
     * Checks the package against {@link #requiredVersionCode}.
     *
     * @param context the application context
     * @return a status code, see {@link #checkPackage}
     */
    @Deprecated
    public static int isAvailable(Context context) {
        // Passes requiredVersionCode as the lowest accepted version, so the installed package must
        // be at least the version this code declares. The result is any checkAvailability status
        // code, or an IllegalStateException from the manifest check.
        return checkAvailability(context, requiredVersionCode);
    }

    /**
     * Returns true if the application restrictions hold the expected value under the expected key.
     */
    @TargetApi(18)
    public static boolean isRestrictedProfile(Context context) {
        // getApplicationRestrictions needs API 18, so on older releases the method goes straight
        // to false without touching UserManager.
        if (VersionChecks.isJellyBeanMr2OrLater()) {
            // Each name in this class is rebuilt one character at a time: every code point is read
            // through StringCursor, shifted by an offset that grows with its index, mapped back
            // through CharCodec, and finally joined with String(int[], offset, count). Here the
            // offset subtracts seed plus index and then the shift.
            short serviceSeed = (short) (RandomSource.nextSeed() ^ 0x5e09);
            short serviceShift = (short) (RandomSource.nextSeed() ^ 0x6334);
            int[] serviceCodes = new int["".length()];
            StringCursor serviceCursor = new StringCursor("");
            int serviceLength = 0;
            while (serviceCursor.hasNext()) {
                int ch = serviceCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                serviceCodes[serviceLength] = codec.fromCode(codec.toCode(ch) - (serviceSeed + serviceLength) - serviceShift);
                serviceLength++;
            }
            UserManager um = (UserManager) context.getSystemService(new String(serviceCodes, 0, serviceLength));
            // Restrictions are read for this app's own package; a null bundle means none are set,
            // and the method returns false.
            Bundle restrictionsBundle = um.getApplicationRestrictions(context.getPackageName());
            if (restrictionsBundle != null) {
                // The key loop adds seed plus index plus shift to each code, the opposite
                // direction from the service-name loop above.
                short keySeed = (short) (MersenneTwister.nextInt() ^ 0x72c8);
                short keyShift = (short) (MersenneTwister.nextInt() ^ 0x63a9);
                int[] keyCodes = new int["".length()];
                StringCursor keyCursor = new StringCursor("");
                int keyLength = 0;
                while (keyCursor.hasNext()) {
                    int ch = keyCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    keyCodes[keyLength] = codec.fromCode(keySeed + keyLength + codec.toCode(ch) + keyShift);
                    keyLength++;
                }
                String key = new String(keyCodes, 0, keyLength);
                String restrictionsName = restrictionsBundle.getString(key);
                // Because + binds tighter than ^, each character gets KEY[i mod n] XOR
                // (2*valueSeed + i) added to its code, with n the table length. Index n wraps back
                // to KEY[0].
                short valueSeed = (short) (KeyProvider.nextKey() ^ 0x5d31);
                int[] valueCodes = new int["".length()];
                StringCursor valueCursor = new StringCursor("");
                int valueLength = 0;
                while (valueCursor.hasNext()) {
                    int ch = valueCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    int code = codec.toCode(ch);
                    short[] keys = KeyTable.KEY;
                    valueCodes[valueLength] = codec.fromCode((keys[valueLength % keys.length] ^ valueSeed + valueSeed + valueLength) + code);
                    valueLength++;
                }
                String compareWith = new String(valueCodes, 0, valueLength);
                // equals is called on the rebuilt value, so a missing key, where getString returns
                // null, compares unequal and leads to false.
                if (compareWith.equals(restrictionsName)) {
                    return true;
                }
            }
        }

        // Reached on API below 18, on a null bundle and whenever the stored value differs.
        return false;
    }

    /**
     * Returns the resources of the checked package, or null if it is not installed.
     *
     * @see PackageManager#getResourcesForApplication(java.lang.String)
     */
    public static Resources getRemoteResources(Context context) {
        // The package name adds 2*seed + index to each code. Only NameNotFoundException is caught
        // and mapped to null.
        try {
            short nameSeed = (short) (RandomSource.nextSeed() ^ 0x1aab);
            int[] nameCodes = new int["".length()];
            StringCursor nameCursor = new StringCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int ch = nameCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                nameCodes[nameLength] = codec.fromCode(nameSeed + nameSeed + nameLength + codec.toCode(ch));
                nameLength++;
            }
            String name = new String(nameCodes, 0, nameLength);
            return context.getPackageManager().getResourcesForApplication(name);
        } catch (NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Checks that the package is installed, signed as expected, at least {@code minVersion} and enabled. When
     * {@code checkCompanion} is set, a second package must also be present and carry the same signature.
     *
     * @param applicationContext A context. Cannot be {@code null}.
     * @param checkCompanion whether the second package is verified too
     * @param minVersion the lowest accepted version code, must not be negative
     * @return 0 on success, 1 if the package is missing, 2 if it is too old, 3 if it is disabled, 9 if a signature
     *         check fails or the second package is missing
     */
    public static int checkPackage(Context applicationContext, boolean checkCompanion, int minVersion) {
        // Name of the main package; it is reused below if PackageInfo carries no applicationInfo.
        String packageName = CryptoUtil.decodeString(
                "", (short) (SeededRandom.nextInt() ^ 0xffffd0fb)
        );
        // Guards minVersion >= 0 through Checks.checkArgument before any package lookup.
        Checks.checkArgument(minVersion >= 0);
        PackageManager pm = applicationContext.getPackageManager();
        PackageInfo companionInfo = null;
        // Log tag shared by every warning this method writes.
        String tag = StringDecoder.decodeShifted(
                "", (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffffa24), (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffe7b5)
        );
        // The companion is looked up first, so a missing companion returns 9 before the main
        // package is queried at all.
        if (checkCompanion) {
            short companionSeed = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff9394);
            short companionStep = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff801a);
            int[] companionCodes = new int["".length()];
            StringCursor companionCursor = new StringCursor("");
            int companionLength = 0;
            while (companionCursor.hasNext()) {
                int ch = companionCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                short[] keys = KeyTable.KEY;
                // By operator precedence, the amount subtracted is KEY[i mod n] XOR
                // (i*companionStep + companionSeed).
                companionCodes[companionLength] = codec.fromCode(code - (keys[companionLength % keys.length] ^ companionLength * companionStep + companionSeed));
                companionLength++;
            }
            String companionPackageName = new String(companionCodes, 0, companionLength);
            // The flags 8256 are 8192 + 64, that is the uninstalled-packages match plus
            // GET_SIGNATURES.
            try {
                // signatures, including uninstalled packages
                companionInfo = pm.getPackageInfo(companionPackageName, 8256);
            } catch (NameNotFoundException e) {
                Log.w(tag, StringDecoder.decodeOffset("", (short) (SeedGenerator.nextSeed() ^ 0xffff8ef9),
                        (short) (SeedGenerator.nextSeed() ^ 0xffffb9d6)));
                // Status 9 covers both a missing companion and any signature failure, so callers
                // cannot tell these apart by code alone.
                return 9;
            }
        }
        PackageInfo pi;
        try {
            // Only signatures are requested here; the null check on applicationInfo further down
            // handles a PackageInfo that lacks it.
            pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (NameNotFoundException e) {
            short missingSeed = (short) (KeyProvider.nextKey() ^ 0x236f);
            int[] missingCodes = new int["".length()];
            StringCursor missingCursor = new StringCursor("");
            int missingLength = 0;
            while (missingCursor.hasNext()) {
                int ch = missingCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                missingCodes[missingLength] = codec.fromCode(codec.toCode(ch) - (missingSeed ^ missingLength));
                missingLength++;
            }
            String errorMessage = new String(missingCodes, 0, missingLength);
            Log.w(tag, errorMessage);
            // Status 1 means the main package is not installed.
            return 1;
        }
        // An instance is obtained and discarded before the static signature check runs.
        SignatureVerifier.getInstance(applicationContext);
        // The signature is checked before the version, so a wrongly signed but up-to-date package
        // still returns 9.
        if (!SignatureVerifier.hasValidSignature(pi, true)) {
            short signatureSeed = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff9345);
            int[] signatureCodes = new int["".length()];
            StringCursor signatureCursor = new StringCursor("");
            int signatureLength = 0;
            while (signatureCursor.hasNext()) {
                int ch = signatureCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                signatureCodes[signatureLength] = codec.fromCode((signatureSeed ^ signatureLength) + codec.toCode(ch));
                signatureLength++;
            }
            String invalidSignatureMessage = new String(signatureCodes, 0, signatureLength);
            Log.w(tag, invalidSignatureMessage);
            return 9;
        }
        if (checkCompanion) {
            // companionInfo is non-null here because a failed lookup already returned 9. Both
            // signatures must pass the verifier, and only the first signature of each package is
            // compared.
            if (!SignatureVerifier.hasValidSignature(companionInfo, true) || !companionInfo.signatures[0].equals(pi.signatures[0])) {
                String chosenSignatureMessage = AppHelper.decodeStringAlt(
                        "", (short) (SeedGenerator.nextSeed() ^ 0xffffc009)
                );
                Log.w(tag, chosenSignatureMessage);
                return 9;
            }
        }
        // Both version codes go through TimeUtils.toSeconds and the results are compared; status 2
        // follows when the installed package's result is the lower one.
        if (TimeUtils.toSeconds(pi.versionCode) < TimeUtils.toSeconds(minVersion)) {
            int currentVersion = pi.versionCode;
            // The warning is built as prefix, minVersion, infix, then the installed versionCode.
            // 77 is only the builder's starting capacity.
            StringBuilder messageBuilder = new StringBuilder(77);
            short prefixSeed = (short) (ConstantKey.value() ^ 0xffffe370);
            short prefixShift = (short) (ConstantKey.value() ^ 0xffffa814);
            int[] prefixCodes = new int["".length()];
            StringCursor prefixCursor = new StringCursor("");
            int prefixLength = 0;
            while (prefixCursor.hasNext()) {
                int ch = prefixCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Offset here: subtract seed plus index, then add the shift.
                prefixCodes[prefixLength] = codec.fromCode(codec.toCode(ch) - (prefixSeed + prefixLength) + prefixShift);
                prefixLength++;
            }
            messageBuilder.append(new String(prefixCodes, 0, prefixLength)).append(minVersion);
            short infixSeed = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff8c6d);
            short infixStep = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffa64f);
            int[] infixCodes = new int["".length()];
            StringCursor infixCursor = new StringCursor("");
            int infixLength = 0;
            while (infixCursor.hasNext()) {
                int ch = infixCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                // By precedence, each code gets (i*infixStep) XOR infixSeed added to it.
                infixCodes[infixLength] = codec.fromCode((infixLength * infixStep ^ infixSeed) + codec.toCode(ch));
                infixLength++;
            }
            String insufficientVersionMessage = messageBuilder
                    .append(new String(infixCodes, 0, infixLength))
                    .append(currentVersion)
                    .toString();
            Log.w(tag, insufficientVersionMessage);
            return 2;
        } else {
            // Reached only once the version is high enough. If PackageInfo carried no
            // applicationInfo, it is fetched again with flags 0.
            ApplicationInfo ai = pi.applicationInfo;
            if (ai == null) {
                try {
                    ai = pm.getApplicationInfo(packageName, 0);
                } catch (NameNotFoundException e) {
                    // The package had PackageInfo moments earlier but now has no ApplicationInfo;
                    // this is logged with Log.wtf and reported as missing, status 1.
                    Log.wtf(tag, IntegrityChecker.decodeText("", (short) (KeyProvider.nextKey() ^ 0x57d0)), e);
                    return 1;
                }
            }
            // Status 3 means the package is installed, signed and recent enough, but disabled.
            if (!ai.enabled) {
                return 3;
            }
        }
        // 0 is returned only after every check above has passed.
        return 0;
    }

    /**
     * Returns true for the status codes 1, 2, 3 and 9 of {@link #checkPackage}.
     */
    @Deprecated
    public static boolean isUserRecoverableError(int errorCode) {
        // 18 is not in this set, even though isServiceDisabled treats it separately.
        return errorCode == 1
                || errorCode == 2
                || errorCode == 3
                || errorCode == 9;
    }

    /**
     * Verifies the version declared in the manifest, then checks the package with {@code version} as the lowest
     * accepted version code.
     *
     * @throws IllegalStateException if the manifest version is missing or differs from {@link #requiredVersionCode}
     */
    @Deprecated
    public static int checkAvailability(Context context, int version) {
        Resources resources;
        try {
            // Reading one resource id proves the app's resources load. Any Throwable is logged
            // with Log.e, and the method then carries on instead of failing.
            resources = context.getResources();
            resources.getString(ResourceIds.RES_ID);
        } catch (Throwable t) {
            short markerSeed = (short) (SeedGenerator.nextSeed() ^ 0xffffef6d);
            short markerShift = (short) (SeedGenerator.nextSeed() ^ 0xffffa3c0);
            int[] markerCodes = new int["".length()];
            StringCursor markerCursor = new StringCursor("");
            int markerLength = 0;
            while (markerCursor.hasNext()) {
                int ch = markerCursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                markerCodes[markerLength] = codec.fromCode(codec.toCode(ch) - (markerSeed + markerLength) + markerShift);
                markerLength++;
            }
            String marker = new String(markerCodes, 0, markerLength);
            Log.e(marker, ZipCrcChecker.decodeXorMix(
                    "", (short) (SeededRandom.nextInt() ^ 0xfffff509), (short) (SeededRandom.nextInt() ^ 0xfffff154)
            ));
        }
        // The manifest check below runs only when the caller's package name differs from the name
        // built here and skipPackageCheck is unset.
        String packageName = context.getPackageName();
        short checkedSeed = (short) (MersenneTwister.nextInt() ^ 0x13de);
        int[] checkedCodes = new int["".length()];
        StringCursor checkedCursor = new StringCursor("");
        int checkedLength = 0;
        while (checkedCursor.hasNext()) {
            int ch = checkedCursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            checkedCodes[checkedLength] = codec.fromCode(checkedSeed + checkedLength + codec.toCode(ch));
            checkedLength++;
        }
        String checkedPackage = new String(checkedCodes, 0, checkedLength);
        if (!checkedPackage.equals(packageName) && !skipPackageCheck.get()) {
            // A declared version of 0 is treated as absent and throws IllegalStateException.
            int sdkVersion = MetaDataLoader.loadVersion(context);
            if (sdkVersion == 0) {
                short missingSeed = (short) (ConstantKey.value() ^ 0xffffeddd);
                int[] missingCodes = new int["".length()];
                StringCursor missingCursor = new StringCursor("");
                int missingLength = 0;
                while (missingCursor.hasNext()) {
                    int ch = missingCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    missingCodes[missingLength] = codec.fromCode(missingSeed + missingSeed + missingSeed + missingLength + codec.toCode(ch));
                    missingLength++;
                }
                String errorMessage = new String(missingCodes, 0, missingLength);
                throw new IllegalStateException(errorMessage);
            }
            // Any other value must equal requiredVersionCode exactly. For example, a declared
            // 12438000 throws, with a message giving the expected 12451000 and then the value
            // found.
            if (sdkVersion != requiredVersionCode) {
                // 320 is only the builder's initial capacity.
                StringBuilder versionBuilder = new StringBuilder(320)
                        .append(IntegrityChecker.decodeTextReverse("", (short) (MersenneTwister.nextInt() ^ 0x13e)))
                        .append(requiredVersionCode)
                        .append(ReflectionHelper.decodeString("", (short) (SeedGenerator.nextSeed() ^ 0xffffb399)))
                        .append(sdkVersion);
                short suffixSeed = (short) (ConstantKey.value() ^ 0xffff9281);
                int[] suffixCodes = new int["".length()];
                StringCursor suffixCursor = new StringCursor("");
                int suffixLength = 0;
                while (suffixCursor.hasNext()) {
                    int ch = suffixCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    suffixCodes[suffixLength] = codec.fromCode(codec.toCode(ch) - (suffixSeed + suffixLength));
                    suffixLength++;
                }
                String versionMessage = versionBuilder.append(new String(suffixCodes, 0, suffixLength)).toString();
                throw new IllegalStateException(versionMessage);
            }
        }
        // The companion check in checkPackage is requested only when FeatureSupport reports
        // neither feature for this context.
        boolean isRestrictedUser = !FeatureSupport.isFeatureAvailable(context)
                && !FeatureSupport.hasAltFeature(context);

        // version, not requiredVersionCode, becomes the lowest accepted version code.
        return checkPackage(context, isRestrictedUser, version);
    }

    /**
     * Returns a string for the given status code, meant for development use only.
     *
     * @param errorCode a status code returned from {@link #checkAvailability}
     */
    @Deprecated
    public static String getErrorString(int errorCode) {
        // The text comes from OperationStatus.statusToString.
        return OperationStatus.statusToString(errorCode);
    }

    /**
     * Returns true for status code 18, and for status code 1 when the package checked by
     * {@link #isPackageEnabled} is enabled or being installed.
     *
     * @param errorCode a status code returned from {@link #checkAvailability}
     */
    @Deprecated
    public static boolean isServiceDisabled(Context context, int errorCode) {
        // 18 returns true without any package lookup.
        if (errorCode == 18) {
            return true;
        }
        if (errorCode == 1) {
            // For status 1, the package named here is checked with isPackageEnabled, so an install
            // still in progress also counts.
            String packageName = AppHelper.decodeStringWithKey(
                    "", (short) (SeededRandom.nextInt() ^ 0xffffd5a7)
            );
            return isPackageEnabled(context, packageName);
        }
        // Every other code, including 0, 2, 3 and 9, returns false.
        return false;
    }

    /**
     * Returns true if the package has an active install session or is installed and enabled. Except for one
     * particular package, an enabled package also requires that {@link #isRestrictedProfile} is false.
     */
    @TargetApi(21)
    public static boolean isPackageEnabled(Context context, String packageName) {
        // Compared once up front; when it matches, the restricted-profile check is skipped for
        // this package.
        boolean isEnabledVerbatim = packageName.equals(StringDecoder.decodeKeyed(
                "", (short) (RandomSource.nextSeed() ^ 0x7e1f), (short) (RandomSource.nextSeed() ^ 0x5afb)
        ));

        // PackageInstaller exists from API 21; on older releases only the installed-and-enabled
        // lookup runs.
        if (VersionChecks.isLollipopOrLater()) {
            List<PackageInstaller.SessionInfo> activeInstalls = null;
            try {
                activeInstalls = context.getPackageManager()
                        .getPackageInstaller().getAllSessions();
            } catch (Exception e) {
                // Any failure while listing sessions returns false at once, without falling back
                // to the installed lookup.
                return false;
            }
            for (PackageInstaller.SessionInfo session : activeInstalls) {
                String appPackageName = session.getAppPackageName();
                // packageName is the receiver, so a session with a null app package name simply
                // does not match. A matching session counts whatever its progress.
                if (packageName.equals(appPackageName)) {
                    return true;
                }
            }
        }

        try {
            PackageManager pm = context.getPackageManager();
            // Flag 8192 includes uninstalled packages in the lookup, so ai.enabled then decides
            // the result.
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 8192);
            if (isEnabledVerbatim) {
                return ai.enabled;
            } else {
                // For other packages, a matching restriction value makes the result false even
                // when the package is enabled.
                return ai.enabled && !isRestrictedProfile(context);
            }
        } catch (NameNotFoundException ignore) {
            // A package that cannot be found is not enabled.
            return false;
        }
    }

    /**
     * Cancels the error notification with id 10436.
     */
    @Deprecated
    public static void cancelNotification(Context context) {
        // Ensure that the notification cancellation only happens once per process.
        if (notificationCancelled.getAndSet(true)) {
            // getAndSet reads the old value and stores true atomically, so only the first caller
            // in the process gets past this return, even when calls overlap.
            return;
        }
        short managerSeed = (short) (SeededRandom.nextInt() ^ 0xffff9e87);
        int[] managerCodes = new int["".length()];
        StringCursor managerCursor = new StringCursor("");
        int managerLength = 0;
        while (managerCursor.hasNext()) {
            int ch = managerCursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            // Offset here: (seed XOR index) added to each code.
            managerCodes[managerLength] = codec.fromCode((managerSeed ^ managerLength) + codec.toCode(ch));
            managerLength++;
        }
        String manager = new String(managerCodes, 0, managerLength);
        try {
            NotificationManager nm =
                    (NotificationManager) context.getSystemService(manager);
            // A null manager is skipped. 10436 is the id cancelled, and a SecurityException from
            // the lookup or the cancel is swallowed.
            if (nm != null) {
                nm.cancel(10436);
            }
        } catch (SecurityException e) {
            // Ignore the exception here.
        }
    }
}
