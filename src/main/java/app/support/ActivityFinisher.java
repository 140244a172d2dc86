/*
 * A Runnable that acts only when the app reports it is stopping: it then turns admin mode off and
 * finishes both the held user-options activity and the activity returned by
 * EHSPrefsActivity.getActivity().
 */
package app.support;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.EHSUserOptionsPrefsActivity;

public class ActivityFinisher implements Runnable {
    public final EHSUserOptionsPrefsActivity activity;

    public ActivityFinisher(EHSUserOptionsPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (EHSUserOptionsPrefsActivity.getApp(this.activity).getStopping()) {
            EHSUserOptionsPrefsActivity.getApp(this.activity).setAdminMode(false);
            this.activity.finish();
            EHSPrefsActivity.getActivity().finish();
        }
    }
}
