package app.support;

import android.os.Bundle;

/**
 * Forwards connection callbacks to a SignInClientFactory, updating its state under its lock.
 */
public final class ClientCallbackAdapter implements ConnectionListener {

    public final SignInClientFactory client;

    public ClientCallbackAdapter(SignInClientFactory client) {
        this.client = client;
    }

    public ClientCallbackAdapter(SignInClientFactory client, ConstructorTag tag) {
        this(client);
    }

    /**
     * This method is called when the client/callbacks connected to the service is successful
     */
    @Override
    public final void onConnected(Bundle bundle) {
        SignInClientFactory.getLock(client).lock();
        try {
            SignInClientFactory.setStatus(client, OperationStatus.SUCCESS);
            SignInClientFactory.signalAll(client);
        } finally {
            SignInClientFactory.getLock(client).unlock();
        }
    }

    /**
     * This method is called when the client\callback connection to the service is suspended
     */
    @Override
    public final void onConnectionSuspended2(int i, boolean forSystemDisconnection) {
        SignInClientFactory.getLock(client).lock();
        try {
            if (SignInClientFactory.isRetrying(client)) {
                SignInClientFactory.setRetrying(client, false);
                SignInClientFactory.retrySuspended(client, i, forSystemDisconnection);
                return;
            }
            SignInClientFactory.setRetrying(client, true);
            SignInClientFactory.getListener(client).onConnectionSuspended(i);
        } finally {
            SignInClientFactory.getLock(client).unlock();
        }
    }

    /**
     * This method is called when the client\callbacks connection fails
     */
    @Override
    public final void onConnectionFailed(OperationStatus connectionResult) {
        SignInClientFactory.getLock(client).lock();
        try {
            SignInClientFactory.setStatus(client, connectionResult);
            SignInClientFactory.signalAll(client);
        } finally {
            SignInClientFactory.getLock(client).unlock();
        }
    }
}
