package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

/**
 * Dialog click listener which resets the inactivity timer of EHSPrefsActivity and cancels
 * the dialog.
 */

public class ResetInactivityListener implements DialogInterface.OnClickListener {

    public final EHSPrefsActivity activity;


    public ResetInactivityListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetInactivityTimer();
        dialog.cancel();

    }

}
