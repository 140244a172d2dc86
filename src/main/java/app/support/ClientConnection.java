/*
 * Manages one service client's connection on the owner's handler thread. Calls arrive through
 * enqueue. They run at once via tryExecute when the client is connected, and otherwise wait in
 * pendingCalls until handleConnected drains them. Callbacks from other threads are reposted to the
 * handler looper before they touch state, so most public members assert they run on that thread.
 * Calls that need features the client lacks are parked under a PairKey with delayed handler
 * messages, and failCallsForKey can later fail them. Failures flow through onConnectionFailed,
 * which stores the error, hands it to the manager or resolver, schedules a retry, or fails the
 * queued calls.
 */
package app.support;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.internal.zace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * Implements the three callback interfaces so the client built in the constructor can report
 * connection events straight back to this object.
 */
public final class ClientConnection<O extends MarkerInterface> implements ConnectionCallbacks2, OnConnectionFailedListener, ConnectionCallbackExt {
    /**
     * Set while suspension retries are scheduled. While it is true, retryForKey does nothing, and
     * cancelRetries removes messages 9 and 11 before clearing it.
     */
    public boolean retryPending;
    public final MessageHub owner;
    /**
     * Calls waiting for a connection or for a feature, kept in arrival order. drainQueue,
     * failCallsForKey and failPending remove entries.
     */
    public final Queue<RemoteCallHandler> pendingCalls;
    /**
     * One-shot listeners: notifyListeners gives each one the next status and then empties the set.
     */
    public final Set<ResultAggregator> listeners;
    /**
     * Registrations replayed against baseClient on every connect. tryDisconnect refuses to
     * disconnect while any exist.
     */
    public final Map<ClientKey<?>, ApiCallbackPair> registrations;
    /**
     * Keys of calls parked because a required feature was missing or too old. List equality
     * decides whether a new park only refreshes the timer of an existing entry.
     */
    public final List<PairKey> pendingKeys;
    /**
     * Failure kept when it arrives with no queued calls. enqueue replays it if it has a
     * resolution, and clearLastError resets it at the start of each connect, suspension or
     * failure.
     */
    public OperationStatus lastError;
    public final ServiceClient2 client;
    /**
     * The wrapped client when client is a ClientWrapper, otherwise client itself. Registrations
     * execute against this object.
     */
    public final Marker7 baseClient;
    public final ValueWrapper<O> apiKey;
    public final ListenerRegistry retryState;
    public final int sessionId;
    /**
     * Null unless client.isReady() held at construction. connectClient calls it under the same
     * isReady condition.
     */
    public final zace authHelper;

    public ClientConnection(MessageHub owner, ApiHandle apiHandle) {
        this.owner = owner;
        pendingCalls = new LinkedList<>();
        listeners = new HashSet<>();
        registrations = new HashMap<>();
        pendingKeys = new ArrayList<>();
        lastError = null;
        // The client is built on the owner's handler looper with this object as its callback
        // target, which is why callbacks compare Looper.myLooper() against that looper.
        client = apiHandle.buildClient(MessageHub.getHandler(owner).getLooper(), this);
        if (client instanceof ClientWrapper) {
            baseClient = ((ClientWrapper) client).getWrappedClient();
        } else {
            baseClient = client;
        }
        apiKey = apiHandle.getApiKey();
        retryState = new ListenerRegistry();
        sessionId = apiHandle.getSessionNumber();
        if (client.isReady()) {
            authHelper = apiHandle.createAuthHelper(MessageHub.getContext(owner), MessageHub.getHandler(owner));
            return;
        }
        authHelper = null;
    }

    /**
     * Holds the global lock while it checks and forwards. The status goes to the owner's manager
     * only if a manager exists and this apiKey is among its connected keys. Returning false lets
     * the caller try the owner's resolver instead.
     */
    private final boolean routeErrorToManager(OperationStatus operationStatus) {
        synchronized (MessageHub.getLock()) {
            if (MessageHub.getManager(this.owner) == null) {
                return false;
            }
            if (!MessageHub.getConnectedKeys(this.owner).contains(this.apiKey)) {
                return false;
            }
            MessageHub.getManager(this.owner).handleResult(operationStatus, this.sessionId);
            return true;
        }
    }

