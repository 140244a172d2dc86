/*
 * Runnable that shows a long toast telling the user that enabling or disabling apps failed. It
 * gets the context and the string resource from the prefs activity held by the given
 * PrivilegeSyncTask.
 */
package app.support;

import android.widget.Toast;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.R;

public class EnableFailureToast2 implements Runnable {
    public final PrivilegeSyncTask activityHolder;

    public EnableFailureToast2(PrivilegeSyncTask prefsActivity) {
        this.activityHolder = prefsActivity;
    }

    @Override
    public void run() {
        // The text and duration are the same as in DisableFailureToast.
        Toast.makeText(this.activityHolder.prefsActivity.getApplicationContext(),
                EHSPrefsActivity.resourcesOf(this.activityHolder.prefsActivity)
                        .getString(R.string.ehs_apps_enable_disable_failed_see_log), Toast.LENGTH_LONG).show();
    }

}
