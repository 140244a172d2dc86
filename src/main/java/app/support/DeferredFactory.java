/*
 * Wraps the controller and params in a RemoteCall, passes it to the controller's bind, and returns
 * bind's pending result.
 */
package app.support;

public final class DeferredFactory implements RequestFactory {
    @Override
    public final PendingResult<ResolveResult> createRequest(AbstractController abstractController, final RequestParams params) {
        return abstractController.bind(new RemoteCall(this, abstractController, params, null));
    }
}
