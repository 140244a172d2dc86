/*
 * Dialog button listener that cancels its dialog, which runs any cancel listener set on it; the
 * activity argument is not kept.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class CancelOnClickListener2 implements DialogInterface.OnClickListener{
    public CancelOnClickListener2(HomeScreenActivity homeScreenActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
