package support;

import android.preference.Preference;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.WirelessInfoHidePrefsActivity;

/**
 * Opens the screen for hiding wireless info entries from the settings screen.
 */
public class ExtraClickListener implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public ExtraClickListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.launchActivity(this.activity, WirelessInfoHidePrefsActivity.class);
        return true;
    }
}
