/*
 * Handles a preference click by opening the activity's file browser, and returns true to mark the
 * click as consumed.
 */
package app.support;

import android.preference.Preference;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class PrefsClickListener implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public PrefsClickListener(EHSPrefsActivity eHSPrefsActivity) {
        this.activity = eHSPrefsActivity;
    }

    @Override // android.preference.Preference.OnPreferenceClickListener
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.showFileBrowser(this.activity);
        return true;
    }
}
