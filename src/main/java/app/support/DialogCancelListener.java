package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.ToolsActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public final AdminPrivHolder owner;

    public DialogCancelListener(AdminPrivHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface addSenseDialog, int which)
    {
        ToolsActivity.adminPrivSettingsChanged = false;
        addSenseDialog.cancel();
    }
}
