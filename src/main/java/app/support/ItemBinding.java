package app.support;

/**
 * Static internal item bindings representation
 */
public final class ItemBinding {

    /** the binding type */
    public final RemoteCallHandler type;

    /** the adapter position */
    public final int position;

    /** the adapter instance */
    public final ClientFactory2<?> adapter;

    /**
     * Create a new instance
     * @param type      the binding type
     * @param position  the adapter position
     * @param adapter   the adapter instance
     */
    public ItemBinding(RemoteCallHandler type, int position, ClientFactory2<?> adapter) {
        this.type = type;
        this.position = position;
        this.adapter = adapter;
    }
}
