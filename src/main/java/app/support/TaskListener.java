/*
 * Completion listener that sends a finished task to its executor as a CallbackRunnable, but only
 * while a TaskSource is still set. The lock and the listener field are exposed through static
 * accessors so that other code can read them under the same lock.
 */
package app.support;

import java.util.concurrent.Executor;

public final class TaskListener<TResult> implements CompletionListener<TResult>
{
    public final Object lock;
    public final Executor executor;

    public TaskSource<TResult> listener;


    public TaskListener(Executor executor, TaskSource<TResult> taskSource)
    {
        this.lock = new Object();
        this.executor = executor;
        this.listener = taskSource;
    }

    public static Object getLock(TaskListener taskListener)
    {
        return taskListener.lock;
    }

    public static TaskSource getListener(TaskListener taskListener)
    {
        return taskListener.listener;
    }

    @Override
    public final void onComplete(Task<TResult> task)
    {
        // Only the null check is held under the lock; the executor is called after the lock is
        // released.
        synchronized(this.lock)
        {
            // A null listener makes completion a no-op, so nothing is posted.
            if(this.listener == null)
                return;
        }
        executor.execute(new CallbackRunnable(this, task));
    }

}
