/*
 * Self-rescheduling task that refreshes the WirelessInfo and then reposts itself on the handler
 * with a 3000 ms delay. Polling continues until its callbacks are removed from the handler.
 */
package app.support;

import android.os.Handler;

import com.symbol.enterprisehomescreen.WirelessInfo;

public class WirelessPoller implements Runnable {
    public final WirelessInfo info;
    public final Handler handler;

    public WirelessPoller(WirelessInfo info, Handler handler) {
        this.info = info;
        this.handler = handler;
    }

    @Override
    public void run() {
        WirelessInfo.refresh(info);
        // The repost happens after the refresh, so the interval is counted from the end of each
        // refresh; a refresh that throws ends the cycle.
        handler.postDelayed(this, 3000);
    }
}
