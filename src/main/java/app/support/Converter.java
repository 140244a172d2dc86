package app.support;

/**
 * Maps a result to a pending result of another type, and a status to another status.
 */
public abstract class Converter<TRequest extends ConfigProvider, TResult extends ConfigProvider> {
    public abstract PendingResult<TResult> convertRequest(TRequest request);

    public abstract ServiceStatus convertOptions(ServiceStatus options);
}
