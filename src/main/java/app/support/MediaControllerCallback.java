/*
 * Base for receiving media session changes. On API 21 and up it wraps a WeakListener through
 * MediaControllerBridge into frameworkCallback; below 21 it creates StubCompat, an
 * IMediaControllerCallback binder stub. Binder calls and binderDied become Messages carrying a
 * numeric code and are posted to handler, and nothing is posted while handler is null. The stub
 * holds this object only weakly, so a remote reference does not keep it alive.
 */
package app.support;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.media.session.IMediaControllerCallback;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class MediaControllerCallback implements IBinder.DeathRecipient
{
    /**
     * Starts null; until it is assigned, postMessage drops every event.
     */
    public UiHandler handler;
    public IMediaControllerCallback stubCallback;
    /**
     * Exactly one of stubCallback and frameworkCallback is set, depending on the API level at
     * construction.
     */
    public Object frameworkCallback;

    public MediaControllerCallback() {
        if (Build.VERSION.SDK_INT >= 21) {
            frameworkCallback = MediaControllerBridge.wrapCallback(new WeakListener(this));
        } else {
            stubCallback = new StubCompat(this);
        }
    }

    @Override
    public void binderDied(){
        // Uses code 8, the same code StubCompat posts from CLt.
        postMessage(8, null, null);
    }

    /**
     * The empty defaults let subclasses override only the events they need.
     */
    public void onExtrasChanged(Bundle extras){}

    public void onPlaybackStateChanged(ParcelableBundle state){}

    public void onSessionDestroyed(){}

    public void onMetadataChanged(FiveIntHolder metadata){}

    public void onQueueTitleChanged(CharSequence metadata){}

    public void onQueueChanged(List<ParcelData> queue){}

    public void onSessionEvent(String event, Bundle extras){}

    public void onPlaybackInfoChanged(MediaStateSnapshot info){}

    /**
     * obj becomes Message.obj and data the message's Bundle; sendToTarget queues it on handler.
     */
    public void postMessage(int what, Object obj, Bundle data) {
        if (handler != null) {
            Message msg = handler.obtainMessage(what, obj);
            msg.setData(data);
            msg.sendToTarget();
        }
    }
    /**
     * Each override first reads the weak reference and does nothing if the callback has been
     * garbage-collected.
     */
    public static class StubCompat extends IMediaControllerCallback.Stub {
        public final WeakReference<MediaControllerCallback> mCallback;
        public StubCompat(MediaControllerCallback callback) {
            mCallback = new WeakReference<>(callback);
        }

        @Override
        public void CLt() throws RemoteException {
            MediaControllerCallback callback = mCallback.get();
            if (callback != null) {
                callback.postMessage(8, null, null);
            }
        }

        @Override
        public void bLt(boolean enabled) throws RemoteException { }

        @Override
        public void MLt(String event, Bundle extras) throws RemoteException {
            MediaControllerCallback callback = mCallback.get();
            if (callback != null) {
                // The event name goes in obj and the extras in the message Bundle; most other
                // codes carry their value in obj only.
                callback.postMessage(1, event, extras);
            }
        }

        @Override
        public void kLt(MediaStateSnapshot pi) throws RemoteException {
            MediaControllerCallback callback = mCallback.get();
            if (callback != null) {
                callback.postMessage(2, pi, null);
            }
        }
        @Override
        public void qLt(ParcelableBundle state) throws RemoteException {
            MediaControllerCallback callback = mCallback.get();
            if (callback != null) {
                callback.postMessage(3, state, null);
            }
        }
        @Override
        public void zLt(List<ParcelData> queue) throws RemoteException {
            MediaControllerCallback callback = mCallback.get();
            if (callback != null) {
                callback.postMessage(5, queue, null);
            }
        }

        @Override
        public void sLt(CharSequence title) throws RemoteException {
            MediaControllerCallback callback = mCallback.get();
            if (callback != null) {
                callback.postMessage(6, title, null);
            }
        }

        @Override
        public void NLt(boolean enabled) throws RemoteException {
            MediaControllerCallback callback = mCallback.get();
            if (callback != null) {
                // The boolean here, and the ints for codes 9 and 12, are autoboxed into
                // Message.obj.
                callback.postMessage(11, enabled, null);
            }
        }

        @Override
        public void mLt(int repeatMode) throws RemoteException {
            MediaControllerCallback callback = mCallback.get();
            if (callback != null) {
                callback.postMessage(9, repeatMode, null);
            }
        }

        @Override
        public void KLt(int shuffleMode) throws RemoteException {
            MediaControllerCallback callback = mCallback.get();
            if (callback != null) {
                callback.postMessage(12, shuffleMode, null);
            }
        }

        @Override
        public void YLt(Bundle extras) throws RemoteException {
            MediaControllerCallback callback = mCallback.get();
            if (callback != null) {
                callback.postMessage(7, extras, null);
            }
        }

        @Override
        public void gLt(ParcelableState metadata) throws RemoteException {
            MediaControllerCallback callback = mCallback.get();
            if (callback != null) {
                FiveIntHolder data = null;
                if (metadata != null) {
                    // Field order changes on the way in: the holder receives first, fifth, second,
                    // third, fourth, so its second argument comes from the fifth field. Null
                    // metadata posts null with code 4.
                    data = new FiveIntHolder(metadata.first, metadata.fifth, metadata.second, metadata.third, metadata.fourth);
                }
                callback.postMessage(4, data, null);
            }
        }
        @Override
        public void GLt() throws RemoteException {
            MediaControllerCallback callback = mCallback.get();
            if (callback != null) {
                callback.postMessage(13, null, null);
            }
        }
    }
}
