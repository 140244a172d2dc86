package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;

public class MediaBrowserHelper {
    public static Object newConnectionCallbacks(BrowserTarget connectionCallbacks) {
        return new BrowserConnectionCallback<>(connectionCallbacks);
    }

    public static Object newSessionCallbacks(EventListener callbacks) {
        return new SubscriptionCallbackAdapter<>(callbacks);
    }

    public static Object createBrowser(Context context, ComponentName playerComponentName,
                                       Object connectionCallbacks, Bundle rootHints) {
        return new MediaBrowser(context, playerComponentName,
                (MediaBrowser.ConnectionCallback) connectionCallbacks, rootHints);
    }

    public static void connectBrowser(Object browserObj) {
        ((MediaBrowser) browserObj).connect();
    }

    public static void disconnectBrowser(Object browserObj) {
        ((MediaBrowser) browserObj).disconnect();
    }

    public static Bundle getBrowserExtras(Object browserObj) {
        return ((MediaBrowser) browserObj).getExtras();
    }

    public static Object getSessionToken2(Object browserObj) {
        return ((MediaBrowser) browserObj).getSessionToken();
    }
}
