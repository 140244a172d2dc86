/*
 * Tracks pending api requests and completion helpers in weak-keyed synchronized maps, each mapped
 * to a flag marking it as active. dispatchEvent takes a snapshot of both maps and fails the
 * selected entries. notifyAllListeners fails every entry with one status, while
 * notifyActiveListeners fails only entries flagged true with another. Weak keys let an entry drop
 * out once nothing else references it.
 */
package app.support;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ListenerRegistry {
    public final Map<ApiRequest<?>, Boolean> listeners = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map<CompletionHelper<?>, Boolean> taskListeners = Collections.synchronizedMap(new WeakHashMap<>());

    public static Map getListeners(ListenerRegistry registry) {
        return registry.listeners;
    }

    private final void dispatchEvent(boolean notifyAll, ServiceStatus status) {
        Map<ApiRequest<?>, Boolean> requests;
        synchronized (this.listeners) {
            // Copying under the map lock lets the loops below run without holding it, so a failure
            // callback that adds or removes entries cannot disturb this iteration.
            requests = new HashMap<>(this.listeners);
        }

        Map<CompletionHelper<?>, Boolean> tasks;
        synchronized (this.taskListeners) {
            tasks = new HashMap<>(this.taskListeners);
        }

        for (Map.Entry<ApiRequest<?>, Boolean> entry : requests.entrySet()) {
            if (notifyAll || entry.getValue()) {
                entry.getKey().forceFailure(status);
            }
        }

        for (Map.Entry<CompletionHelper<?>, Boolean> entry : tasks.entrySet()) {
            if (notifyAll || entry.getValue()) {
                // Tasks are failed through trySetException with the status wrapped in a
                // CodedException, rather than through setException.
                entry.getKey().trySetException(new CodedException(status));
            }
        }
    }

    public final void notifyAllListeners() {
        this.dispatchEvent(true, RequestTracker.placeholderKey);
    }

    public final boolean hasListeners() {
        return !this.listeners.isEmpty() || !this.taskListeners.isEmpty();
    }

    public final void notifyActiveListeners() {
        this.dispatchEvent(false, ApiManager2.DEFAULT_STATUS);
    }

    public final void addListener(ApiRequest<? extends ConfigProvider> request, boolean active) {
        this.listeners.put(request, active);
        // The request is stored first, and a status listener tied to this registry and the request
        // is attached after that.
        request.addStatusListener(new RequestStatusListener(this, request));
    }
}
