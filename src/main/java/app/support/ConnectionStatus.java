package app.support;

import android.os.Bundle;

/**
 Reports the connection state of the given {@linkplain ConnectionManager}.
 extras are not supported.

 */
public final class ConnectionStatus implements ConnectionState {

    public final ConnectionManager client;

    public ConnectionStatus(ConnectionManager client) {
        this.client = client;
    }

    @Override
    public boolean isConnected() {
        return client.isActive();
    }

    @Override
    public Bundle getExtras() {
        return null;
    }

}
