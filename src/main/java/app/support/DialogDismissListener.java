/*
 * Click listener that does nothing on click; the constructor argument is not stored.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.ToolsActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener
{
    /**
     * Constructor
     */
    public DialogDismissListener( ToolsActivity parent ) {
    }


    @Override
    public void onClick(DialogInterface dialog, int which)
    { }

}
