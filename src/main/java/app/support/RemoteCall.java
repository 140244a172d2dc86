/*
 * A single remote task. execute2 sends a location request over the given connection, carrying the
 * stored callback, this task and accountName. createResponse wraps a ServiceStatus in a
 * ResolveResult.
 */
package app.support;

import android.os.RemoteException;

public final class RemoteCall extends SimpleApiTask {
    public final String accountName;
    public final LocationCallbacks callback;

    public RemoteCall(DeferredFactory deferredFactory, AbstractController abstractController, LocationCallbacks cb, String name) {
        super(abstractController);
        this.callback = cb;
        this.accountName = null;
    }

    @Override
    public final ConfigProvider createResponse(ServiceStatus serviceStatus) {
        return new ResolveResult(serviceStatus);
    }

    /**
     * The cast throws ClassCastException if marker7 is not a LocationServiceClient.
     */
    @Override
    public final void execute2(Marker7 marker7) throws RemoteException {
        ((LocationServiceClient) marker7).sendLocationRequest(callback, this, accountName);
    }
}
