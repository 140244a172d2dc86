/*
 * Shows a long toast with the ehs_apps_enable_disable_failed_see_log string, using the application
 * context of the holder's prefs activity.
 */
package app.support;

import android.widget.Toast;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.R;

public class ToggleFailureToast implements Runnable {
    public final ActivityHolder activity;

    public ToggleFailureToast(ActivityHolder activityHolder) {
        this.activity = activityHolder;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Duration 1 is Toast.LENGTH_LONG; the text comes from the resources returned by
        // resourcesOf.
        Toast.makeText(this.activity.prefsActivity.getApplicationContext(), EHSPrefsActivity.resourcesOf(this.activity.prefsActivity).getString(R.string.ehs_apps_enable_disable_failed_see_log), 1).show();
    }
}
