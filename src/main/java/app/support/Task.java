/*
 * Abstract handle for the result of asynchronous work: listeners are registered with an executor,
 * and success or the exception can be queried.
 */
package app.support;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract Task<TResult> addOnCompleteListener(Executor propertySource, TaskSource<TResult> listener);
    public abstract boolean isSuccessful();
    public abstract Exception getException();
}