    /**
     * Hands the retry state and the sign-in flag to the call before running it. A
     * DeadObjectException is treated as a suspension with cause 1, followed by a disconnect.
     */
    private final void executeRequest(RemoteCallHandler remoteCallHandler) {
        remoteCallHandler.notifyCompletion(this.retryState, isSignInRequired());
        try {
            remoteCallHandler.execute(this);
        } catch (DeadObjectException unused) {
            onConnectionSuspended(1);
            this.client.disconnect();
        }
    }

    /**
     * Returns the first required feature that the client lacks or offers at a lower value, else
     * null. Example: the client offers {a:2}; required [a:3] returns a, [b:1] returns b, and [a:1]
     * returns null. A null or empty requirement list yields null, and a null feature list from the
     * client counts as empty.
     */
    private final ClientKey2 findUnavailableFeature(ClientKey2[] itemsKeysResolver) {
        if (itemsKeysResolver != null && itemsKeysResolver.length != 0) {
            ClientKey2[] availableFeatures = this.client.getAvailableFeatures();
            if (availableFeatures == null) {
                availableFeatures = new ClientKey2[0];
            }
            // Indexes offered features by name. If two offered features share a name, the later
            // entry's value wins.
            ArrayMap arrayMap = new ArrayMap(availableFeatures.length);
            int length = availableFeatures.length;
            for (int i = 0; i < length; i++) {
                ClientKey2 clientKey2 = availableFeatures[i];
                arrayMap.put(clientKey2.getName(), Long.valueOf(clientKey2.getValue()));
            }
            int length2 = itemsKeysResolver.length;
            for (int i2 = 0; i2 < length2; i2++) {
                ClientKey2 clientKey22 = itemsKeysResolver[i2];
                if (!arrayMap.containsKey(clientKey22.getName())) {
                    return clientKey22;
                }
                if (((Long) arrayMap.get(clientKey22.getName())).longValue() < clientKey22.getValue()) {
                    return clientKey22;
                }
            }
        }
        return null;
    }

    /**
     * Static forwarder to handleConnected, for callers outside this class.
     */
    public static void dispatchConnected(ClientConnection connection) {
        connection.handleConnected();
    }

    /**
     * Retries a parked key only if it is still pending and no suspension retry is in progress. A
     * connected client drains the queue; otherwise a connect is started.
     */
    private final void retryForKey(PairKey pairKey) {
        if (!this.pendingKeys.contains(pairKey)) {
            return;
        }
        if (this.retryPending) {
            return;
        }
        if (this.client.isConnected()) {
            drainQueue();
        } else {
            connectClient();
        }
    }

    /**
     * Clears the stored error, marks retries pending and notifies the retry-state listeners. It
     * then schedules message 9 after the retry delay and message 11 after the retry timeout. Both
     * messages are keyed by apiKey, so cancelRetries can remove them.
     */
    private final void beginSuspendedRetries() {
        clearLastError();
        retryPending = true;
        retryState.notifyAllListeners();
        MessageHub.getHandler(this.owner).sendMessageDelayed(Message.obtain(MessageHub.getHandler(this.owner), 9, this.apiKey), MessageHub.getRetryDelay(this.owner));
        MessageHub.getHandler(this.owner).sendMessageDelayed(Message.obtain(MessageHub.getHandler(this.owner), 11, this.apiKey), MessageHub.getRetryTimeout(this.owner));
        MessageHub.getEventSink(this.owner).flush();
    }

    /**
     * Reports success to the one-shot listeners and cancels suspension retries. It then replays
     * the registrations and finally drains the queued calls and restarts the heartbeat.
     */
    private final void handleConnected() {
        clearLastError();
        notifyListeners(OperationStatus.SUCCESS);
        cancelRetries();
        Iterator it = this.registrations.values().iterator();
        while (it.hasNext()) {
            ApiCallbackPair apiCallbackPair = (ApiCallbackPair) it.next();
            // A registration that needs an unavailable feature is dropped instead of executed.
            if (findUnavailableFeature(apiCallbackPair.clientCallback.getKey()) != null) {
                it.remove();
            } else {
                try {
                    apiCallbackPair.clientCallback.execute(this.baseClient, new CompletionHelper<>());
                } catch (DeadObjectException unused) {
                    onConnectionSuspended(1);
                    this.client.disconnect();
                    // Stops the replay once the connection is lost; the registrations not yet
                    // reached stay in the map.
                    break;
                } catch (RemoteException unused2) {
                    // Any other remote failure drops only that registration.
                    it.remove();
                }
            }
        }
        drainQueue();
        scheduleHeartbeat();
    }

