/*
 * Task that holds its ConnectionManager only weakly, so a queued task does not keep the manager
 * alive. execute runs the connect step only while the manager is still reachable and otherwise
 * does nothing.
 */
package app.support;

import java.lang.ref.WeakReference;

public final class WeakCallback extends SimpleTask {
    public WeakReference<ConnectionManager> ref;

    public WeakCallback(ConnectionManager connectionManager) {
        this.ref = new WeakReference<>(connectionManager);
    }

    @Override // app.support.SimpleTask
    public final void execute() {
        ConnectionManager connectionManager = this.ref.get();
        if (connectionManager != null) {
            ConnectionManager.runConnectIfStarted(connectionManager);
        }
    }
}
