/*
 * Dialog click handler that cancels the dialog for whichever button was pressed; the host activity
 * given to the constructor is not kept.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class CancelDialogListener2 implements DialogInterface.OnClickListener {
    public CancelDialogListener2(HomeScreenActivity host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
