/*
 * Dialog button listener that cancels the dialog whichever button was pressed.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    /**
     * The activity argument is accepted but not stored.
     */
    public CancelDialogListener(final HomeScreenActivity _homeScreenActivity) {

    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

    }

};