    /**
     * Removing any earlier message 12 for this apiKey first keeps at most one heartbeat pending
     * per key.
     */
    private final void scheduleHeartbeat() {
        MessageHub.getHandler(this.owner).removeMessages(12, this.apiKey);
        MessageHub.getHandler(this.owner).sendMessageDelayed(MessageHub.getHandler(this.owner).obtainMessage(12, this.apiKey), MessageHub.getHeartbeatInterval(this.owner));
    }

    /**
     * Calls that are not ItemResolvers always run. Others run only when findUnavailableFeature
     * finds nothing missing. Otherwise the call fails at once if it does not accept this
     * connection, or it is parked under a PairKey with delayed retry and timeout messages. Every
     * path except running returns false.
     */
    private final boolean tryExecute(RemoteCallHandler remoteCallHandler) {
        ClientKey2 clientKey2FindUnavailableFeature;
        if (!(remoteCallHandler instanceof ItemResolver)) {
            executeRequest(remoteCallHandler);
            return true;
        }
        ItemResolver itemResolver = (ItemResolver) remoteCallHandler;
        ClientKey2[] itemsKeysResolver = itemResolver.resolveItems(this);
        clientKey2FindUnavailableFeature = findUnavailableFeature(itemsKeysResolver);
        if (clientKey2FindUnavailableFeature == null) {
            executeRequest(remoteCallHandler);
            return true;
        }
        if (!itemResolver.accepts(this)) {
            itemResolver.reportFailure(new DecodedException(clientKey2FindUnavailableFeature));
            return false;
        }
        PairKey pairKey = new PairKey(this.apiKey, clientKey2FindUnavailableFeature, null);
        int iIndexOf = this.pendingKeys.indexOf(pairKey);
        // A key that is already parked only restarts its retry message 15. The timeout message 16
        // from the first park is left in place.
        if (iIndexOf >= 0) {
            PairKey pairKey2 = this.pendingKeys.get(iIndexOf);
            MessageHub.getHandler(this.owner).removeMessages(15, pairKey2);
            MessageHub.getHandler(this.owner).sendMessageDelayed(Message.obtain(MessageHub.getHandler(this.owner), 15, pairKey2), MessageHub.getRetryDelay(this.owner));
            return false;
        }
        this.pendingKeys.add(pairKey);
        MessageHub.getHandler(this.owner).sendMessageDelayed(Message.obtain(MessageHub.getHandler(this.owner), 15, pairKey), MessageHub.getRetryDelay(this.owner));
        MessageHub.getHandler(this.owner).sendMessageDelayed(Message.obtain(MessageHub.getHandler(this.owner), 16, pairKey), MessageHub.getRetryTimeout(this.owner));
        // A status with code 2 goes to the manager first, and to the owner's resolver only when
        // the manager does not take it.
        OperationStatus operationStatus = new OperationStatus(2, null);
        if (!routeErrorToManager(operationStatus)) {
            this.owner.tryResolve(operationStatus, this.sessionId);
        }
        return false;
    }

    public static void dispatchFailCallsForKey(ClientConnection connection, PairKey pairKey) {
        connection.failCallsForKey(pairKey);
    }

    public static ServiceClient2 clientOf(ClientConnection connection) {
        return connection.client;
    }

