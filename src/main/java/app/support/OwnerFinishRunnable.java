/*
 * When run, calls ClientConnection.triggerConnected on the stored connection, so that call can be
 * posted as a Runnable.
 */
package app.support;

public final class OwnerFinishRunnable implements Runnable {
    public final ClientConnection owner;

    public OwnerFinishRunnable(ClientConnection clientConnection) {
        this.owner = clientConnection;
    }

    public final void run() {
        ClientConnection.triggerConnected(this.owner);
    }
}
