package app.support;

import android.os.Handler;
import android.os.Message;

import com.symbol.enterprisehomescreen.PinShortcutsPrefsActivity;

public class PinShortcutsHandler extends Handler {

    public PinShortcutsHandler(PinShortcutsPrefsActivity activity) {
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
