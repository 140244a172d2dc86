/*
 * Timer task that removes the screen-blanking overlay, marks it as hidden, and then cancels and
 * clears the service's blockUserTimer.
 */
package app.support;

import android.content.Context;
import android.util.Log;

import com.symbol.enterprisehomescreen.ScreenBlankingService;

import java.util.TimerTask;

public class OverlayRemovalTask extends TimerTask {
    public final ScreenBlankingService service;

    public OverlayRemovalTask(ScreenBlankingService

                                      screenBlankingService, Context context) {
        super();
        this.service = screenBlankingService;
    }

    @Override
    public void run() {
        // If removal throws, the exception is only logged and overlayVisible keeps its old value,
        // but the timer is still cancelled and nulled below.
        try {
            this.service.removeOverlay();
            this.service.overlayVisible = false;
        } catch (Exception e) {
            Log.d(ScreenBlankingService.TAG, e.getMessage());
        }
        if (this.service.blockUserTimer != null) {
            this.service.blockUserTimer.cancel();
        }
        this.service.blockUserTimer = null;
    }
}
