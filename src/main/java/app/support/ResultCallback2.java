package app.support;

/**
 * Callback that receives a result.
 */
public interface ResultCallback2<R extends ConfigProvider> {
    void onResult(R result);
}
