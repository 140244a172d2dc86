/*
 * Abstract SimpleApiTask whose adapt returns the given ServiceStatus itself, unchanged, as the
 * ConfigProvider.
 */
package app.support;

public abstract class TypedAdapter extends SimpleApiTask {
    public TypedAdapter(AbstractController delegate) {
        super(delegate);
    }

    @Override
    public ConfigProvider adapt(ServiceStatus serviceStatus) {
        return serviceStatus;
    }
}
