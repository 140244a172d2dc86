/*
 * Task that, when performed, passes its stored client and callback to
 * ConnectionManager2.dispatchSignInResponse; the context goes to TaskGuard and the zaar holder
 * argument is not kept.
 */
package app.support;

import com.google.android.gms.common.api.internal.zaar;

public final class CallbackTask extends TaskGuard {
    public final ConnectionManager2 client;
    public final ParcelableWrapper callback;

    public CallbackTask(zaar holder, ApiClient2 likelyApplicationContext,
                        ConnectionManager2 connectionManager, ParcelableWrapper callback) {
        super(likelyApplicationContext);
        this.client = connectionManager;
        this.callback = callback;
    }

    @Override
    public final void perform() {
        ConnectionManager2.dispatchSignInResponse(client, callback);
    }
}
