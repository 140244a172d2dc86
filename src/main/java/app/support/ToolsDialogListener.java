/*
 * Dialog click listener that does nothing on any click; the ToolsActivity passed to the
 * constructor is not stored.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.ToolsActivity;

public class ToolsDialogListener implements DialogInterface.OnClickListener {
    public ToolsDialogListener(ToolsActivity c){

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
