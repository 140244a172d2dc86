package app.support;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class PrefsExitTask implements Runnable {
    public final EHSPrefsActivity activity;

    public PrefsExitTask(EHSPrefsActivity eHSPrefsActivity) {
        this.activity = eHSPrefsActivity;
    }

    @Override
    public void run() {
        if (EHSPrefsActivity.getSettings(this.activity).getStopping()) {
            EHSPrefsActivity.setClosing(true);
            EHSPrefsActivity.getSettings(this.activity).setAdminMode(false);
            this.activity.finish();
        }
    }
}
