/*
 * Click listener for a preference that opens TitlebarIconPrefsActivity from the EHSPrefsActivity
 * it holds.
 */
package app.support;

import android.preference.Preference;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.TitlebarIconPrefsActivity;

public class OpenTitlebarIconPrefsListener implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public OpenTitlebarIconPrefsListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.launchActivity(this.activity, TitlebarIconPrefsActivity.class);
        // Returning true tells the preference framework the click was handled.
        return true;
    }
}
