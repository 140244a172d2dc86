/*
 * Runs one transform step of a ChainedPendingResult. It applies the owner's result transform to
 * request and posts the outcome to the owner's status handler: message 0 carries the resulting
 * PendingResult, and message 1 carries a RuntimeException that was thrown. The finally block
 * always clears the in-progress flag and releases the request, then sets the owner as listener on
 * its API client if that client is still reachable.
 */
package app.support;

public final class TaskRunnable implements Runnable {
    public final ConfigProvider request;
    public final ChainedPendingResult owner;

    public TaskRunnable(ChainedPendingResult owner, ConfigProvider request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            // The in-progress flag stays set only for the length of the transform; finally clears
            // it even when the transform throws.
            ApiRequest.inProgress.set(Boolean.TRUE);
            PendingResult pending = ChainedPendingResult.getResultTransform(owner).apply(request);
            ChainedPendingResult.getStatusHandler(owner).sendMessage(ChainedPendingResult.getStatusHandler(owner).obtainMessage(0, pending));
        } catch (RuntimeException e) {
            ChainedPendingResult.getStatusHandler(owner).sendMessage(ChainedPendingResult.getStatusHandler(owner).obtainMessage(1, e));
        } finally {
            ApiRequest.inProgress.set(Boolean.FALSE);
            ChainedPendingResult.releaseUnused(owner, request);
            // The client reference may have been cleared, and a null result skips the listener
            // update.
            AbstractController apiClient = (AbstractController) ChainedPendingResult.getClientRef(owner).get();
                if (apiClient != null) {
                    apiClient.setListener(owner);
                }
        }
    }
}
