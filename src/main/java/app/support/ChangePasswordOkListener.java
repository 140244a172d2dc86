package app.support;

import android.content.DialogInterface;
import android.widget.EditText;

import com.symbol.enterprisehomescreen.ToolsActivity;

/**
 * OK button of the change password dialog: writes the entered password to the config.
 */
public class ChangePasswordOkListener implements DialogInterface.OnClickListener {
    public final ToolsActivity activity;
    public final EditText input;

    public ChangePasswordOkListener(ToolsActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToolsActivity.changePassword(activity, input.getText().toString());
    }
}
