/*
 * Runs a two-phase connection of the service clients held by apiManager. disconnect() resets
 * state, maps each optional API's client to a ConnectionResultCallback and submits a
 * ConnectAllTask. If any ready API needs it, disconnect() also creates a sign-in client whose
 * reply reaches handleSignInResponse. startConnections moves from phase 0 to phase 1 and hands the
 * clients still without a failure to a ListenerDispatcher. Each report through onConnected or
 * notifyCallback counts down pendingCount in finishIfAllReady. At zero, either completeConnection
 * switches apiManager to connected or failConnection reports the chosen failure, and the static
 * do/get methods let package classes handed this manager reach its private members.
 */
package app.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;
import com.google.android.gms.common.api.Scope;

public final class ConnectionManager2 implements ApiClient2 {
    public final Context context;
    public final Lock lock;
    public final ConnectionManager5 apiManager;
    public final ClientSettings clientSettings;
    public final Map<ApiKey<?>, Boolean> optionalApis;
    public final BaseErrorHelper signInPolicy;
    public final ServiceFactory<? extends SignInClient, SettingsSnapshot> clientFactory;
    /**
     * Number of client reports still expected in the current phase; finishIfAllReady counts it
     * down and treats a value below zero as an error.
     */
    public int pendingCount;
    /**
     * Failure to report when the phase ends; bestErrorCode holds the getMaxItems value of the API
     * that produced it, and a lower value takes precedence in recordResult.
     */
    public OperationStatus bestResult;
    public int bestErrorCode;
    /**
     * 0 during the sign-in step, 1 once startConnections has begun; verifyPhase fails the
     * connection when a callback arrives in the other phase.
     */
    public int connectionState = 0;
    /**
     * Accumulates every bundle passed to onConnected; completeConnection passes it on, or null
     * when nothing was added.
     */
    public final Bundle extras = new Bundle();
    /**
     * Keys of ready optional APIs whose flag in optionalApis is true; markMissingAsSignInRequired
     * records status 17 for those not yet failed.
     */
    public final Set<BoundHolder> pendingApis = new HashSet();
    /**
     * Background submissions of this attempt, all cancelled and cleared together by
     * cancelPendingFutures.
     */
    public ArrayList<Future<?>> pendingFutures = new ArrayList<>();
    public SignInClient client;
    /**
     * Set when a sign-in client is created for ready APIs; while it holds, startConnections also
     * waits for signInResolved.
     */
    public boolean signInPending;
    /**
     * Starts true in disconnect() and turns false once any ready API has the flag false;
     * needsSignInFor consults it.
     */
    public boolean signInRequired;
    public boolean signInResolved;
    /**
     * Account details taken from a successful sign-in reply; completeConnection forwards them
     * through client.signInWith only when sendAccountInfo is true.
     */
    public IAccountAccessor accountAccessor;
    public boolean sendAccountInfo;
    public boolean includeDefaults;

    public ConnectionManager2(ConnectionManager5 manager, ClientSettings settings, Map<ApiKey<?>, Boolean> optionalApis, BaseErrorHelper policy, ServiceFactory<? extends SignInClient, SettingsSnapshot> factory, Lock lock, Context context) {
        this.apiManager = manager;
        this.clientSettings = settings;
        this.optionalApis = optionalApis;
        this.signInPolicy = policy;
        this.clientFactory = factory;
        this.lock = lock;
        this.context = context;
    }

    /**
     * The static methods below give classes in this package that are constructed with this manager
     * access to its private methods and fields.
     */
    public static void doMarkMissingAsSignInRequired(ConnectionManager2 manager) {
        manager.markMissingAsSignInRequired();
    }

    // Always checks the sign-in phase, whatever phase is passed.
    public static boolean doVerifyPhase(ConnectionManager2 manager, int phase) {
        return manager.verifyPhase(0);
    }

    public static void doRecordResult(ConnectionManager2 manager, OperationStatus vl, ApiKey b, boolean z) {
        manager.recordResult(vl, b, z);
    }

    public static Context getContext(ConnectionManager2 manager) {
        return manager.context;
    }

    public static BaseErrorHelper getSignInPolicy(ConnectionManager2 manager) {
        return manager.signInPolicy;
    }

