/*
 * Dialog click handler whose onClick is empty; the ToolsActivity passed to the constructor is not
 * stored.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.ToolsActivity;

public class NoOpDialogListener implements DialogInterface.OnClickListener {

    public NoOpDialogListener(ToolsActivity activity) {
        // Nothing to do.
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No-op.
    }
}
