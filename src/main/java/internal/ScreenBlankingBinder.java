package internal;

import android.os.Binder;

import com.symbol.enterprisehomescreen.ScreenBlankingService;

/**
 * Binder handed to clients bound to the screen blanking service.
 */
public class ScreenBlankingBinder extends Binder {
    public final ScreenBlankingService service;

    public ScreenBlankingBinder(ScreenBlankingService service) {
        this.service = service;
    }
}
