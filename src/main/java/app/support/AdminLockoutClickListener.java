/*
 * Handles a click on a preference by opening the admin lockout preferences screen through the
 * owning preferences activity.
 */
package app.support;

import android.preference.Preference;

import com.symbol.enterprisehomescreen.AdminLockoutPrefsActivity;
import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class AdminLockoutClickListener implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public AdminLockoutClickListener(EHSPrefsActivity ehsPrefsActivity) {
        this.activity = ehsPrefsActivity;
    }


    @Override  // android.preference.Preference$OnPreferenceClickListener
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.launchActivity(this.activity, AdminLockoutPrefsActivity.class);
        // Returning true tells the preference framework that the click was consumed, so no default
        // handling follows.
        return true;
    }
}
