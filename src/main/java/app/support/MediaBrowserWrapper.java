/*
 * Wraps a media browser connection and picks an implementation class by the running API level.
 * connect, disconnect and getSessionToken all pass straight to that implementation.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

public final class MediaBrowserWrapper {
    /**
     * Debug logging is on only when the platform reports DEBUG as loggable for this tag.
     */
    public static final boolean DEBUG = Log.isLoggable(CryptoUtil.decodeStringShifted("", (short) (ConstKeyV.nextInt() ^ 0xffff8d74)), Log.DEBUG);
    public final ConnectionManager4 impl;

    public MediaBrowserWrapper(Context context, ComponentName serviceComponent,
                        SessionCallback callback, Bundle rootHints) {
        // Checked from the highest level down: 26 and above, then 23 to 25, then 21 to 22, and
        // everything older gets Connection.
        if (Build.VERSION.SDK_INT >= 26) {
            impl = new ServiceConnectionHelper(context, serviceComponent, callback, rootHints);
        } else if (Build.VERSION.SDK_INT >= 23) {
            impl = new BrowserClient(context, serviceComponent, callback, rootHints);
        } else if (Build.VERSION.SDK_INT >= 21) {
            impl = new MediaControllerImpl(context, serviceComponent, callback, rootHints);
        } else {
            impl = new Connection(context, serviceComponent, callback, rootHints);
        }
    }

    public void connect() {
        impl.connect();
    }

    public void disconnect() {
        impl.disconnect();
    }

    public MediaSessionHolder getSessionToken() {
        return impl.getSession();
    }
}
