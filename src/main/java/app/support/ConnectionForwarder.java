/*
 * Adapts a ConnectionHandler to the ConnectionCallbacks2 interface, passing the connection hint
 * bundle and the suspension cause straight through.
 */
package app.support;

import android.os.Bundle;

public final class ConnectionForwarder
        implements ConnectionCallbacks2 {

    /**
     * Every callback is delegated to this handler, which is fixed at construction. A null handler
     * would throw NullPointerException on the first event.
     */
    public final ConnectionHandler mConnectionCallbacks;

    /**
     * @param connectionCallbacks Connection callbacks to be forwarded
     */
    public ConnectionForwarder(ConnectionHandler connectionCallbacks) {
        mConnectionCallbacks = connectionCallbacks;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        mConnectionCallbacks.onConnected(connectionHint);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        mConnectionCallbacks.onConnectionSuspended(cause);
    }

}
