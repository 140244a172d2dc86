/*
 * When run, looks up the client of the poster's owner through ClientConnection.clientOf and calls
 * stop on it.
 */
package app.support;

public final class OwnerStopRunnable implements Runnable {
    public final MainThreadPoster owner;

    public OwnerStopRunnable(MainThreadPoster mainThreadPoster) {
        this.owner = mainThreadPoster;
    }

    public final void run() {
        ClientConnection.clientOf(this.owner.owner).stop();
    }
}
