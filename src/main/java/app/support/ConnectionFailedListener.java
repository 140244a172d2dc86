package app.support;

/**
 * Listener notified when a connection attempt fails.
 */
public interface ConnectionFailedListener {

  /**
   * Called when the connection attempt fails.
   *
   * @param status The OperationStatus describing the failure.
   */
  public void onConnectionFailed(OperationStatus status);
}
