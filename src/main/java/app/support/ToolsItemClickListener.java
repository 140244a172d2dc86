/*
 * Dialog choice listener that stores the tapped entry of the activity's externalFolders as its
 * selectedFolder.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.ToolsActivity;

public class ToolsItemClickListener implements DialogInterface.OnClickListener {
    public final ToolsActivity activity;

    public ToolsItemClickListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is used as the list index, so it must lie within externalFolders or get throws.
        this.activity.selectedFolder = this.activity.externalFolders.get(which);
    }
}
