/*
 * Dialog click listener with an empty onClick; the constructor accepts a preferences activity but
 * keeps no reference to it.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class PrefsDismissListener implements DialogInterface.OnClickListener {

    public PrefsDismissListener(final EHSPrefsActivity prefsActivity) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }

}
