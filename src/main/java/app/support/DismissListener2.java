/*
 * Dialog click listener that ignores the HomeScreenActivity it is given and dismisses the dialog
 * on any button press.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class DismissListener2 implements DialogInterface.OnClickListener {

    public DismissListener2(HomeScreenActivity homeScreenActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int n) {
        dialog.dismiss();
    }
}
