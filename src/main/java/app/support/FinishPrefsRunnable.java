/*
 * When run, finishes both the titlebar icon preferences screen and the main preferences activity,
 * but only if the application reports that it is stopping. Before finishing, it sets the
 * dismiss-on-stop flag and turns admin mode off.
 */
package app.support;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.TitlebarIconPrefsActivity;

public class FinishPrefsRunnable implements Runnable {
    public final TitlebarIconPrefsActivity activity;

    public FinishPrefsRunnable (TitlebarIconPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (TitlebarIconPrefsActivity.getApp(this.activity).getStopping()) {
            TitlebarIconPrefsActivity.setDismissOnStop(true);
            TitlebarIconPrefsActivity.getApp(this.activity).setAdminMode(false);
            this.activity.finish();
            // getActivity is static, so this finishes whichever main preferences instance it
            // returns. A null return would throw NullPointerException.
            EHSPrefsActivity.getActivity().finish();
        }
    }
}
