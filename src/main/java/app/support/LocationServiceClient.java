/*
 * Location client that adds settings queries and location-update registration to
 * LocationServiceClient2. A settings query goes straight to the bound service after a connection
 * check. Update requests and removals go through a LocationRegistry built over the service holder.
 * disconnect clears all registrations and mock mode while still connected, then lets the base
 * class disconnect.
 */
package app.support;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.internal.location.zzao;
import com.google.android.gms.internal.location.zzbc;

public final class LocationServiceClient extends LocationServiceClient2 {
    public final LocationRegistry locationHelper;

    public LocationServiceClient(Context context, Looper looper, ConnectionCallbacks2 connectionCallbacks2, OnConnectionFailedListener onConnectionFailedListener2, String str, ClientSettings clientSettings) {
        super(context, looper, connectionCallbacks2, onConnectionFailedListener2, str, clientSettings);
        // serviceHolder comes from the base class, and the registry uses it to reach the service.
        this.locationHelper = new LocationRegistry(context, serviceHolder);
    }

    public final void sendLocationRequest(SettingsQuery settingsQuery, ResultCallback<ResolveResult> resultCallback, String str) throws RemoteException {
        // The connection check runs before the null checks on the arguments.
        checkConnected();
        Checks.checkArgument(settingsQuery != null, ShiftDecoder.unmask("", (short) (CipherSalt.value() ^ 0xffffe805)));
        Checks.checkArgument(resultCallback != null, TableDecoder.decode("", (short) (CipherMask.value() ^ 0x2bab)));
        // The result callback is wrapped before being passed to the service together with str.
        zzbc listener = new zzbc(resultCallback);
        ((zzao) getService()).kvt(settingsQuery, listener, str);
    }

    public final void requestLocationUpdates(LocationRequestConfig config, TrackedResource<LocationCallback> callback, zzaj zzaj) throws RemoteException {
        // Locks the registry, which is the same monitor disconnect holds, so a new registration
        // cannot interleave with teardown.
        synchronized (this.locationHelper) {
            this.locationHelper.requestUpdates(config, callback, zzaj);
        }
    }

    public final void removeLocationUpdates(ClientKey<LocationCallback> key, zzaj zzaj) throws RemoteException {
        locationHelper.removeRequests(key, zzaj);
    }

    @Override
    public final void disconnect() {
        synchronized (locationHelper) {
            // Cleanup runs only while connected. Any exception is logged and swallowed, so
            // super.disconnect is still reached.
            if (isConnected()) {
                try {
                    locationHelper.removeAll();
                    locationHelper.disableMockMode();
                } catch (Exception e) {
                    Log.e(KeyDecoder.unmask("", (short) (CipherBase.value() ^ 0x512f)),
                            TableDecoder.unmask("", (short) (CipherSeed.value() ^ 0xffffc3ea)), e);
                }
            }
            // This call stays inside the synchronized block, so no request can register between
            // cleanup and the base disconnect.
            super.disconnect();
        }
    }
}
