/*
 * Runnable base whose run calls the subclass's execute while holding the lock ConnectionManager2
 * gives for the host, passing any RuntimeException to that host's api manager through reportError.
 */
package app.support;

public abstract class LockedTask implements Runnable {

    public final ConnectionManager2 host;

    public LockedTask(ConnectionManager2 host) {
        this.host = host;
    }

    public abstract void execute();

    @Override
    public void run() {
        ConnectionManager2.getLock(this.host).lock();
        try {
            // Thread.interrupted also clears the flag; an interrupted thread returns without
            // executing, and the finally block still unlocks.
            if (Thread.interrupted()) {
                return;
            }
            execute();
        } catch (RuntimeException re) {
            ConnectionManager2.getApiManager(this.host).reportError(re);
        } finally {
            ConnectionManager2.getLock(this.host).unlock();
        }
    }

}
