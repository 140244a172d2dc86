/*
 * Wraps MediaController behind Object-typed parameters and results, so callers hold session tokens
 * and controllers as plain Objects and each method casts them back. Passing the wrong type fails
 * with a ClassCastException at the cast.
 */
package app.support;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.KeyEvent;

/**
 *  Helper methods for creating and using a MediaController.
 */
public class MediaControllerBridge {
    public static Object createController(Context context, Object sessionToken) {
        return new MediaController(context, (MediaSession.Token) sessionToken);
    }

    /**
     * The callback is wrapped in a MediaCallbackProxy and handed back as Object, like the
     * controller.
     */
    public static Object wrapCallback(MediaCallback callback) {
        return new MediaCallbackProxy<>(callback);
    }

    public static boolean dispatchButtonEvent(Object mediaController, KeyEvent event) {
        return ((MediaController) mediaController).dispatchMediaButtonEvent(event);
    }

    public static void sendCommand2(Object mediaController, String command, Bundle extras,
                                   ResultReceiver resultCallback){
        ((MediaController) mediaController).sendCommand(command, extras, resultCallback);
    }
}