    /**
     * Iterates over a copy because calls that run are removed from pendingCalls during the loop.
     * It returns as soon as the client is no longer connected, leaving the rest queued.
     */
    private final void drainQueue() {
        ArrayList arrayList = new ArrayList(this.pendingCalls);
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            RemoteCallHandler remoteCallHandler = (RemoteCallHandler) obj;
            if (!this.client.isConnected()) {
                return;
            }
            if (tryExecute(remoteCallHandler)) {
                this.pendingCalls.remove(remoteCallHandler);
            }
        }
    }

    /**
     * Static forwarder to tryDisconnect; it always passes false, so no heartbeat is rescheduled.
     */
    public static boolean dispatchTryDisconnect(ClientConnection connection, boolean z) {
        return connection.tryDisconnect(false);
    }

    /**
     * Acts only if the key was still pending, so a later message for the same key does nothing. It
     * cancels both timers, then fails every queued call whose required features include the key's
     * feature. Matches are collected first so the queue is not changed while it is being iterated.
     */
    private final void failCallsForKey(PairKey pairKey) {
        if (this.pendingKeys.remove(pairKey)) {
            MessageHub.getHandler(this.owner).removeMessages(15, pairKey);
            MessageHub.getHandler(this.owner).removeMessages(16, pairKey);
            ClientKey2 secondKey = PairKey.getSecond(pairKey);
            ArrayList arrayList = new ArrayList(this.pendingCalls.size());
            for (RemoteCallHandler remoteCallHandler : this.pendingCalls) {
                if (remoteCallHandler instanceof ItemResolver) {
                    ClientKey2[] itemsKeysResolver = ((ItemResolver) remoteCallHandler).resolveItems(this);
                    if (itemsKeysResolver != null && ArrayUtils.contains(itemsKeysResolver, secondKey)) {
                        arrayList.add(remoteCallHandler);
                    }
                }
            }
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                RemoteCallHandler remoteCallHandler2 = (RemoteCallHandler) obj;
                this.pendingCalls.remove(remoteCallHandler2);
                remoteCallHandler2.reportFailure(new DecodedException(secondKey));
            }
        }
    }

    /**
     * A SUCCESS status carries the client's endpoint name; any other status carries null. Clearing
     * the set afterwards means each listener is notified at most once.
     */
    private final void notifyListeners(OperationStatus operationStatus) {
        for (ResultAggregator resultAggregator : this.listeners) {
            String endpointName = null;
            if (ObjectUtils.equal(operationStatus, OperationStatus.SUCCESS)) {
                endpointName = this.client.getEndpointName();
            }
            resultAggregator.deliverResult(this.apiKey, operationStatus, endpointName);
        }
        this.listeners.clear();
    }

    /**
     * Disconnects only a connected client that has no registrations and no retry-state listeners.
     * When such listeners remain and z is true, the heartbeat is rescheduled before returning
     * false.
     */
    private final boolean tryDisconnect(boolean z) {
        CheckS.checkMainThread(MessageHub.getHandler(this.owner));
        if (!this.client.isConnected() || this.registrations.size() != 0) {
            return false;
        }
        if (this.retryState.hasListeners()) {
            if (z) {
                scheduleHeartbeat();
            }
            return false;
        }
        this.client.disconnect();
        return true;
    }

    public static void dispatchSuspended(ClientConnection connection) {
        connection.beginSuspendedRetries();
    }

    public static void dispatchRetryForKey(ClientConnection connection, PairKey pairKey) {
        connection.retryForKey(pairKey);
    }

    /**
     * Removes both suspension messages and clears the flag. It does nothing when no retry is
     * pending.
     */
    private final void cancelRetries() {
        if (retryPending) {
            MessageHub.getHandler(this.owner).removeMessages(11, this.apiKey);
            MessageHub.getHandler(this.owner).removeMessages(9, this.apiKey);
            retryPending = false;
        }
    }

    public final boolean isConnected() {
        return this.client.isConnected();
    }

    public final void addListener(ResultAggregator resultAggregator) {
        CheckS.checkMainThread(MessageHub.getHandler(this.owner));
        this.listeners.add(resultAggregator);
    }

    /**
     * Ends a pending suspension retry: it cancels its timers, fails every queued call with a code
     * 8 status, and disconnects. Which message that status carries depends on whether the
     * availability check returns 18.
     */
    public final void abortRetryAndFail() {
        CheckS.checkMainThread(MessageHub.getHandler(this.owner));
        if (retryPending) {
            cancelRetries();
            ServiceStatus serviceStatus;
            if (MessageHub.getAvailability(this.owner).checkAvailability(MessageHub.getContext(this.owner)) == 18) {
                String message = KeyProviderA.decodeA("",
                        (short) (KeySeed.getSeedInt() ^ 0x3ac2), (short) (KeySeed.getSeedInt() ^ 0x39a4));
                serviceStatus = new ServiceStatus(8, message);
            } else {
                short seed = (short) (ShiftSeed.getSeedInt() ^ 0xffff974c);
                short step = (short) (ShiftSeed.getSeedInt() ^ 0xffffc49b);
                int[] codePoints = new int[""
                        .length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[length] = mapper.fromIndex((length * step ^ seed) + mapper.toIndex(codePoint));
                    length++;
                }
                String message = new String(codePoints, 0, length);
                serviceStatus = new ServiceStatus(8, message);
            }
            failPending(serviceStatus);
            this.client.disconnect();
        }
    }

    /**
     * Same test that decided at construction whether authHelper was created.
     */
    public final boolean isSignInRequired() {
        return this.client.isReady();
    }

    public final OperationStatus getLastError() {
        CheckS.checkMainThread(MessageHub.getHandler(this.owner));
        return this.lastError;
    }

    /**
     * Returns null when no auth helper was created.
     */
    public final SignInClient getSignInResult() {
        zace zaceVar = this.authHelper;
        if (zaceVar == null) {
            return null;
        }
        return zaceVar.HF();
    }

    /**
     * Reconnects only while a suspension retry is pending.
     */
    public final void reconnectIfRetrying() {
        CheckS.checkMainThread(MessageHub.getHandler(this.owner));
        if (this.retryPending) {
            connectClient();
        }
    }

    public final int getSessionId() {
        return this.sessionId;
    }

    /**
     * Reports the status to every queued call, then empties the queue.
     */
    public final void failPending(ServiceStatus serviceStatus) {
        CheckS.checkMainThread(MessageHub.getHandler(this.owner));
        Iterator it = this.pendingCalls.iterator();
        while (it.hasNext()) {
            ((RemoteCallHandler) it.next()).reportStatus(serviceStatus);
        }
        this.pendingCalls.clear();
    }

    /**
     * When disconnected, the call is queued and either a connect starts or, if the stored error
     * has a resolution, that error is replayed through onConnectionFailed. When connected, the
     * call runs now and the heartbeat restarts, or the call is queued if tryExecute returns false.
     */
    public final void enqueue(RemoteCallHandler remoteCallHandler) {
        CheckS.checkMainThread(MessageHub.getHandler(this.owner));
        if (!this.client.isConnected()) {
            this.pendingCalls.add(remoteCallHandler);
            OperationStatus operationStatus = this.lastError;
            if (operationStatus == null || !operationStatus.hasResolution()) {
                connectClient();
                return;
            } else {
                onConnectionFailed(this.lastError);
                return;
            }
        }
        if (!tryExecute(remoteCallHandler)) {
            this.pendingCalls.add(remoteCallHandler);
        } else {
            scheduleHeartbeat();
        }
    }

    public final ServiceClient2 getClient() {
        return this.client;
    }

    @Override
    public final void notifyResult(OperationStatus operationStatus, ApiKey<?> apiKey, boolean z) {
        if (Looper.myLooper() == MessageHub.getHandler(this.owner).getLooper()) {
            onConnectionFailed(operationStatus);
        } else {
            MessageHub.getHandler(this.owner).post(new ConnectionFailedRunnable(this, operationStatus));
        }
    }

    public final boolean disconnectIfIdle() {
        return tryDisconnect(true);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        if (Looper.myLooper() == MessageHub.getHandler(this.owner).getLooper()) {
            handleConnected();
        } else {
            MessageHub.getHandler(this.owner).post(new OwnerFinishRunnable(this));
        }
    }

    @Override
    public final void onConnectionFailed(OperationStatus operationStatus) {
        CheckS.checkMainThread(MessageHub.getHandler(this.owner));
        zace zaceVar = this.authHelper;
        if (zaceVar != null) {
            zaceVar.qF();
        }
        clearLastError();
        MessageHub.getEventSink(this.owner).flush();
        notifyListeners(operationStatus);
        if (operationStatus.getErrorCode() != 4) {
            if (this.pendingCalls.isEmpty()) {
                this.lastError = operationStatus;
                return;
            }
            if (routeErrorToManager(operationStatus)) {
                return;
            }
            if (this.owner.tryResolve(operationStatus, this.sessionId)) {
                return;
            }
            if (operationStatus.getErrorCode() == 18) {
                this.retryPending = true;
            }
            if (!this.retryPending) {
                ValueWrapper<O> valueWrapper = this.apiKey;
                String strDescribe = valueWrapper.describe();
                // Capacity is sized from the description length plus 38 characters of fixed text.
                StringBuilder sb = new StringBuilder(String.valueOf(strDescribe).length() + 38);
                short prefixSeed = (short) (SeedGenerator.getSeedInt() ^ 0xfffff999);
                int[] prefixCodes = new int["".length()];
                CodePointReader prefixReader = new CodePointReader("");
                int prefixLength = 0;
                while (prefixReader.hasNext()) {
                    int codePoint = prefixReader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    prefixCodes[prefixLength] = mapper.fromIndex((prefixSeed ^ prefixLength) + mapper.toIndex(codePoint));
                    prefixLength++;
                }
                sb.append(new String(prefixCodes, 0, prefixLength));
                sb.append(strDescribe);
                short suffixSeed = (short) (SeedGenerator.getSeedInt() ^ 0xffff8075);
                int[] suffixCodes = new int["".length()];
                CodePointReader suffixReader = new CodePointReader("");
                int suffixLength = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    suffixCodes[suffixLength] = mapper.fromIndex(suffixSeed + suffixSeed + suffixLength + mapper.toIndex(codePoint));
                    suffixLength++;
                }
                sb.append(new String(suffixCodes, 0, suffixLength));
                failPending(new ServiceStatus(17, sb.toString()));
                return;
            }
            MessageHub.getHandler(this.owner).sendMessageDelayed(Message.obtain(MessageHub.getHandler(this.owner), 9, this.apiKey), MessageHub.getRetryDelay(this.owner));
            return;
        }
        failPending(MessageHub.getDisconnectStatus());
    }

    @Override
    public final void onConnectionSuspended(int i) {
        if (Looper.myLooper() == MessageHub.getHandler(this.owner).getLooper()) {
            beginSuspendedRetries();
        } else {
            MessageHub.getHandler(this.owner).post(new SuspendedTask(this));
        }
    }

    /**
     * Disconnects first, then runs the normal failure path with the given status.
     */
    public final void disconnectAndFail(OperationStatus operationStatus) {
        CheckS.checkMainThread(MessageHub.getHandler(this.owner));
        this.client.disconnect();
        onConnectionFailed(operationStatus);
    }

    /**
     * Fails queued calls with the abort status, then enqueues one PermissionStatusTask for each
     * registration key, iterating over a copy of the key set. Listeners then receive code 4, and a
     * connected client gets a MainThreadPoster as its pending callback.
     */
    public final void unregisterAll() {
        CheckS.checkMainThread(MessageHub.getHandler(this.owner));
        failPending(MessageHub.ABORT_STATUS);
        this.retryState.notifyActiveListeners();
        for (ClientKey clientKey : (ClientKey[]) this.registrations.keySet().toArray(new ClientKey[this.registrations.size()])) {
            enqueue(new PermissionStatusTask(clientKey, new CompletionHelper<>()));
        }
        notifyListeners(new OperationStatus(4));
        if (this.client.isConnected()) {
            this.client.setPendingCallback(new MainThreadPoster(this));
        }
    }

    public final Map<ClientKey<?>, ApiCallbackPair> getRegistrations() {
        return this.registrations;
    }

    public final void clearLastError() {
        CheckS.checkMainThread(MessageHub.getHandler(this.owner));
        this.lastError = null;
    }

    /**
     * Does nothing when the client is already connected or requiresAccount is true. A non-zero
     * availability result, for example 2, is reported as a connection failure with that code. With
     * 0, an AccountAccessorHandler is passed to authHelper when the client is ready, and it is
     * always registered on the client.
     */
    public final void connectClient() {
        CheckS.checkMainThread(MessageHub.getHandler(this.owner));
        if (this.client.isConnected() || this.client.requiresAccount()) {
            return;
        }
        int iH = MessageHub.getEventSink(this.owner).getClientAvailability(MessageHub.getContext(this.owner), this.client);
        if (iH != 0) {
            onConnectionFailed(new OperationStatus(iH, null));
            return;
        }
        AccountAccessorHandler accountAccessorHandler = new AccountAccessorHandler(this.owner, this.client, this.apiKey);
        if (this.client.isReady()) {
            this.authHelper.kF(accountAccessorHandler);
        }
        this.client.registerCallbacks(accountAccessorHandler);
    }
}
