/*
 * Dialog click handler that restarts the activity's inactivity timer and then cancels the dialog.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.TitlebarIconPrefsActivity;

public class InactivityDialogListener2 implements DialogInterface.OnClickListener {
    public final TitlebarIconPrefsActivity activity;

    public InactivityDialogListener2(TitlebarIconPrefsActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.activity.resetInactivityTimer();
        dialog.cancel();
    }
}
