package app.support;

/**
 * Interface with one method that takes a Task of the same result type.
 */
public interface TaskSource<TResult> {
    void addOnCompleteListener(Task<TResult> task);
}
