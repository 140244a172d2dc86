package app.support;

/**
 * Reports a suspended connection to the client callback
 */
public final class ConnectionSuspendedHandler extends TaskGuard {

    /** the client callback */
    public final ConnectionManager3 callback;

    /**
     * @param callback  the client's callback
     * @param client    the api connection
     */
    public ConnectionSuspendedHandler(ConnectionManager3 callback, ApiClient2 client) {
        super(client);
        this.callback = callback;
    }

    /**
     * @see TaskGuard#invoke()
     */
    @Override
    public final void invoke() {
        callback.onConnectionSuspended(
                1);
    }
}