    public static void doHandleSignInResponse(ConnectionManager2 manager, ParcelableWrapper bq) {
        manager.handleSignInResponse(bq);
    }

    public static boolean doFinishIfAllReady(ConnectionManager2 manager) {
        return manager.finishIfAllReady();
    }

    public static SignInClient getClient(ConnectionManager2 manager) {
        return manager.client;
    }

    public static void doStartConnections(ConnectionManager2 manager) {
        manager.startConnections();
    }

    public static IAccountAccessor getAccountAccessor(ConnectionManager2 manager) {
        return manager.accountAccessor;
    }

    public static Set doCollectRequiredScopes(ConnectionManager2 manager) {
        return manager.collectRequiredScopes();
    }

    public static boolean doNeedsSignInFor(ConnectionManager2 manager, OperationStatus vl) {
        return manager.needsSignInFor(vl);
    }

    public static boolean isSignInPending(ConnectionManager2 manager) {
        return manager.signInPending;
    }

    public static void doFailConnection(ConnectionManager2 manager, OperationStatus vl) {
        manager.failConnection(vl);
    }

    public static ConnectionManager5 getApiManager(ConnectionManager2 manager) {
        return manager.apiManager;
    }

    public static Lock getLock(ConnectionManager2 manager) {
        return manager.lock;
    }

