package app.support;

/**
 * Callback that receives a result.
 */
public interface ResultCallback2<R extends ApiResult> {
    void onResult(R result);
}
