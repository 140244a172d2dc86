/*
 * When the dialog is confirmed, copies the activity's selectedFolder into the static
 * ToolsActivity.EXPORT_FOLDER and then starts the config export.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.ToolsActivity;

// Handler pro potvrzení dialogu
public class ExportFolderDialogListener implements DialogInterface.OnClickListener {

    public final ToolsActivity activity;

    public ExportFolderDialogListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button routed to this listener starts the
        // export.
        ToolsActivity.EXPORT_FOLDER = activity.selectedFolder;
        ToolsActivity.startConfigExport(activity);
    }
}
