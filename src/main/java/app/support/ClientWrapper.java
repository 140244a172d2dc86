/*
 * Adapts a LocationServiceClient2 to ClientConnection. disconnect passes the wrapped client to the
 * static onDisconnect, and getService returns the client's remote service cast to zzao, so any
 * other service type fails with ClassCastException.
 */
package app.support;

import android.os.DeadObjectException;
import android.os.IInterface;

import com.google.android.gms.internal.location.zzao;

public final class ClientWrapper implements ClientConnection {
    public final LocationServiceClient2 client;

    public ClientWrapper(LocationServiceClient2 client) {
        this.client = client;
    }

    @Override
    public final void disconnect() {
        LocationServiceClient2.onDisconnect(client);
    }

	@Override
	public final IInterface getService() throws DeadObjectException {
        return (zzao) client.getRemoteService();
	}
}