    /**
     * Returns true when connectionState equals expected. Otherwise it logs the listener's state,
     * this object, pendingCount and both phase names. The last entry goes to Log.wtf with a new
     * Exception so the call stack is recorded, then the whole attempt fails with status code 8.
     * Callers return at once on false.
     */
    private final boolean verifyPhase(int expected) {
        if (this.connectionState == expected) {
            return true;
        }
        String rQ = this.apiManager.listener.describeState();
        String tag = AppHelper.decodeStringAlt("", (short) (SeededRandom.nextInt() ^ 0xffffbab6));
        Log.w(tag, rQ);
        String valueOf = String.valueOf(this);
        Log.w(tag, StringUnscrambler.unscramble("", (short) (MersenneTwister.nextInt() ^ 0x41b8), (short) (MersenneTwister.nextInt() ^ 0x1884)) + valueOf);
        int i = this.pendingCount;
        short key = (short) (RandomSource.nextSeed() ^ 0x5e8c);
        short step = (short) (RandomSource.nextSeed() ^ 0x4bf9);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.forChar(codePoint);
            codePoints[index] = codec.toCodePoint((index * step ^ key) + codec.getValue(codePoint));
            index++;
        }
        Log.w(tag, new String(codePoints, 0, index) + i);
        String describePhase = describePhase(this.connectionState);
        String describePhase2 = describePhase(expected);
        Log.wtf(tag, IntegrityChecker.decodeText("", (short) (KeySource.getKey() ^ 0xffffdbf2)) + describePhase + IntegrityChecker.decodeTextReverse("", (short) (KeySource.getKey() ^ 0xffff8c7d)) + describePhase2, new Exception());
        failConnection(new OperationStatus(8, null));
        return false;
    }

    /**
     * Gives a text label for phase 0, phase 1 and any other value, used only in verifyPhase's log
     * output; each label is assembled from code points at run time.
     */
    public static String describePhase(int phase) {
        switch (phase) {
            case 0: {
                short key = (short) (RandomSource2.nextInt() ^ 0xffffa914);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.nextCodePoint();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    codePoints[i] = codec.toCodePoint(key + key + key + i + codec.getValue(codePoint));
                    i++;
                }
                return new String(codePoints, 0, i);
            }
            case 1:
                return AppHelper.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x1aae));
            default: {
                short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffc704);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.nextCodePoint();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    codePoints[i] = codec.toCodePoint(codec.getValue(codePoint) - (key + key + key + i));
                    i++;
                }
                return new String(codePoints, 0, i);
            }
        }
    }

    /**
     * Stores vl in apiManager.failures under the API's key in every case, but keeps it as
     * bestResult only if it qualifies. It qualifies when z is false, it has a resolution, or
     * signInPolicy offers one for its error code. Among qualifying results the lowest getMaxItems
     * value wins, and the strict comparison keeps the earlier of equal ones. For example, results
     * with values 2, 1 and 1 leave the second one chosen.
     */
    private final void recordResult(OperationStatus vl, ApiKey<?> b, boolean z) {
        int maxItems = b.getBuilder().getMaxItems();
        boolean z2 = !z || vl.hasResolution() || this.signInPolicy.getErrorResolution(vl.getErrorCode()) != null;
        if (z2 && (this.bestResult == null || maxItems < this.bestErrorCode)) {
            this.bestResult = vl;
            this.bestErrorCode = maxItems;
        }
        this.apiManager.failures.put(b.getKey(), vl);
    }

    /**
     * Counts off one report and returns true only when the phase has ended without a chosen
     * failure. Above zero more reports are due, so it returns false. Below zero more reports
     * arrived than expected, so it logs and fails with code 8. At zero a chosen failure copies
     * bestErrorCode into apiManager.connectionCount and fails with it. For example, with three
     * clients the third report reaches zero, and a true result obliges the caller to run
     * completeConnection.
     */
    private final boolean finishIfAllReady() {
        this.pendingCount--;
        if (this.pendingCount > 0) {
            return false;
        }
        if (this.pendingCount < 0) {
            String rQ = this.apiManager.listener.describeState();
            String tag = ZipCrcChecker.decodePaired("", (short) (MersenneTwister.nextInt() ^ 0xb10), (short) (MersenneTwister.nextInt() ^ 0x2ea9));
            Log.w(tag, rQ);
            Exception e = new Exception();
            short key = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffdfa3);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forChar(codePoint);
                codePoints[i] = codec.toCodePoint((key ^ i) + codec.getValue(codePoint));
                i++;
            }
            Log.wtf(tag, new String(codePoints, 0, i), e);
            failConnection(new OperationStatus(8, null));
            return false;
        } else if (this.bestResult != null) {
            this.apiManager.connectionCount = this.bestErrorCode;
            failConnection(this.bestResult);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Enters phase 1 only when no reports are outstanding and, if sign-in was started, it
     * succeeded; otherwise a later call retries. Every client counts toward pendingCount. Those
     * already in failures are counted off at once, which can finish the phase immediately if all
     * of them had failed. The rest go to one ListenerDispatcher whose future is kept so
     * failConnection can cancel it.
     */
    private final void startConnections() {
        if (this.pendingCount != 0) {
            return;
        }
        if (this.signInPending && !this.signInResolved) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        // The phase must change before the counting below, so the callbacks that follow pass
        // verifyPhase(1).
        this.connectionState = 1;
        this.pendingCount = this.apiManager.clients.size();
        for (BoundHolder boundHolder : this.apiManager.clients.keySet()) {
            if (this.apiManager.failures.containsKey(boundHolder)) {
                if (finishIfAllReady()) {
                    completeConnection();
                }
            } else {
                arrayList.add(this.apiManager.clients.get(boundHolder));
            }
        }
        if (!arrayList.isEmpty()) {
            this.pendingFutures.add(ExecutorHolder2.getExecutor().submit(new ListenerDispatcher(this, arrayList)));
        }
    }

    /**
     * Switches apiManager to connected and schedules a RefreshTask. It then passes account details
     * to the sign-in client if allowed and disconnects that client without disconnect2. Every
     * client with a recorded failure is disconnected so only successful ones stay connected, and
     * finally the coordinator gets the merged extras.
     */
    private final void completeConnection() {
        this.apiManager.switchToConnected();
        ExecutorHolder2.getExecutor().execute(new RefreshTask(this));
        if (this.client != null) {
            if (this.sendAccountInfo) {
                this.client.signInWith(this.accountAccessor, this.includeDefaults);
            }
            disconnectClient(false);
        }
        for (BoundHolder boundHolder : this.apiManager.failures.keySet()) {
            this.apiManager.clients.get(boundHolder).disconnect();
        }
        this.apiManager.coordinator.onApisConnected(this.extras.isEmpty() ? null : this.extras);
    }

    /**
     * Accepted only in phase 0. When both the outer header and the inner connection result
     * succeed, it stores the account details, sets signInResolved and tries startConnections. An
     * inner failure is logged and fails the attempt with that result. An outer failure for which
     * needsSignInFor holds fails only the APIs waiting on sign-in, with code 17, and proceeds
     * without them; any other outer failure ends the attempt.
     */
    private final void handleSignInResponse(ParcelableWrapper bq) {
        if (!verifyPhase(0)) {
            return;
        }
        OperationStatus header = bq.getHeader();
        if (header.isSuccess()) {
            AccountRequest body = bq.getBody();
            OperationStatus connectionResult = body.getConnectionResult();
            if (connectionResult.isSuccess()) {
                this.signInResolved = true;
                this.accountAccessor = body.getAccountAccessor();
                this.sendAccountInfo = body.getAllowAccountAccess();
                this.includeDefaults = body.getSaveDefaultAccount();
                startConnections();
                return;
            }
            String valueOf = String.valueOf(connectionResult);
            String message = ZipCrcChecker.decodeSubShift("", (short) (MersenneTwister.nextInt() ^ 0x52cb), (short) (MersenneTwister.nextInt() ^ 0x7bc6)) + valueOf;
            Exception e = new Exception();
            short key = (short) (RandomSource.nextSeed() ^ 0x4a0c);
            short step = (short) (RandomSource.nextSeed() ^ 0x6bcc);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forChar(codePoint);
                int value = codec.getValue(codePoint);
                short[] table = KeyTable.values;
                codePoints[i] = codec.toCodePoint(value - (table[i % table.length] ^ i * step + key));
                i++;
            }
            Log.wtf(new String(codePoints, 0, i), message, e);
            failConnection(connectionResult);
        } else if (needsSignInFor(header)) {
            markMissingAsSignInRequired();
            startConnections();
        } else {
            failConnection(header);
        }
    }

    /**
     * Clearing signInPending lets startConnections stop waiting for a sign-in reply. Failures
     * already recorded for a pending API are kept, and only APIs without one receive status 17.
     */
    private final void markMissingAsSignInRequired() {
        this.signInPending = false;
        this.apiManager.listener.requiredScopes = Collections.emptySet();
        for (BoundHolder boundHolder : this.pendingApis) {
            if (!this.apiManager.failures.containsKey(boundHolder)) {
                this.apiManager.failures.put(boundHolder, new OperationStatus(17, null));
            }
        }
    }

    /**
     * Cancels background work, then disconnects the sign-in client, adding disconnect2 when the
     * status has no resolution. It then moves apiManager to disconnected with the status and
     * notifies the coordinator.
     */
    private final void failConnection(OperationStatus vl) {
        cancelPendingFutures();
        disconnectClient(!vl.hasResolution());
        this.apiManager.switchToDisconnected(vl);
        this.apiManager.coordinator.onApisFailed(vl);
    }

    /**
     * Does nothing without a sign-in client. With one, disconnect2 runs first only if z is true
     * and it is connected, and disconnect always runs and drops the account accessor; the client
     * field itself stays set.
     */
    private final void disconnectClient(boolean z) {
        if (this.client != null) {
            if (this.client.isConnected() && z) {
                this.client.disconnect2();
            }
            this.client.disconnect();
            this.accountAccessor = null;
        }
    }

    /**
     * Each future is cancelled with interruption allowed, so running tasks are interrupted rather
     * than left to finish.
     */
    private final void cancelPendingFutures() {
        Iterator<Future<?>> it = this.pendingFutures.iterator();
        while (it.hasNext()) {
            it.next().cancel(true);
        }
        this.pendingFutures.clear();
    }

    /**
     * True when sign-in was required for every ready API and the status offers no resolution.
     */
    private final boolean needsSignInFor(OperationStatus vl) {
        return this.signInRequired && !vl.hasResolution();
    }

    /**
     * Returns a new set holding the base scopes from clientSettings plus the scopes of each API in
     * the options map whose key has no recorded failure. It returns an empty set when there are no
     * settings.
     */
    private final Set<Scope> collectRequiredScopes() {
        if (this.clientSettings == null) {
            return Collections.emptySet();
        }
        HashSet hashSet = new HashSet(this.clientSettings.getScopes());
        Map<ApiKey<?>, ScopeSetHolder> optionsMap = this.clientSettings.getOptionsMap();
        for (ApiKey<?> apiKey : optionsMap.keySet()) {
            if (!this.apiManager.failures.containsKey(apiKey.getKey())) {
                hashSet.addAll(optionsMap.get(apiKey).scopes);
            }
        }
        return hashSet;
    }

    @Override
    public final void connect() {
    }

    /**
     * Resets all per-attempt state and starts a new attempt. z becomes true if any optional API
     * has getMaxItems equal to 1, and that cancels the sign-in step. A ready client sets
     * signInPending and then either joins pendingApis, when its flag is true, or clears
     * signInRequired.
     */
    @Override
    public final void disconnect() {
        this.apiManager.failures.clear();
        this.signInPending = false;
        this.bestResult = null;
        this.connectionState = 0;
        this.signInRequired = true;
        this.signInResolved = false;
        this.sendAccountInfo = false;
        HashMap hashMap = new HashMap();
        boolean z = false;
        for (ApiKey<?> apiKey : this.optionalApis.keySet()) {
            ServiceClient2 zt = this.apiManager.clients.get(apiKey.getKey());
            z |= apiKey.getBuilder().getMaxItems() == 1;
            boolean booleanValue = this.optionalApis.get(apiKey).booleanValue();
            if (zt.isReady()) {
                this.signInPending = true;
                if (booleanValue) {
                    this.pendingApis.add(apiKey.getKey());
                } else {
                    this.signInRequired = false;
                }
            }
            hashMap.put(zt, new ConnectionResultCallback(this, apiKey, booleanValue));
        }
        if (z) {
            this.signInPending = false;
        }
        if (this.signInPending) {
            // The session id comes from the listener's identity hash, set before the settings are
            // handed to the factory; the new ConnectionListener3 serves as both callback
            // arguments.
            this.clientSettings.setSessionId(System.identityHashCode(this.apiManager.listener));
            ConnectionListener3 connectionListener3 = new ConnectionListener3(this, null);
            Looper looper = this.apiManager.listener.getLooper();
            this.client = this.clientFactory.createService(this.context, looper, this.clientSettings, this.clientSettings.getClientCallbacks(), connectionListener3, connectionListener3);
        }
        // Every client counts toward this total, and startConnections proceeds only after it
        // returns to zero.
        this.pendingCount = this.apiManager.clients.size();
        this.pendingFutures.add(ExecutorHolder2.getExecutor().submit(new ConnectAllTask(this, hashMap)));
    }

    @Override
    public final boolean isConnected() {
        cancelPendingFutures();
        disconnectClient(true);
        this.apiManager.switchToDisconnected(null);
        return true;
    }

    @Override
    public final <A extends Marker7, T extends BaseApiTask<? extends ConfigProvider, A>> T rejectTask(T t) {
        short key = (short) (RandomSource2.nextInt() ^ 0xffffb6f6);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.forChar(codePoint);
            int value = codec.getValue(codePoint);
            short[] table = KeyTable.values;
            codePoints[i] = codec.toCodePoint(value - (table[i % table.length] ^ key + i));
            i++;
        }
        String message = new String(codePoints, 0, i);
        throw new IllegalStateException(message);
    }

    @Override
    public final <A extends Marker7, R extends ConfigProvider, T extends BaseApiTask<R, A>> T enqueue(T t) {
        // The task is only queued on the listener's pendingTasks, and the same object is returned
        // to the caller.
        this.apiManager.listener.pendingTasks.add(t);
        return t;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // Accepted only in phase 1; a null bundle still counts as one report.
        if (!verifyPhase(1)) {
            return;
        }
        if (bundle != null) {
            this.extras.putAll(bundle);
        }
        if (finishIfAllReady()) {
            completeConnection();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        // Any suspension, whatever the cause code i, fails the whole attempt with status 8.
        failConnection(new OperationStatus(8, null));
    }

    @Override
    public final void notifyCallback(OperationStatus vl, ApiKey<?> b, boolean z) {
        // Accepted only in phase 1; the result is recorded before the report is counted off, so a
        // failure on the last report is still reported.
        if (!verifyPhase(1)) {
            return;
        }
        recordResult(vl, b, z);
        if (finishIfAllReady()) {
            completeConnection();
        }
    }
}
