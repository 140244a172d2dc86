/*
 * Dialog click listener whose onClick does nothing for any button; the activity argument is
 * ignored.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

// meni neudela nic
public class PrefsDialogNoOpListener implements DialogInterface.OnClickListener {

    public PrefsDialogNoOpListener(EHSPrefsActivity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) { }

}
