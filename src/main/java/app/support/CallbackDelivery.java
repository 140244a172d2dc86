/*
 * Listener that passes the stored callback to each event, treating the event object as
 * EmptyCallbacks; closing does nothing.
 */
package app.support;

import com.google.android.gms.internal.location.zzat;

public final class CallbackDelivery implements StateListener3 {
    public final ParcelableConfig callback;
    /**
     * The zzat argument is not stored; only the callback is kept.
     */
    public CallbackDelivery(zzat client,ParcelableConfig callback){
        this.callback=callback;
    }
    @Override
    public final void onEvent(Object obj) {
        ((EmptyCallbacks) obj).handleFirst(this.callback);
    }
    @Override
    public final void onClosed() {
    }
}
