/*
 * Dialog button handler that does only one thing, clearing the activity's password-dialog-open
 * flag, whatever button index it receives.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.ToolsActivity;

public class ToolsDialogClickListener implements DialogInterface.OnClickListener {
	public final ToolsActivity activity;
	
	public ToolsDialogClickListener(ToolsActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Reset our dialog state flag
		ToolsActivity.setPasswordDialogOpen(activity, false);
	}
}
