/*
 * Android Handler that keeps nothing from its WirelessInfo argument and does nothing with any
 * message.
 */
package app.support;

import android.os.Handler;
import android.os.Message;

import com.symbol.enterprisehomescreen.WirelessInfo;

public class WirelessHandler
    extends Handler
{

    public WirelessHandler(WirelessInfo wirelessinfo)
    {
    }

    // Messages are ignored.
    @Override
    public void handleMessage(Message message)
    {
    }
}
