/*
 * Runnable that, holding the owner's lock, adds the stored Task as an on-complete listener to the
 * owner's current listener, and does nothing when that listener is null.
 */
package app.support;

public final class CallbackRunnable implements Runnable {
    public final Task listener;
    public final TaskListener owner;

    public CallbackRunnable(TaskListener listener, Task task) {
        this.owner = listener;
        this.listener = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (TaskListener.getLock(this.owner)) {
            TaskListener listener = this.owner;
            if (TaskListener.getListener(listener) != null) {
                TaskListener.getListener(listener).addOnCompleteListener(this.listener);
            }
        }
    }
}
