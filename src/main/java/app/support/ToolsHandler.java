/*
 * Android Handler built from a ToolsActivity; neither the constructor nor handleMessage contains
 * any statements, so messages are ignored.
 */
package app.support;

import android.os.Handler;
import android.os.Message;

import com.symbol.enterprisehomescreen.ToolsActivity;

/** A handler of messages.*/
public class ToolsHandler extends Handler
{
    public ToolsHandler(ToolsActivity toolsActivity) {
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
