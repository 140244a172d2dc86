package app.support;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class PrefsExitTask implements Runnable {
    public final EHSPrefsActivity activity;

    public PrefsExitTask(EHSPrefsActivity eHSPrefsActivity) {
        this.activity = eHSPrefsActivity;
    }

    @Override
    public void run() {
        if (EHSPrefsActivity.getEhsApp(this.activity).getStopping()) {
            EHSPrefsActivity.setCanDismiss(true);
            EHSPrefsActivity.getEhsApp(this.activity).setAdminMode(false);
            this.activity.finish();
        }
    }
}
