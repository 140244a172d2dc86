/*
 * Runnable that asks the host's sign-in policy to refresh with the host's context each time it
 * runs.
 */
package app.support;

public final class RefreshTask implements Runnable {
    public final ConnectionManager2 host;

    public RefreshTask(ConnectionManager2 task) {
        this.host = task;
    }

    @Override
    public final void run() {
        ConnectionManager2.getSignInPolicy(this.host).refresh(ConnectionManager2.getContext(this.host));
    }
}
