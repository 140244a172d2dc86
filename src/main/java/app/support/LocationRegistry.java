package app.support;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.internal.location.zzao;
import com.google.android.gms.internal.location.zzat;
import com.google.android.gms.internal.location.zzaw;
import com.google.android.gms.internal.location.zzax;

import java.util.HashMap;
import java.util.Map;

public final class LocationRegistry {
    public final ServiceAccessor<zzao> client;
    public final Map<ClientKey<LocationCallback>, zzax> requestsByKey = new HashMap<>();
    public final Map<ClientKey<Object>, zzaw> listenersByKey = new HashMap<>();
    public final Map<ClientKey<EmptyCallbacks>, zzat> pendingByKey = new HashMap<>();
    public boolean connected = false;

    public LocationRegistry(Context context, ServiceAccessor<zzao> client) {
        this.client = client;
    }

    private final zzax getOrCreateRequest(GmsClientBase<LocationCallback> clientBase) {
        synchronized (this.requestsByKey) {
            zzax request = (zzax) this.requestsByKey.get(clientBase.getListenerKey());
            if (request == null) {
                request = new zzax(clientBase);
            }
            this.requestsByKey.put(clientBase.getListenerKey(), request);
            return request;
        }
    }

    public final void requestUpdates(LocationRequestConfig request, GmsClientBase<LocationCallback> key, zzaj listener) throws RemoteException {
        this.client.checkConnected();
        IInterface callback = getOrCreateRequest(key);
        zzao provider = this.client.getService();
        LocationRequestInternal internal = LocationRequestInternal.fromRequest(request);
        IBinder callbackBinder = callback.asBinder();
        IBinder listenerBinder = listener != null ? listener.asBinder() : null;
        provider.zvt(new LocationUpdateRequest(1, internal, callbackBinder, null, null, listenerBinder));
    }

    public final void setMockMode(boolean isMocked) throws RemoteException {
        this.client.checkConnected();
        this.client.getService().svt(isMocked);
        this.connected = isMocked;
    }

    public final void removeAll() throws RemoteException {
        synchronized (this.requestsByKey) {
            for (zzax listenerKey : this.requestsByKey.values()) {
                if (listenerKey != null) {
                    this.client.getService().zvt(LocationUpdateRequest.forRemoval(listenerKey, null));
                }
            }
            this.requestsByKey.clear();
        }
        synchronized (this.pendingByKey) {
            for (zzat requestKey : this.pendingByKey.values()) {
                if (requestKey != null) {
                    this.client.getService().zvt(LocationUpdateRequest.forRemoval(requestKey, null));
                }
            }
            this.pendingByKey.clear();
        }
        synchronized (this.listenersByKey) {
            for (zzaw listenerKey2 : this.listenersByKey.values()) {
                if (listenerKey2 != null) {
                    this.client.getService().evt(new LocationRequestParcel(2, null, listenerKey2.asBinder(), null));
                }
            }
            this.listenersByKey.clear();
        }
    }

    public final void removeRequests(ClientKey<LocationCallback> key, zzaj listener) throws RemoteException {
        this.client.checkConnected();
        short tab = (short)(RandomSource2.nextInt() ^ 0xfffffc4a);
        Checks.checkNotNull(key, AppHelper.decodeString("=clXdb^\u001bjrjk mkvxjtlz)up\u0006", tab));
        synchronized (this.requestsByKey) {
            zzax removed = (zzax) this.requestsByKey.remove(key);
            if (removed != null) {
                removed.GF();
                this.client.getService().zvt(LocationUpdateRequest.forRemoval(removed, listener));
            }
        }
    }

    public final void disableMockMode() throws RemoteException {
        if (this.connected) {
            setMockMode(false);
        }
    }
}
