/*
 * Collects one result per client key and completes a single task once every key has reported. The
 * constructor seeds each key with a null status and sets the countdown. Each setResult call stores
 * a status and a string and counts down; at zero it either fails the task with a
 * ResolutionException holding all statuses or succeeds with the map of strings.
 */
package app.support;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ResultAggregator {
    public final ArrayMap<ValueWrapper<?>, String> results = new ArrayMap<>();
    public final CompletionHelper<Map<ValueWrapper<?>, String>> resultSource = new CompletionHelper<>();
    public final ArrayMap<ValueWrapper<?>, OperationStatus> clientConnections = new ArrayMap<>();
    /**
     * Starts at the number of distinct keys, because duplicate keys from the iterable collapse in
     * the map and count once.
     */
    public int remaining;
    public boolean failed = false;

    public ResultAggregator(Iterable<? extends ClientFactory2<?>> iterable) {
        Iterator<? extends ClientFactory2<?>> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            this.clientConnections.put(((ClientFactory2<?>) iterator.next()).getKey(), null);
        }
        this.remaining = this.clientConnections.keySet().size();
    }

    public final PendingTask<Map<ValueWrapper<?>, String>> getTaskResult() {
        return this.resultSource.getTask();
    }


    /**
     * Each call decrements the counter, even for a key that has already reported. Example: with
     * two keys where the first succeeds and the second fails, remaining goes 2, 1, 0 and failed is
     * true, so the task gets the exception.
     */
    public final void setResult(ValueWrapper<?> key, OperationStatus status, String bundle) {
        this.clientConnections.put(key, status);
        this.results.put(key,bundle);
        this.remaining--;
        // One failed status fails the whole task, and failed is never reset.
        if (!status.isSuccess()) {
            this.failed = true;
        }
        if (this.remaining == 0) {
            if (this.failed) {
                ResolutionException exception = new ResolutionException(this.clientConnections);
                this.resultSource.setException(exception);
                return;
            }
            this.resultSource.setResult(this.results);
        }
    }

    public final Set<ValueWrapper<?>> getKeys() {
        return this.clientConnections.keySet();
    }
}
