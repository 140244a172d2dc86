/*
 * Adapter that hands each connection failure result unchanged to the wrapped
 * ConnectionFailureHandler, so that handler can act as a ConnectionFailedListener.
 */
package app.support;

public final class ConnectionFailureForwarder implements ConnectionFailedListener {
    public final ConnectionFailureHandler delegate;

    public ConnectionFailureForwarder(ConnectionFailureHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionFailed(OperationStatus connectionResult) {
        this.delegate.onConnectionFailed(connectionResult);
    }
}
