/*
 * Runs a wrapped task after setting the priority of the thread running it.
 */
package app.support;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;
    public final int priority;

    public PriorityRunnable(Runnable delegate, int priority) {
        this.delegate = delegate;
        this.priority = priority;
    }

    @Override
    public final void run() {
        // setThreadPriority changes the calling thread, and the change remains after the delegate
        // returns.
        Process.setThreadPriority(this.priority);
        this.delegate.run();
    }
}
