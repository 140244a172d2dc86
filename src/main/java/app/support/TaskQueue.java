package app.support;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A queue of completion listeners. Listeners are added with {@link #enqueue(CompletionListener)} and are each
 * passed the task, in order, when {@link #drain(Task)} is called.
 */
public final class TaskQueue<TResult> {

    /**
     * Guards the queue and the draining flag.
     */
    public final Object lock = new Object();

    public Queue<CompletionListener<TResult>> queue;

    public boolean draining;

    /**
     * Passes the task to every queued listener until the queue is empty. Only one caller drains at a time; a call
     * made while another is draining, or before anything was queued, returns at once.
     */
    public final void drain(Task<TResult> task) {
        synchronized (lock) {
            if (queue == null || draining) {
                return;
            }
            draining = true;
        }

        while (true) {
            CompletionListener<TResult> listener;
            synchronized (lock) {
                listener = queue.poll();
                if (listener == null) {
                    draining = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }

    public final void enqueue(CompletionListener<TResult> listener) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque<>();
            }
            queue.add(listener);
        }
    }
}
