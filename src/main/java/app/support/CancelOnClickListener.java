/*
 * Dialog button listener that cancels the dialog it was clicked in.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.TitlebarIconPrefsActivity;

public class CancelOnClickListener implements DialogInterface.OnClickListener {
    /**
     * The activity argument is neither stored nor used.
     */
    public CancelOnClickListener(TitlebarIconPrefsActivity titlebarIconPrefsActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
