/*
 * Runnable that, when the app reached through the prefs activity reports it is stopping, turns
 * admin mode off and finishes both that activity and the one from EHSPrefsActivity.getActivity();
 * otherwise it does nothing.
 */
package app.support;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.WirelessInfoHidePrefsActivity;

public class FinishOnDisconnect implements Runnable {

    public final WirelessInfoHidePrefsActivity activity;

    public FinishOnDisconnect(WirelessInfoHidePrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (WirelessInfoHidePrefsActivity.getApp(activity).getStopping()) {
            WirelessInfoHidePrefsActivity.getApp(activity).setAdminMode(false);
            activity.finish();
            EHSPrefsActivity.getActivity().finish();
        }
    }
}
