/*
 * Dialog click listener that ignores its activity argument and takes no action when clicked.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.ToolsActivity;

public class NoOpClickListener3 implements DialogInterface.OnClickListener {
    public NoOpClickListener3(ToolsActivity toolsActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
