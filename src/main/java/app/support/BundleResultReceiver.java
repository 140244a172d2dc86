/*
 * Receives a result bundle for a MediaControllerHelper and connects the media session binder it
 * carries to the helper's session. The helper is held only weakly, so a result that arrives after
 * the helper is gone is dropped. Under the helper's lock, the receiver extracts the binder, passes
 * the extras bundle to the session, and then registers the callbacks that were waiting.
 */
package app.support;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.session.IMediaSession;

import androidx.core.app.BundleCompat;

import java.lang.ref.WeakReference;

public class BundleResultReceiver extends ResultReceiver {

    /**
     * Weak so that this receiver does not keep the helper reachable; onReceiveResult checks for
     * null before any use.
     */
    public WeakReference<MediaControllerHelper> ref;

    public BundleResultReceiver(MediaControllerHelper controller) {
        // With a null Handler, ResultReceiver runs onReceiveResult on the thread that delivers the
        // result instead of posting it to a looper.
        super(null);

        ref = new WeakReference<>(controller);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        MediaControllerHelper controller = ref.get();

        if (controller == null || resultData == null) {
            return;
        }

        // The binder, the extras and the callback registration are all applied under the helper's
        // lock, so other code that holds that lock sees either none of these steps or all of them.
        synchronized (controller.lock) {
            // The binder key is built one character at a time: each code is mapped out, offset by
            // the key XOR its index, and mapped back in.
            short key = (short) (RandomSource2.nextInt() ^ 0xffffe9c1);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                chars[length] = handler.mapIn((key ^ length) + handler.mapOut(code));
                length++;
            }
            controller.session.setSession(IMediaSession.Stub.asInterface(BundleCompat.getBinder(
                    resultData, new String(chars, 0, length))));
            controller.session.handleExtras(
                    resultData.getBundle(AppHelper.decodeStringAlt("",
                            (short) (KeyProviderA.getKey() ^ 0x71e))));
            // Runs last so that the pending callbacks attach to the session that was just set.
            controller.registerPendingCallbacks();
        }
    }

}
