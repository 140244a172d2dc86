package app.support;

public final class NullCallback extends TaskGuard {

    public final EventListener2 callback;

    public NullCallback(OwnerHolder delegate, ApiClient2 apiClient, EventListener2 callback) {
        super(apiClient);
        this.callback = callback;
    }

    @Override
    public final void perform() {
        callback.onEvent(new OperationStatus(16, null));
    }
}
