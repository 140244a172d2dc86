/*
 * Runnable that acts only when the app state reports it is stopping. It then leaves admin mode and
 * finishes both this preferences activity and the one returned by EHSPrefsActivity.getActivity().
 */
package app.support;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.PinShortcutsPrefsActivity;

public class PinShortcutsFinisher implements Runnable {
    public final PinShortcutsPrefsActivity activity;
    public PinShortcutsFinisher(PinShortcutsPrefsActivity c){
        this.activity = c;
    }
    @Override
    public void run() {
        if (PinShortcutsPrefsActivity.getAppState(this.activity).getStopping()) {
            // Admin mode is cleared before either activity finishes.
            PinShortcutsPrefsActivity.getAppState(this.activity).setAdminMode(false);
            this.activity.finish();
            EHSPrefsActivity.getActivity().finish();
        }
    }
}
