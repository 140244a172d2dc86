/*
 * Base for media browser callbacks that picks a platform callback object by API level. From 26 up
 * it is a wrapped bundle forwarder, and from 21 to 25 it is session callbacks built around a paged
 * event forwarder. Below 21, platformCallback stays null. Subclasses override the empty hooks they
 * need.
 */
package app.support;

import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BrowserServiceBase {
    public final IBinder binder = new Binder();
    public Object platformCallback;
    public WeakReference<SessionRegistry> hostRef;

    public BrowserServiceBase() {
        if (Build.VERSION.SDK_INT >= 26) {
            this.platformCallback = ObjectWrappers.wrap(new BundleForwarder(this));
        } else if (Build.VERSION.SDK_INT >= 21) {
            this.platformCallback = MediaBrowserHelper.newSessionCallbacks(new PagedEventForwarder(this));
        }

    }

    public void onCustomAction(String action, Bundle extras) {
    }

    public void onChildrenLoaded(String parentId, List<ParcelableToken> children) {
    }

    public void onUnsubscribe(String id) {
    }

    public void onLoadChildren(String parentId, List<ParcelableToken> children, Bundle options) {
    }

}
