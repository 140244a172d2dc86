/*
 * Applies the user's pending app enable and disable choices in the background. It merges the
 * activity's temporary disabled and enabled lists into the app lister's disabledApps and
 * enabledApps. It then passes each list to applyPackages and saves both lists as delimited strings
 * in attributeMap before calling saveDocument. onPreExecute shows a progress dialog and
 * onPostExecute hides it; applyPackages failures post toast runnables to the UI thread. An app
 * found in both temporary lists ends up enabled, because the enabled loop runs second and removes
 * it from disabledApps.
 */
package app.support;

import android.os.AsyncTask;
import android.util.Log;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.R;

import java.util.ArrayList;

/**
 * Keeps the activity so the background work can reach its lists, EHS app and loading manager
 * through the activity's static accessors.
 */
public class PrivilegeSyncTask extends AsyncTask<String, Void, String> {
    public final EHSPrefsActivity prefsActivity;

    public PrivilegeSyncTask(EHSPrefsActivity prefsActivity) {
        this.prefsActivity = prefsActivity;
    }

    @Override
    public String doInBackground(String... strings) {
        StringBuilder enabledPackageNames = new StringBuilder();

        // Resets the activity's inactivity timer before the long-running work begins.
        prefsActivity.resetInactivityTimer();
        // Each temporarily disabled package is added to disabledApps at most once and is removed
        // from enabledApps even when it was already disabled.
        for (int index = 0; index < EHSPrefsActivity.tempDisabledAppsList.size(); index++) {
            String packageName = EHSPrefsActivity.tempDisabledAppsList.get(index);
            if (!EHSPrefsActivity.getAppLister(prefsActivity).disabledApps.contains(packageName)) {
                EHSPrefsActivity.getAppLister(prefsActivity).disabledApps.add(packageName);
                String logTag = EHSPrefsActivity.getLogTag();
                // message prefix is decoded at runtime
                short seed = (short) (SeedProvider.key() ^ 0x1953);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.read();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    chars[length] = codec.fromIndex(codec.toIndex(codePoint) - (seed + length));
                    length++;
                }
                // Only newly added packages are logged; a package already in disabledApps is
                // neither added again nor logged.
                Log.d(logTag, new String(chars, 0, length) + packageName);
            }
            EHSPrefsActivity.getAppLister(prefsActivity).enabledApps.remove(packageName);
        }

        // Mirror of the loop above: adds each new package to enabledApps once, logs it, and
        // removes it from disabledApps.
        for (int index = 0; index < EHSPrefsActivity.tempEnabledAppsList.size(); index++) {
            String packageName = EHSPrefsActivity.tempEnabledAppsList.get(index);
            if (!EHSPrefsActivity.getAppLister(prefsActivity).enabledApps.contains(packageName)) {
                EHSPrefsActivity.getAppLister(prefsActivity).enabledApps.add(packageName);
                Log.d(EHSPrefsActivity.getLogTag(), TextDecoder.decode("", (short) (KeyProvider2.key() ^ 0xfffff2b8)) + packageName);
            }
            EHSPrefsActivity.getAppLister(prefsActivity).disabledApps.remove(packageName);
        }

        // Builds at runtime a package name that, like the EHS app's own package, is left out of
        // applyPackages when BuildConfig.SCan is set.
        short mask = (short) (MaskProvider.key() ^ 0xffffb030);
        int[] excludedChars = new int["".length()];
        CodePointReader excludedReader = new CodePointReader("");
        int excludedLength = 0;
        while (excludedReader.hasMore()) {
            int codePoint = excludedReader.read();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            int value = codec.toIndex(codePoint);
            short[] table = KeyTable.entries;
            excludedChars[excludedLength] = codec.fromIndex(value - (table[excludedLength % table.length] ^ mask + excludedLength));
            excludedLength++;
        }
        String excludedPackage = new String(excludedChars, 0, excludedLength);

        // With SCan set, a copy of enabledApps without those two packages (compared ignoring case)
        // is applied, and nothing is applied if the copy is empty. Without it, the whole
        // enabledApps list is applied as it is.
        if (BuildConfig.SCan) {
            ArrayList<String> tempList = new ArrayList<>();
            for (String packageName : EHSPrefsActivity.getAppLister(prefsActivity).enabledApps) {
                if (!packageName.equalsIgnoreCase(excludedPackage) && !packageName.equalsIgnoreCase(EHSPrefsActivity.getEhsApp(prefsActivity).packageName)) {
                    tempList.add(packageName);
                }
            }

            if (!tempList.isEmpty()) {
                // applyPackages gets false for the enabled list and true for the disabled list. A
                // false return only posts a failure toast, so the settings below are still saved.
                if (!EHSPrefsActivity.getEhsApp(prefsActivity).applyPackages(tempList, false)) {
                    prefsActivity.runOnUiThread(new DisableFailureToast(this));
                }
            }
        } else {
            if (EHSPrefsActivity.getAppLister(prefsActivity).enabledApps != null && !EHSPrefsActivity.getAppLister(prefsActivity).enabledApps.isEmpty()) {
                if (!EHSPrefsActivity.getEhsApp(prefsActivity).applyPackages(EHSPrefsActivity.getAppLister(prefsActivity).enabledApps, false)) {
                    prefsActivity.runOnUiThread(new EnableFailureToast(this));
                }
            }
        }

