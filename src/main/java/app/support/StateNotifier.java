/*
 * Forwards each toggle to the manager's Handler as message 1 carrying the state as a Boolean, so
 * that Handler's thread processes it.
 */
package app.support;

public final class StateNotifier implements ToggleListener {
    public final ApiManager2 manager;

    public StateNotifier(ApiManager2 manager) {
        this.manager = manager;
    }

    @Override
    public final void onToggle(boolean state) {
        ApiManager2.getHandler(manager).sendMessage(ApiManager2.getHandler(manager).obtainMessage(1, Boolean.valueOf(state)));
    }
}
