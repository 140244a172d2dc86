/*
 * Splits a result callback into a success method that receives the result and a failure method
 * that receives a ServiceStatus.
 */
package app.support;

public abstract class ResultCallbacks<R extends ConfigProvider> implements ResultCallback2<R> {
    public abstract void onSuccess(R result);

    public abstract void onFailure(ServiceStatus status);
}
