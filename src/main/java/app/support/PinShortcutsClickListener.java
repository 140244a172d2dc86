/*
 * Handles a preference click by having the settings activity open the pinned-shortcuts settings
 * screen.
 */
package app.support;

import android.preference.Preference;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.PinShortcutsPrefsActivity;

public class PinShortcutsClickListener implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity ctx;

    public PinShortcutsClickListener(EHSPrefsActivity ctx) {
        this.ctx = ctx;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.launchActivity(ctx, PinShortcutsPrefsActivity.class);
        // Returning true reports the click as handled to the preference framework.
        return true;
    }
}
