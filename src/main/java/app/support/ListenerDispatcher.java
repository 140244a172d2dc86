package app.support;

import java.util.ArrayList;

/**
 * Invokes {@link ServiceClient2#connectWithAccessor} on each listener
 */
public final class ListenerDispatcher extends LockedTask
{
    /** the listeners to notify */
    public final ArrayList<ServiceClient2> listeners;

    /** the outer instance */
    public final ConnectionManager2 outer;

    /**
     * Create a new dispatcher
     * @param outer     the owning controller
     * @param listeners the listeners to fire
     */
    public ListenerDispatcher(ConnectionManager2 outer, ArrayList listeners) {
        super(outer, null);
        this.outer = outer;
        this.listeners = listeners;
    }

    /**
     * @see LockedTask#execute()
     */
    @Override
    public final void execute()
    {
        final ConnectionManager2 controller = outer;
        ConnectionManager2.getApiManager(controller).settings.scopes =
                ConnectionManager2.getRequiredScopes(controller);
        final ArrayList<ServiceClient2> listeners = this.listeners;
        final int size = listeners.size();
        for (int i = 0; i < size; i++) {
            final ServiceClient2 client = listeners.get(i);
            client.connectWithAccessor(ConnectionManager2.getAccountAccessor(controller),
                    ConnectionManager2.getApiManager(controller).settings.scopes);
        }
    }
}
