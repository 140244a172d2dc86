/*
 * Remote call that asks a LocationServiceClient to start updates for the stored location request.
 * The callback is registered through TrackedRegistry on the looper from LooperHelper, and a zzac
 * wrapping this object serves as the reply callback.
 */
package app.support;

import android.os.RemoteException;

import com.google.android.gms.internal.location.zzac;

public final class RemoteRequest extends TypedAdapter {
    public final LocationRequestConfig listener;
    public final LocationUpdateCallback requestKey;

    /**
     * The task completion source goes to TypedAdapter; the provider client argument is not kept.
     */
    public RemoteRequest(MainThreadCheckedTransformer fusedLocationProviderClient, AbstractController taskCompletionSource, LocationRequestConfig locationRequest, LocationUpdateCallback locationCallback) {
        super(taskCompletionSource);
        this.listener = locationRequest;
        this.requestKey = locationCallback;
    }

    @Override
    public final void execute3(Marker7 client) throws RemoteException {
        // The client passed in is treated as a LocationServiceClient; any other type fails with
        // ClassCastException.
        LocationServiceClient service = (LocationServiceClient) client;
        zzac callback = new zzac(this);
        service.requestLocationUpdates(this.listener, TrackedRegistry.trackOn(this.requestKey, LooperHelper.ensureLooper(), LocationUpdateCallback.class.getSimpleName()), callback);
    }
}
