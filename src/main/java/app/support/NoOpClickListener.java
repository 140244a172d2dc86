/*
 * Dialog click listener whose constructor ignores its ToolsActivity and whose onClick does
 * nothing, so a press runs no action of its own.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.ToolsActivity;

public class NoOpClickListener implements DialogInterface.OnClickListener
{
	public NoOpClickListener(ToolsActivity toolsActivity)
	{		
	}
	
	public void onClick(DialogInterface dialog, int id)
	{
    }
}