        // One delimiter joins both saved lists and follows every entry, the last one included;
        // enabled [a, b] becomes a, delimiter, b, delimiter.
        String appDelimiter = KeyedDecoder.decode("", (short) (MaskProvider.key() ^ 0xffffb47d), (short) (MaskProvider.key() ^ 0xffffa8aa));
        if (EHSPrefsActivity.getAppLister(prefsActivity).enabledApps != null && !EHSPrefsActivity.getAppLister(prefsActivity).enabledApps.isEmpty()) {
            for (int i = 0; i < EHSPrefsActivity.getAppLister(prefsActivity).enabledApps.size(); i++) {
                enabledPackageNames.append(EHSPrefsActivity.getAppLister(prefsActivity).enabledApps.get(i)).append(appDelimiter);
            }
        }

        // Same filtering as above, applied to disabledApps with applyPackages(true).
        if (BuildConfig.SCan) {
            ArrayList<String> tempList = new ArrayList<>();
            for (String packageName : EHSPrefsActivity.getAppLister(prefsActivity).disabledApps) {
                if (!packageName.equalsIgnoreCase(excludedPackage) && !packageName.equalsIgnoreCase(EHSPrefsActivity.getEhsApp(prefsActivity).packageName)) {
                    tempList.add(packageName);
                }
            }

            if (!tempList.isEmpty()) {
                if (!EHSPrefsActivity.getEhsApp(prefsActivity).applyPackages(tempList, true)) {
                    prefsActivity.runOnUiThread(new EnableFailureToast2(this));
                }
            }
        } else {
            if (EHSPrefsActivity.getAppLister(prefsActivity).disabledApps != null && !EHSPrefsActivity.getAppLister(prefsActivity).disabledApps.isEmpty()) {
                if (!EHSPrefsActivity.getEhsApp(prefsActivity).applyPackages(EHSPrefsActivity.getAppLister(prefsActivity).disabledApps, true)) {
                    prefsActivity.runOnUiThread(new EnableFailureToast2(this));
                }
            }
        }

        // An empty disabled list is stored as an empty string, not skipped.
        String disabledAppsStr = "";
        if (EHSPrefsActivity.getAppLister(prefsActivity).disabledApps != null && !EHSPrefsActivity.getAppLister(prefsActivity).disabledApps.isEmpty()) {
            for (int i = 0; i < EHSPrefsActivity.getAppLister(prefsActivity).disabledApps.size(); i++) {
                disabledAppsStr = disabledAppsStr + EHSPrefsActivity.getAppLister(prefsActivity).disabledApps.get(i) + appDelimiter;
            }
        }

        //Update settings
        short keyOffset = (short) (SaltProvider.key() ^ 0xffff9215);
        // Both attribute keys are built from code points at runtime; the disabled list is stored
        // under the first key and the enabled list under the second.
        short keyShift = (short) (SaltProvider.key() ^ 0xffff94f3);
        int[] disabledKeyChars = new int["".length()];
        CodePointReader disabledKeyReader = new CodePointReader("");
        int disabledKeyLength = 0;
        while (disabledKeyReader.hasMore()) {
            int codePoint = disabledKeyReader.read();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            disabledKeyChars[disabledKeyLength] = codec.fromIndex(keyOffset + disabledKeyLength + codec.toIndex(codePoint) + keyShift);
            disabledKeyLength++;
        }
        EHSPrefsActivity.getAppLister(prefsActivity).attributeMap.put(new String(disabledKeyChars, 0, disabledKeyLength), disabledAppsStr);

        short keyMask = (short) (KeyProvider2.key() ^ 0xffffee8d);
        int[] enabledKeyChars = new int["".length()];
        CodePointReader enabledKeyReader = new CodePointReader("");
        int enabledKeyLength = 0;
        while (enabledKeyReader.hasMore()) {
            int codePoint = enabledKeyReader.read();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            int value = codec.toIndex(codePoint);
            short[] table = KeyTable.entries;
            enabledKeyChars[enabledKeyLength] = codec.fromIndex((table[enabledKeyLength % table.length] ^ keyMask + keyMask + enabledKeyLength) + value);
            enabledKeyLength++;
        }
        EHSPrefsActivity.getAppLister(prefsActivity).attributeMap.put(new String(enabledKeyChars, 0, enabledKeyLength), enabledPackageNames.toString());
        // Called after both puts, so the document is written with both lists together.
        EHSPrefsActivity.getAppLister(prefsActivity).saveDocument();

        // Clears the activity's dialog flag on the background thread, before onPostExecute hides
        // the loader.
        EHSPrefsActivity.setDialogShowing(prefsActivity, false);

        // The result is unused; onPostExecute ignores its argument.
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground returns, even when applyPackages reported a
     * failure.
     */
    @Override
    public void onPostExecute(String first) {
        //Off loading dialog
        EHSPrefsActivity.getLoadingManager(prefsActivity).hide();

    }

    /**
     * Runs on the UI thread before doInBackground, showing the EHS app's progress string.
     */
    @Override
    public void onPreExecute() {

        EHSPrefsActivity.getLoadingManager(prefsActivity).show(prefsActivity, EHSPrefsActivity.getEhsApp(prefsActivity).getString(R.string.privilege_settings_progressbar_msg));
    }

    /**
     * doInBackground never calls publishProgress, so nothing reaches this method.
     */
    @Override
    public void onProgressUpdate(Void... params) {
    }
}
