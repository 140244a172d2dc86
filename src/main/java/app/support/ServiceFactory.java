/*
 * Abstract ItemProvider whose subclasses build a ServiceClient2 of type T from a context, a
 * looper, client settings, options of type O and both connection listeners.
 */
package app.support;

import android.content.Context;
import android.os.Looper;

public abstract class ServiceFactory<T extends ServiceClient2, O> extends ItemProvider<T, O> {
    public abstract T createService(Context context, Looper looper, ClientSettings clientSettings, O options, ConnectionCallbacks2 connectionCallbacks2, OnConnectionFailedListener onConnectionFailedListener);
}
