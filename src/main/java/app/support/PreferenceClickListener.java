/*
 * Opens the activity's title dialog whenever the preference this listener is attached to is
 * clicked.
 */
package app.support;

import android.preference.Preference;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class PreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final EHSPrefsActivity activity;

    public PreferenceClickListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.showTitleDialog(this.activity);
        // Returning true tells the preference framework that the click was handled.
        return true;
    }
}
