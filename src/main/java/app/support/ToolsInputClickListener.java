/*
 * Dialog button handler that reads the EditText's current text when pressed and starts a new
 * PrivilegeTask for the activity, passing the Editable as its execute parameter.
 */
package app.support;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import com.symbol.enterprisehomescreen.ToolsActivity;

public class ToolsInputClickListener implements DialogInterface.OnClickListener {
	public final ToolsActivity activity;
	public final EditText input;
	
	public ToolsInputClickListener(ToolsActivity activity, EditText input){
		this.activity = activity;
		this.input = input;
	}
	
	public void onClick(DialogInterface dialog, int which) {
        // The text is read at click time, not when the listener is built, so it holds whatever was
        // typed before the button was pressed.
        Editable value = input.getText();
        
        // Hand the entered text to the background task
        new PrivilegeTask(activity, null).execute(value);
	}
}
