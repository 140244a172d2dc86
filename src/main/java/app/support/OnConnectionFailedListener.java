package app.support;

/**
 * A listener called when the connection to the service could not be established.
 */
public interface OnConnectionFailedListener {
    /**
     * Called when there was an error connecting the client to the service.
     *
     * @param status A {@link OperationStatus} describing why the client failed to connect to the service.
     */
    void onConnectionFailed(OperationStatus status);
}
