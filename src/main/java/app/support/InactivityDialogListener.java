/*
 * Dialog button handler that restarts the preferences activity's inactivity timer and then cancels
 * the dialog, whichever button was pressed.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class InactivityDialogListener implements DialogInterface.OnClickListener {
    public final EHSPrefsActivity activity;

    public InactivityDialogListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetInactivityTimer();
        dialog.cancel();
    }
}
