/*
 * A result listener that removes each request whose result arrives from the owning tracker's
 * activeRequests, so finished requests are no longer tracked.
 */
package app.support;

public final class ClientRemovalListener implements ResultListener2 {
    public final RequestTracker owner;

    public ClientRemovalListener(RequestTracker requestTracker) {
        this.owner = requestTracker;
    }

    @Override
    public final void onResult(ApiRequest<?> request) {
        this.owner.activeRequests.remove(request);
    }
}
