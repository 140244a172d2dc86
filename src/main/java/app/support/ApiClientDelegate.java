/*
 * Adapts a ClientFactory2 to the UnsupportedStub interface: register hands a task to
 * delegate.enqueue, bind hands it to delegate.execute, and getLooper forwards to the delegate;
 * each of the first two returns the task it received.
 */
package app.support;

import android.os.Looper;

public final class ApiClientDelegate<O extends MarkerInterface> extends UnsupportedStub {
    /**
     * Must be assigned before register, bind or getLooper is called, since each of them
     * dereferences it.
     */
    public ClientFactory2<O> delegate;

    @Override
    public final void setListener(ChainedPendingResult r) {
    }

    @Override
    public final <A extends Marker7, T extends BaseApiTask<? extends ConfigProvider, A>> T register(T t) {
        delegate.enqueue(t);
        return t;
    }

    @Override
    public final <A extends Marker7, R extends ConfigProvider, T extends BaseApiTask<R, A>> T bind(T t) {
        delegate.execute(t);
        return t;
    }

    @Override
    public final Looper getLooper() {
        return delegate.getLooper();
    }

}
