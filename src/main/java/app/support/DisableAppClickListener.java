/*
 * Sends a click on a settings preference to the activity's app-disable handler, and returns true
 * so the click counts as handled.
 */
package app.support;

import android.preference.Preference;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class DisableAppClickListener implements Preference.OnPreferenceClickListener {

    public final EHSPrefsActivity activity;

    public DisableAppClickListener(final EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        activity.handleDisableAnyApp();
        return true;
    }
}
