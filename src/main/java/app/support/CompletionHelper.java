/*
 * Owns a single task source: every setter forwards to it and getTask returns that same source, so
 * code completes the task through the helper and observes it through the returned task. The try
 * variants pass back the source's boolean result.
 */
package app.support;

public class CompletionHelper<TResult> {

    public final TaskImpl<TResult> source = new TaskImpl<TResult>();

    public boolean trySetException(Exception exception) {
        return source.trySetException(exception);
    }

    public boolean trySetResult(TResult result) {
        return source.trySetResult(result);
    }

    public void setResult(TResult result) {
        source.setResult(result);
    }

    public void setException(Exception exception) {
        source.setException(exception);
    }

    public Task<TResult> getTask() {
        return source;
    }
}
