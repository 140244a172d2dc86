/*
 * Runnable that, once the app reports it is stopping, turns admin mode off and finishes both the
 * held lockout preferences activity and the activity returned by EHSPrefsActivity.getActivity();
 * otherwise it does nothing.
 */
package app.support;

import com.symbol.enterprisehomescreen.AdminLockoutPrefsActivity;
import com.symbol.enterprisehomescreen.EHSPrefsActivity;

/**
 * Once the activity's flag is set, clears it and closes both preference screens.
 */
public class AdminLockoutRunnable implements Runnable {

    public final AdminLockoutPrefsActivity theActivity;

    public AdminLockoutRunnable(AdminLockoutPrefsActivity passedActivity) {
        theActivity = passedActivity;
    }

    @Override
    public void run() {
        if (AdminLockoutPrefsActivity.getApp(theActivity).getStopping()) {
            AdminLockoutPrefsActivity.getApp(theActivity).setAdminMode(false);
            theActivity.finish();
            EHSPrefsActivity.getActivity().finish();
        }
    }
}
