/*
 * Media controller front end built from a session holder. The constructor gets a controller token
 * from the bridge and, when the holder has no session yet, sends a command whose result goes to a
 * BundleResultReceiver. Key events and commands go to the bridge with that token. Callbacks queued
 * in pendingCallbacks are wrapped and registered once the session exists.
 */
package app.support;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MediaControllerHelper implements KeyEventHandler {
    public final Object lock = new Object();
    public final MediaSessionHolder session;
    public final Object token;
    public final List<MediaControllerCallback> pendingCallbacks = new ArrayList<>();
    /**
     * Maps each registered caller callback to the wrapper that was registered with the session.
     */
    public HashMap<MediaControllerCallback, ExtraCallback> callbacks = new HashMap<>();

    public MediaControllerHelper(Context context, MediaSessionHolder session) throws RemoteException {
        this.session = session;
        token = MediaControllerBridge.callCreateMediaControllerOnService(context, session.getObject());
        // A null token fails construction with a RemoteException, so no instance exists without a
        // token.
        if (token == null) throw new RemoteException();
        if (this.session.getSession() == null)
            requestSessionInfo();
    }

    /**
     * Wrapper registered with the session for a caller's callback; each overridden notification
     * throws AssertionError, so none of them may be delivered through this wrapper.
     */
    public static class ExtraCallback extends MediaControllerCallback.StubCompat {
        public ExtraCallback(MediaControllerCallback callback) {
            super(callback);
        }

        @Override
        public void onExtrasChanged(Bundle event) throws RemoteException {
            throw new AssertionError();
        }

        @Override
        public void onStateChanged(ParcelableBundle state) throws RemoteException {
            throw new AssertionError();
        }

        @Override
        public void onQueueChanged(List<ParcelData> queue) throws RemoteException {
            throw new AssertionError();
        }

        @Override
        public void onQueueTitleChanged(CharSequence queueTitle) throws RemoteException {
            throw new AssertionError();
        }

        @Override
        public void onMetadataChanged(ParcelableState metadata) throws RemoteException {
            throw new AssertionError();
        }

        @Override
        public void onSessionDestroyed() throws RemoteException {
            throw new AssertionError();
        }
    }

    @Override
    public boolean handleKeyEvent(KeyEvent keyEvent) {
        return MediaControllerBridge.dispatchButtonEvent(token, keyEvent);
    }

    public void sendCommand(String command, Bundle params, ResultReceiver resultReceiver) {
        MediaControllerBridge.sendCommand2(token,command,params,resultReceiver);
    }

    private void requestSessionInfo() {
        BundleResultReceiver cb = new BundleResultReceiver(this);
        short s = (short)(MersenneTwister.nextInt() ^ 7814);
        int[] n = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int n2 = 0;
        while(stringCursor.hasNext()) {
            int n3 = stringCursor.nextChar();
            CharacterHandler characterHandler = CharacterHandler.forCode(n3);
            n[n2] = characterHandler.mapIn(characterHandler.mapOut(n3) - (s + s + s + n2));
            ++n2;
        }
        // The result comes back through BundleResultReceiver, which holds this helper.
        sendCommand(new String(n, 0, n2),null,cb);
    }

    public void registerPendingCallbacks() {
        // Does nothing until the session is present; queued callbacks wait for a later call.
        if (session.getSession() == null) return;
        for (MediaControllerCallback cb : pendingCallbacks) {
            ExtraCallback mediaControllerCallback = new ExtraCallback(cb);
            callbacks.put(cb, mediaControllerCallback);
            // Storing the wrapper on the callback and in the map ties the two objects together.
            cb.stubCallback = mediaControllerCallback;
            try {
                session.getSession().registerCallback(mediaControllerCallback);
            } catch (RemoteException remoteException) {
                Log.e(AppHelper.decodeString("", (short) (RandomSource.nextSeed() ^ 0x346b)), CryptoUtil.decodeStringShifted("", (short) (KeyProviderA.nextInt() ^ 8560)), remoteException);
                // A failed registration is logged and stops the loop; the list is still cleared
                // below, so callbacks after the failing one are dropped.
                break;
            }
            // Posted only after a registration succeeds.
            cb.postMessage(13, null, null);
        }
        pendingCallbacks.clear();
    }
}
