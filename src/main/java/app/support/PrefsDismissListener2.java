/*
 * Dialog dismiss listener that tells its preferences activity, through the static
 * setDialogShowing, that its dialog is no longer showing.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class PrefsDismissListener2 implements DialogInterface.OnDismissListener {

    public final EHSPrefsActivity activity;

    public PrefsDismissListener2(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Android runs this on every dismissal, including cancel, so the flag resets however the
        // dialog closes.
        EHSPrefsActivity.setDialogShowing(activity, false);
    }
}
