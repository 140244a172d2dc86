/*
 * Wraps a platform media browser object built in the constructor and, once the browser supplies
 * its extras, opens a Messenger channel to the browser service. connect and disconnect forward to
 * MediaBrowserHelper. onHide reads the service binder and session binder from the extras and sets
 * serviceClient, replyMessenger and transportControls; onShow clears all three. onLoadChildren
 * accepts results only from the current replyMessenger and routes each one through the
 * subscriptions map to a single callback. getSession returns the session-backed holder set by
 * onHide, or builds and caches one from the browser's token.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.session.IMediaSession;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.core.app.BundleCompat;

import java.util.List;

public class MediaControllerImpl implements ConnectionStateCallbacks,
        ServiceCallbacks, InternalConnectionListener {
    /**
     * Opaque browser handle returned by MediaBrowserHelper.createBrowser; every browser operation
     * in this class passes it back to that helper.
     */
    public final Object controllerObj;
    /**
     * Handler behind replyMessenger; onHide gives it the messenger and onShow sets it back to
     * null.
     */
    public final CallbackHandler2 callbackHandler = new CallbackHandler2(this);
    /**
     * Copy of the caller's extras plus one extra int entry, handed both to the platform browser
     * and to the ServiceMessenger.
     */
    public final Bundle rootHints;
    public final ArrayMap<String, SessionRegistry> subscriptions = new ArrayMap<>();
    public final Context context;
    /**
     * serviceClient and replyMessenger are set together in onHide and cleared together in onShow;
     * a null serviceClient means no Messenger channel to the service is open.
     */
    public ServiceMessenger serviceClient;
    public Messenger replyMessenger;
    /**
     * Cached session holder: onHide may replace it with one bound to the service's session binder,
     * and onShow clears it so getSession rebuilds it.
     */
    public MediaSessionHolder transportControls;

    public MediaControllerImpl(Context context, ComponentName serviceComponent, BrowserConnection callback, Bundle extras) {
        this.context = context;
        // The extras are copied, so the putInt below leaves the caller's Bundle unchanged; null
        // extras give an empty Bundle.
        if (extras != null) {
            this.rootHints = new Bundle(extras);
        } else {
            this.rootHints = new Bundle();
        }

        this.rootHints.putInt(AppHelper.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffffd7aa)), 1);
        callback.setInternalConnectionCallback(this);
        this.controllerObj = MediaBrowserHelper.createBrowser(context, serviceComponent, callback.mConnectionCallbackObj, this.rootHints);
    }

    @Override
    public void connect() {
        MediaBrowserHelper.connectBrowser(controllerObj);
    }

    @Override
    public void disconnect() {
        // The service is told about the disconnect only when onHide opened a channel; a
        // RemoteException there is only logged at info level, and the platform browser is
        // disconnected afterwards either way.
        if (this.serviceClient != null) {
            if (this.replyMessenger != null) {
                try {
                    this.serviceClient.requestDisconnect(this.replyMessenger);
                } catch (RemoteException broken) {
                    String tag = CryptoUtil.decodeStringShifted("", (short) (SeededRandom.nextInt() ^ 0xffffaf71));
                    // decode the log message in place
                    short key = (short) (SeededRandom.nextInt() ^ 0xffffe6a6);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        short[] keys = KeyTable.keys;
                        chars[count] = codec.encode(value - (keys[count % keys.length] ^ key + count));
                        count++;
                    }
                    Log.i(tag, new String(chars, 0, count));
                }
            }
        }

        MediaBrowserHelper.disconnectBrowser(controllerObj);
    }

    @Override
    public MediaSessionHolder getSession() {
        // Built lazily from the browser's token; a holder already set by onHide, which also
        // carries the session binder, is returned unchanged.
        if (this.transportControls == null) {
            this.transportControls = MediaSessionHolder.wrap(MediaBrowserHelper.getSessionToken2(this.controllerObj));
        }

        return this.transportControls;
    }

    @Override
    public void onHide() {
        Bundle extraData = MediaBrowserHelper.getBrowserExtras(this.controllerObj);
        // With null extras no binder can be read, so all connection state stays as it was.
        if (extraData == null) {
            return;
        } else {
            // decode the version key in place; the value read is not used
            short first = (short) (RandomSource2.nextInt() ^ 0xffffecf0);
            short second = (short) (RandomSource2.nextInt() ^ 0xffffaf5f);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[count] = codec.encode(codec.decode(codePoint) - (first + count) - second);
                count++;
            }
            extraData.getInt(new String(chars, 0, count), 0);
            // The service binder is read from the extras under a key from
            // ZipCrcChecker.decodeAddShift; when it is absent, serviceClient and replyMessenger
            // keep their previous values.
            IBinder serviceBinder = BundleCompat.getBinder(extraData, ZipCrcChecker.decodeAddShift("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffdaa2), (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff921c)));
            if (serviceBinder != null) {
                this.serviceClient = new ServiceMessenger(serviceBinder, this.rootHints);
                // The reply Messenger wraps callbackHandler, so service replies arrive on that
                // handler; onLoadChildren later compares callers against this same instance by
                // reference.
                this.replyMessenger = new Messenger(this.callbackHandler);
                this.callbackHandler.setMessenger(this.replyMessenger);

                try {
                    // A RemoteException here is only logged; the channel fields stay set.
                    this.serviceClient.sendPackageInfo(this.context, this.replyMessenger);
                } catch (RemoteException ignored) {
                    // decode the log tag in place
                    short key = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff8fbd);
                    int[] tagChars = new int["".length()];
                    CodePointReader tagReader = new CodePointReader("");
                    int tagLength = 0;
                    while (tagReader.hasNext()) {
                        int codePoint = tagReader.next();
                        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        short[] keys = KeyTable.keys;
                        tagChars[tagLength] = codec.encode((keys[tagLength % keys.length] ^ key + key + tagLength) + value);
                        tagLength++;
                    }
                    Log.i(new String(tagChars, 0, tagLength), TextCodec.decodeStringSubKeyed("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffff6a6), (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffbc21)));
                }
            }

            // decode the session binder key in place
            short sessionKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffb317);
            int[] sessionChars = new int["".length()];
            CodePointReader sessionReader = new CodePointReader("");
            int sessionLength = 0;
            while (sessionReader.hasNext()) {
                int codePoint = sessionReader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                sessionChars[sessionLength] = codec.encode(codec.decode(codePoint) - (sessionKey + sessionKey + sessionLength));
                sessionLength++;
            }
            // The session binder is looked up independently of the service binder, so a
            // session-backed holder can be installed even when no channel was opened; it replaces
            // any holder cached by getSession.
            IMediaSession sessionBinder = IMediaSession.Stub.asInterface(BundleCompat.getBinder(extraData, new String(sessionChars, 0, sessionLength)));
            if (sessionBinder != null) {
                this.transportControls = MediaSessionHolder.wrapWithSession(MediaBrowserHelper.getSessionToken2(this.controllerObj), sessionBinder);
            }

        }
    }

    @Override
    public void onShow() {
        // After this reset, results from the old messenger fail the reference check in
        // onLoadChildren, and getSession builds a fresh holder.
        this.serviceClient = null;
        this.replyMessenger = null;
        this.transportControls = null;
        this.callbackHandler.setMessenger(null);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onConnect(Messenger listenerMessenger, String browserId, MediaSessionHolder controller, Bundle extras) {
    }

    @Override
    public void onDisconnect(Messenger listenerMessenger) {
    }

    @Override
    public void onLoadChildren(Messenger caller, String parentId, List children, Bundle options, Bundle notifyChildrenChangedOptions) {
        // Reference comparison: only results that arrive through the messenger from the latest
        // onHide are handled; after onShow, replyMessenger is null and any non-null caller is
        // ignored.
        if (this.replyMessenger == caller) {
            SessionRegistry subscriptionCallbacks = this.subscriptions.get(parentId);
            // A parent id with no subscription record drops the result; it is logged only when
            // MediaBrowserWrapper.DEBUG is set.
            if (subscriptionCallbacks == null) {
                if (MediaBrowserWrapper.DEBUG) {
                    StringBuilder builder = new StringBuilder();
                    // decode the log message prefix in place
                    short first = (short) (KeyProviderA.nextInt() ^ 0x227f);
                    short second = (short) (KeyProviderA.nextInt() ^ 0x5caa);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        short[] keys = KeyTable.keys;
                        chars[count] = codec.encode((keys[count % keys.length] ^ first + first + count * second) + value);
                        count++;
                    }
                    String message = builder.append(new String(chars, 0, count)).append(parentId).toString();
                    // decode the log tag in place
                    short tagBase = (short) (EntropySource.nextInt() ^ 0x4663);
                    short tagStep = (short) (EntropySource.nextInt() ^ 0x657a);
                    int[] tagChars = new int["".length()];
                    CodePointReader tagReader = new CodePointReader("");
                    int tagLength = 0;
                    while (tagReader.hasNext()) {
                        int codePoint = tagReader.next();
                        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        short[] keys = KeyTable.keys;
                        tagChars[tagLength] = codec.encode(value - (keys[tagLength % keys.length] ^ tagLength * tagStep + tagBase));
                        tagLength++;
                    }
                    Log.d(new String(tagChars, 0, tagLength), message);
                }

            } else {
                // findSession chooses from the record using the options; a null result drops the
                // call.
                BrowserServiceBase callback = subscriptionCallbacks.findSession(options);
                if (callback != null) {
                    // The dispatch depends on which values are null: both present calls
                    // onLoadChildren; children null with options present calls onCustomAction;
                    // options null with children present calls onChildrenLoaded; both null calls
                    // onUnsubscribe.
                    if (options == null) {
                        if (children == null) {
                            callback.onUnsubscribe(parentId);
                        } else {
                            callback.onChildrenLoaded(parentId, children);
                        }
                    } else if (children == null) {
                        callback.onCustomAction(parentId, options);
                    } else {
                        callback.onLoadChildren(parentId, children, options);
                    }
                }

            }
        }
    }
}
