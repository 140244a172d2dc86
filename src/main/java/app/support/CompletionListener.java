/*
 * Single-method callback interface that is handed a Task whose result type is TResult.
 */
package app.support;

public interface CompletionListener<TResult> {
    void onComplete(Task<TResult> task);
}
