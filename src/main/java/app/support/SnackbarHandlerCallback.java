package app.support;

import android.os.Handler;
import android.os.Message;

/**
 * Dismisses a bar when the timeout message that {@link SnackbarManager} posted for it arrives.
 */
public class SnackbarHandlerCallback implements Handler.Callback {

    public final SnackbarManager manager;

    public SnackbarHandlerCallback(SnackbarManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 0) {
            this.manager.dismiss((WeakTargetHolder) message.obj);
            return true;
        }
        return false;
    }
}
