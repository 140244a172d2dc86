/*
 * Client factory that keeps a prebuilt client together with sign-in settings and a sign-in client
 * factory, and registers itself with the inherited api registry as it is built. When a sign-in
 * coordinator is requested it builds a zace from those settings. When a client is requested it
 * makes the given connection the delegate of the callback registry and returns the same stored
 * client every time.
 */
package app.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.zace;

public final class ApiManager<O extends MarkerInterface> extends ClientFactory2<O> {
    public final ClientApi client;
    public final ConnectionCallbacks connectionRegistry;
    public final ClientBuilder clientSettings;
    public final ClientFactory<? extends SignInClient, MarkerInterface> clientFactory;

    public ApiManager(Context context, ApiKey<O> apiKey, Looper looper, ClientApi client, ConnectionCallbacks connectionRegistry, ClientBuilder clientSettings, ClientFactory<? extends SignInClient, MarkerInterface> clientFactory) {
        super(context, apiKey, looper);
        this.client = client;
        this.connectionRegistry = connectionRegistry;
        this.clientSettings = clientSettings;
        this.clientFactory = clientFactory;
        // Registration runs after all four fields are assigned, so the registry never receives an
        // instance with unset fields.
        apiRegistry.register(this);
    }

    @Override
    public final zace createSignInCoordinator(Context context, Handler handler) {
        return new zace(context, handler, this.clientSettings, this.clientFactory);
    }

    @Override
    public final ClientApi buildClient(Looper looper, ClientConnection<O> connection) {
        // Each call replaces the delegate, so the most recent connection receives callbacks while
        // the client object stays shared.
        this.connectionRegistry.setDelegate(connection);
        return this.client;
    }

    public final ClientApi getClient() {
        return this.client;
    }
}
