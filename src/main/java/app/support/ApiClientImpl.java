/*
 * Runs a group of per-API ApiManager clients as one connection. The constructor wraps each
 * ClientApi. connect() asks MessageHub to connect them all as a batch and get a completion
 * callback on the looper. Calls made before results exist wait in queuedRequests. The shared
 * fields (results, pendingResults, failureResult, connecting, resumeHelper) are changed under
 * lock, and the static accessors expose them to code outside the class. Once results are stored,
 * drainQueue replays the waiting calls through execute and notifies callbacks. When autoSignIn is
 * on, a call whose API last failed with code 4 is finished at once instead of being sent.
 */
package app.support;

import android.content.Context;
import android.os.Looper;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public final class ApiClientImpl implements ConnectionCallbacks {

    /**
     * Taken from the constructor's autoConnect flag. It makes enqueue and execute try
     * tryReplayError first, and makes selectBestResult rank code-4 failures in their own bucket.
     */
    public final boolean autoSignIn;

    /**
     * Filled once in the constructor with one manager per API key. enqueue and execute look up the
     * target manager here by the call's key, so that key must be present.
     */
    public final Map<ApiKey<?>, ApiManager<?>> clientsByKey;

    /**
     * The subset of clientsByKey whose ClientApi reported isReady when this object was built.
     */
    public final Map<ApiKey<?>, ApiManager<?>> signInClients;

    public final ClientSettings2 policy;

    /**
     * Per-ClientKey flag that gates the sign-in and error-ranking checks; it is unboxed directly,
     * so every client's key needs an entry.
     */
    public final Map<ClientKey<?>, Boolean> signInMap;

    public final Lock lock;

    public final Condition condition;

    public final Looper looper;

    public final MessageHub requestManager;

    public final ClientBuilder clientSettings;

    public final Queue<ApiCall<?, ?>> queuedRequests;

    /**
     * Set by connect and cleared by disconnect or clearConnecting; a second connect while it is
     * set returns without restarting.
     */
    public boolean connecting;

    public final boolean signInRequired;

    public Map<ValueWrapper<?>, ConnectionError> pendingResults;

    /**
     * Results keyed by each manager's wrapper; connect and disconnect set it to null, and
     * isConnected and getResultFor treat null as not connected.
     */
    public Map<ValueWrapper<?>, ConnectionError> results;

    /**
     * Cleared by connect; when disconnect finds it set, it calls throwUnsupported instead of
     * clearing the queue.
     */
    public UnavailableMapHolder resumeHelper;

    public final ConnectionClient callbacks;

    /**
     * While non-null, isConnected reports false even if results exist.
     */
    public ConnectionError failureResult;

    /**
     * Builds every manager up front, pairing each API with its ClientKey and lifecycle observer
     * and recording which APIs are ready.
     */
    public ApiClientImpl(Context context, Lock lock, Looper looper, ClientSettings2 clientApi, Map<ApiKey<?>, ClientApi> clientMap, ClientBuilder clientSettings, Map<ClientKey<?>, Boolean> signInMap, ClientFactory<? extends ClientSpec, MarkerInterface> sessionProvider, ArrayList<LifecycleObserver> lifecycleEvents, ConnectionClient callbacks, boolean autoConnect) {
        this.clientsByKey = new HashMap<>();
        this.signInClients = new HashMap<>();
        this.queuedRequests = new LinkedList<>();

        this.lock = lock;
        this.looper = looper;
        this.condition = lock.newCondition();
        this.policy = clientApi;
        this.callbacks = callbacks;
        this.signInMap = signInMap;
        this.clientSettings = clientSettings;
        this.autoSignIn = autoConnect;

        // Indexes the sign-in map by API key so each clientMap entry can find its ClientKey; if
        // two ClientKeys share an API key, the later one wins.
        final Map<ApiKey<?>, ClientKey<?>> consentMap = new HashMap<>();
        for (ClientKey<?> consent : signInMap.keySet()) {
            consentMap.put(consent.getApiKey(), consent);
        }

        // A client with no matching observer is built with a null observer.
        final Map<ClientKey<?>, LifecycleObserver> observersMap = new HashMap<>();
        for (LifecycleObserver lifecycleEvent : lifecycleEvents) {
            observersMap.put(lifecycleEvent.clientKey, lifecycleEvent);
        }

        // Summarises needsRetry over all clients: allRetry stays true only if every client
        // retries, atLeastOneRetry turns true on the first retrying client, and noConsentNeeded
        // turns true when a retrying client's signInMap flag is false.
        boolean allRetry = true;
        boolean atLeastOneRetry = false;
        boolean noConsentNeeded = false;
        for (Map.Entry<ApiKey<?>, ClientApi> entry : clientMap.entrySet()) {
            final ClientKey<?> clientKey = consentMap.get(entry.getKey());
            final ClientApi client = entry.getValue();

            if (client.needsRetry()) {
                if (!this.signInMap.get(clientKey)) {
                    noConsentNeeded = true;
                }
                atLeastOneRetry = true;
            } else {
                allRetry = false;
            }

            final LifecycleObserver observer = observersMap.get(clientKey);
            final ApiManager<?> client1 = new ApiManager<>(context, clientKey, looper, client, observer, clientSettings, sessionProvider);
            clientsByKey.put(entry.getKey(), client1);

            if (client.isReady()) {
                signInClients.put(entry.getKey(), client1);
            }
        }

        // Example: client A retries with flag true and client B does not retry. Then
        // atLeastOneRetry is true, allRetry is false and noConsentNeeded is false, so
        // signInRequired is true; if B also retried, allRetry would make it false.
        this.signInRequired = atLeastOneRetry && !allRetry && !noConsentNeeded;
        this.requestManager = MessageHub.getInstance();
    }

    /**
     * True only for a failed result with no resolution whose client is flagged in signInMap and
     * needs retry, and whose error code the policy calls retryable; any one failing condition
     * gives false.
     */
    private final boolean shouldSignIn(ApiManager<?> client, ConnectionError signInResult) {
        return !signInResult.isSuccess() && !signInResult.hasResolution() && signInMap.get(client.getClientKey()).booleanValue() && client.getClient().needsRetry() && policy.isRetryableError(signInResult.getErrorCode());
    }

    public static boolean getSignInRequired(ApiClientImpl signInService) {
        return signInService.signInRequired;
    }

    public static Map getClientMap(ApiClientImpl clientImpl) {
        return clientImpl.clientsByKey;
    }

    public static boolean isSignInNeeded(ApiClientImpl clientImpl, ApiManager<?> client, ConnectionError lastSignInFailureIntent) {
        return clientImpl.shouldSignIn(client, lastSignInFailureIntent);
    }

    public static ConnectionError getBestResult(ApiClientImpl clientImpl) {
        return clientImpl.selectBestResult();
    }

    /**
     * Picks the failure to report, so every manager's wrapper must have an entry in results.
     * Successes are skipped, and so is a failure whose client is flagged but which has no
     * resolution and a non-retryable code. Among the rest, the one whose provider has the lowest
     * getMaxItems value is kept.
     */
    private final ConnectionError selectBestResult() {
        int lowestApiPriority = 0;
        int lowestApiPriorityWithAutoSignInError = 0;

        ConnectionError lowestApiResult = null;
        ConnectionError lowestApiResultWithAutoSignInError = null;
        for (ApiManager<?> client : this.clientsByKey.values()) {
            ClientKey<?> clientKey = client.getClientKey();
            ConnectionError deprecatedResult = this.results.get(client.getWrapper());

            if (!deprecatedResult.isSuccess() && (!this.signInMap.get(clientKey).booleanValue() || deprecatedResult.hasResolution() || this.policy.isRetryableError(deprecatedResult.getErrorCode()))) {
                // Code-4 failures get their own bucket only when autoSignIn is on; otherwise they
                // compete with the other failures.
                if (deprecatedResult.getErrorCode() == 4 && this.autoSignIn) {
                    int priority = clientKey.getProvider().getMaxItems();

                    // Only a strictly lower value replaces the current pick, so on a tie the
                    // earlier result stays.
                    if (lowestApiResultWithAutoSignInError == null || lowestApiResultWithAutoSignInError != null && lowestApiPriorityWithAutoSignInError > priority) {
                        lowestApiResultWithAutoSignInError = deprecatedResult;
                        lowestApiPriorityWithAutoSignInError = priority;
                    }
                } else {
                    int priority = clientKey.getProvider().getMaxItems();

                    if (lowestApiResult == null || lowestApiResult != null && lowestApiPriority > priority) {
                        lowestApiResult = deprecatedResult;
                        lowestApiPriority = priority;
                    }
                }
            }
        }

        // Example: a general pick at 5 and a code-4 pick at 3 returns the code-4 result, while a
        // general pick at 2 against a code-4 pick at 3 returns the general one.
        if (lowestApiResult != null && lowestApiResultWithAutoSignInError != null && lowestApiPriority > lowestApiPriorityWithAutoSignInError) {
            return lowestApiResultWithAutoSignInError;
        }

        return lowestApiResult;
    }

    /**
     * Clears connecting and returns false, whatever value is passed.
     */
    public static boolean clearConnecting(ApiClientImpl clientImpl, boolean isConnecting) {
        clientImpl.connecting = false;
        return false;
    }

    /**
     * Publishes to callbacks.listeners the base scopes of clientSettings plus the scopes of each
     * option whose client has a successful result; with no clientSettings it publishes an empty
     * set.
     */
    private final void computeGrantedScopes() {
        if (this.clientSettings == null) {
            this.callbacks.listeners = Collections.emptySet();
            return;
        }

        // The copy lets per-client scopes be added without changing the set clientSettings
        // returned.
        final Set scopes = new HashSet<>(this.clientSettings.getScopes());
        final Map<ClientKey<?>, ScopeSetHolder> optionsMap = this.clientSettings.getOptionsMap();
        for (ClientKey<?> clientKey : optionsMap.keySet()) {
            // getResult returns null when results are unset or the key has no manager, so such
            // clients add no scopes.
            final ConnectionError result = getResult(clientKey);
            if (result != null && result.isSuccess()) {
                final ScopeSetHolder holder = optionsMap.get(clientKey);
                scopes.addAll(holder.scopes);
            }
        }

        this.callbacks.listeners = scopes;
    }

    public static Map setResults(ApiClientImpl api, Map map) {
        api.results = map;
        return map;
    }

    public static void updateScopes(ApiClientImpl api) {
        api.computeGrantedScopes();
    }

    public static Map getPendingResults(ApiClientImpl api) {
        return api.pendingResults;
    }

    public static Map getResults(ApiClientImpl api) {
        return api.results;
    }

    public static Condition getCondition(ApiClientImpl api) {
        return api.condition;
    }

    public static ConnectionClient getCallbacks(ApiClientImpl api) {
        return api.callbacks;
    }

    public static void flushQueue(ApiClientImpl api) {
        api.drainQueue();
    }

    /**
     * Replays queued calls through execute in arrival order, then calls onConnected with a null
     * argument.
     */
    private final void drainQueue() {
        while (!this.queuedRequests.isEmpty()) {
            execute(this.queuedRequests.remove());
        }
        this.callbacks.onConnected(null);
    }

    /**
     * If this call's API last connected with code 4, finishes the call with a code-4
     * ServiceStatus. That status carries a pending intent built from the manager's wrapper and the
     * identity hash of callbacks. Returns true so the caller skips sending; with no result yet it
     * returns false.
     */
    private final <T extends ApiCall<? extends ConfigProvider, ? extends Marker7>> boolean tryReplayError(T call) {
        final ApiKey<?> clientWrapper = call.getClientWrapper();
        final ConnectionError result = getResultFor(clientWrapper);
        if (result != null && result.getErrorCode() == 4) {
            final ServiceStatus status = new ServiceStatus(4, null, this.requestManager.buildPendingIntent(this.clientsByKey.get(clientWrapper).getWrapper(), System.identityHashCode(this.callbacks)));

            call.finishWithStatus(status);

            return true;
        } else {
            return false;
        }
    }

    private final ConnectionError getResultFor(ApiKey<?> key) {
        // Takes lock because connect and disconnect replace results under the same lock.
        this.lock.lock();
        try {
            final ApiManager<?> client = this.clientsByKey.get(key);
            if (this.results == null || client == null) {
                return null;
            }
            return this.results.get(client.getWrapper());
        } finally {
            this.lock.unlock();
        }
    }

    public static boolean isConnecting(ApiClientImpl api) {
        return api.connecting;
    }

    public static ConnectionError getFailureResult(ApiClientImpl api) {
        return api.failureResult;
    }

    public static ConnectionError setFailureResult(ApiClientImpl api, ConnectionError connectionResult) {
        api.failureResult = connectionResult;
        return connectionResult;
    }

    public static Lock getLock(ApiClientImpl api) {
        return api.lock;
    }

    @Override
    public final void connect() {
        this.lock.lock();
        try {
            if (this.connecting) {
                return;
            }

            this.connecting = true;
            // With results null, isConnected is false until the batch callback stores new results,
            // so calls arriving meanwhile are queued.
            this.results = null;
            this.pendingResults = null;
            this.resumeHelper = null;
            this.failureResult = null;

            this.requestManager.reset();
            // The batch completion runs on this object's looper through HandlerExecutor, and
            // CacheLoadCallback is given this instance.
            this.requestManager.batch(this.clientsByKey.values()).onComplete(new HandlerExecutor(this.looper), new CacheLoadCallback(this, null));
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void disconnect() {
        this.lock.lock();
        try {
            this.connecting = false;
            this.results = null;
            this.pendingResults = null;

            if (this.resumeHelper != null) {
                this.resumeHelper.throwUnsupported();
                throw null;
            } else {
                this.failureResult = null;

                // Each waiting call is cancelled with a null argument and finished, so no queued
                // call is left pending after disconnect.
                while (!this.queuedRequests.isEmpty()) {
                    final ApiRequest queueRequest = this.queuedRequests.remove();
                    queueRequest.cancelWith(null);
                    queueRequest.finish();
                }

                // Wakes every thread waiting on condition so it sees the cleared state.
                this.condition.signalAll();
            }
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void reconnect() {

    }

    @Override
    public final boolean isConnected() {
        this.lock.lock();
        try {
            return this.results != null && this.failureResult == null;
        } finally {
            this.lock.unlock();
        }
    }

    public final ConnectionError getResult(ClientKey<?> clientKey) {
        return getResultFor(clientKey.getApiKey());
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
    }

    @Override
    public final <A extends Marker7, R extends ConfigProvider, T extends ApiCall<R, A>> T enqueue(T call) {
        // A call for an API whose last result was code 4 returns here already finished, without
        // being queued or sent.
        if (this.autoSignIn && tryReplayError(call)) {
            return call;
        }
        // Before results arrive the call waits in queuedRequests; drainQueue later passes it to
        // execute.
        if (!isConnected()) {
            this.queuedRequests.add(call);
            return call;
        }

        // Connected calls are recorded in callbacks.pendingResults, then sent straight to the
        // manager for their key.
        this.callbacks.pendingResults.add(call);

        final ApiKey<?> key = call.getClientWrapper();
        this.clientsByKey.get(key).dispatchRequest(call);

        return call;
    }

    @Override
    public final <A extends Marker7, T extends ApiCall<? extends ConfigProvider, A>> T execute(T call) {
        final ApiKey<?> key = call.getClientWrapper();
        if (this.autoSignIn && tryReplayError(call)) {
            return call;
        }

        this.callbacks.pendingResults.add(call);

        this.clientsByKey.get(key).queueRequest(call);

        return call;
    }
}
