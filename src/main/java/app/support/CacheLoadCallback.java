/*
 * Records the outcome of a connection task on the owning ApiClientImpl, one status per client. All
 * work happens under the owner's lock, and only while the owner is still connecting. The results
 * map is rebuilt from one of three cases: success, a ResolutionException, or any other failure.
 * Pending results are then merged in. A null failure status lets the connection proceed; otherwise
 * the connecting flag is cleared and the failure is reported through the owner's callbacks.
 * Threads waiting on the owner's condition are then woken.
 */
package app.support;

import android.util.Log;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class CacheLoadCallback implements TaskSource<Map<ValueWrapper<?>, String>> {
    /**
     * Client whose state this callback updates; every read and write goes through ApiClientImpl's
     * static accessors with this reference.
     */
    public final ApiClientImpl owner;

    /**
     * The EmptyHolder2 argument is ignored; this only delegates to the one-argument constructor.
     */
    public CacheLoadCallback(ApiClientImpl apiClientImpl, EmptyHolder2 emptyHolder2) {
        this(apiClientImpl);
    }

    public CacheLoadCallback(ApiClientImpl apiClientImpl) {
        this.owner = apiClientImpl;
    }

    @Override // app.support.TaskSource
    public final void addOnCompleteListener(Task<Map<ValueWrapper<?>, String>> task) {
        // Holding the lock for the whole method lets waiting threads see the results map and
        // failure status change together; the finally block releases it even if a callback throws.
        ApiClientImpl.getLock(this.owner).lock();
        try {
            // A result that arrives after connecting has ended is dropped; this early return still
            // unlocks but skips signalAll.
            if (!ApiClientImpl.isConnecting(this.owner)) {
                return;
            }
            if (task.isSuccessful()) {
                // Success installs a fresh map sized to the client count and marks every client
                // SUCCESS; the failure status is not touched here.
                ApiClientImpl.setResults(this.owner, new ArrayMap<>(ApiClientImpl.getClientMap(this.owner).size()));
                for (ClientFactory2 client : ApiClientImpl.getClientMap(this.owner).values()) {
                    ApiClientImpl.getResults(this.owner).put(client.getKey(), OperationStatus.SUCCESS);
                }
            } else if (task.getException() instanceof ResolutionException) {
                ResolutionException resolutionException = (ResolutionException) task.getException();
                // When sign-in is required, each client's own result from the exception is checked
                // and replaced with status 16 where isSignInNeeded says so.
                if (ApiClientImpl.signInRequired(this.owner)) {
                    ApiClientImpl.setResults(this.owner, new ArrayMap<>(ApiClientImpl.getClientMap(this.owner).size()));
                    Iterator<ApiManager> it = ApiClientImpl.getClientMap(this.owner).values().iterator();
                    while (it.hasNext()) {
                        ApiManager next = it.next();
                        ValueWrapper<?> key = next.getKey();
                        OperationStatus result = resolutionException.getResult(next);
                        if (ApiClientImpl.isSignInNeeded(this.owner, next, result)) {
                            ApiClientImpl.getResults(this.owner).put(key, new OperationStatus(16));
                        } else {
                            ApiClientImpl.getResults(this.owner).put(key, result);
                        }
                    }
                } else {
                    // Otherwise the exception's own error map becomes the results map.
                    ApiClientImpl.setResults(this.owner, resolutionException.getErrors());
                }
                // The failure status is derived by getBestResult from the map just installed.
                ApiClientImpl.setFailureResult(this.owner, ApiClientImpl.getBestResult(this.owner));
            } else {
                // Any other failure is logged with its exception, leaves no per-client results and
                // sets failure status 8.
                String str = AppHelper.decodeStringAlt("", (short) (KeyProviderA.value() ^ 27242));
                String str2 = ZipCrcChecker.decodeSubShift("", (short) (ConstKeyV.value() ^ -25329), (short) (ConstKeyV.value() ^ -1154));
                Log.e(str, str2, task.getException());
                ApiClientImpl.setResults(this.owner, Collections.emptyMap());
                ApiClientImpl.setFailureResult(this.owner, new OperationStatus(8));
            }
            // Pending results overwrite entries with the same key, so the best result is
            // recomputed from the merged map.
            if (ApiClientImpl.getPendingResults(this.owner) != null) {
                ApiClientImpl.getResults(this.owner).putAll(ApiClientImpl.getPendingResults(this.owner));
                ApiClientImpl.setFailureResult(this.owner, ApiClientImpl.getBestResult(this.owner));
            }
            // A null failure status means no client failed, so scopes are updated and queued work
            // is drained; otherwise the failure goes to onConnectionFailed.
            if (ApiClientImpl.getFailureResult(this.owner) == null) {
                ApiClientImpl.updateScopes(this.owner);
                ApiClientImpl.drainPending(this.owner);
            } else {
                ApiClientImpl.clearConnecting(this.owner, false);
                ApiClientImpl.getCallbacks(this.owner).onConnectionFailed(ApiClientImpl.getFailureResult(this.owner));
            }
            // Wakes every thread blocked on the owner's condition so it can re-check the new
            // state.
            ApiClientImpl.getCondition(this.owner).signalAll();
        } finally {
            ApiClientImpl.getLock(this.owner).unlock();
        }
    }
}
