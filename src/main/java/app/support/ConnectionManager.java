/*
 * Connects a group of service clients for one caller: it settles on a sign-in mode, builds one
 * ApiClient suited to that mode, and routes requests to it, queueing them while no client exists
 * yet. Connection events arrive through the ConnectionListener methods, which drain the queue,
 * relay the event to callbackDispatcher, and drive a retry state made of the `started` flag and
 * two delayed handler messages. stop() settles the mode and calls connectWithMode, which runs
 * setSignInMode and then connectClient, while start() disconnects and releases the client, the
 * trackers and the queue. Most mutating methods hold the shared lock, but `started` is also read
 * and written in callbacks that do not take it.
 */
package app.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.internal.zabq;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import com.google.android.gms.common.api.Scope;

/**
 * Holds connection state for the clients map and acts as its own ConnectionListener, so the built
 * ApiClient reports back here.
 */
public final class ConnectionManager extends AbstractController implements ConnectionListener {
  /**
   * Set only by onConnectionSuspended2 when a retry begins outside debuggable builds;
   * stopConnecting releases it with Zt() and sets it back to null.
   */
  public zabq autoManager;

  /**
   * Null until setSignInMode builds it, and never replaced afterwards. enqueueOrExecute queues
   * requests while it is null, and submit throws.
   */
  public ApiClient client;

  /**
   * FIFO queue. enqueueOrExecute fills it while there is no client, onConnected drains it through
   * submit, submit fails its contents while a retry is pending, and start() cancels and clears it.
   */
  public final Queue<BaseApiTask<?, ?>> pendingRequests;

  /**
   * Delay before handler message 1 is sent: 10 000 ms when PackageUtils.isDebuggable() is true,
   * otherwise 120 000 ms.
   */
  public long connectTimeoutMs;
  /**
   * Delay before handler message 2 is sent, 5 000 ms; both messages are scheduled together in
   * onConnectionSuspended2.
   */
  public long reconnectDelayMs;

  public Set<Scope> listeners;
  public final TrackedRegistry resultCache;
  /**
   * Null until the constructor (when requestedMode >= 0), stop() or setSignInMode stores it; after
   * that, setSignInMode rejects any different mode.
   */
  public Integer signInMode;
  /**
   * hasPendingCalls counts null as empty; setListener removes entries from it and reconnects the
   * client once none are left.
   */
  public Set<ChainedPendingResult> pendingCalls;

  /**
   * Wraps this manager and is handed to callbackDispatcher in the constructor.
   */
  public final ConnectionState connectionListener;

  public final Context context;
  public final Lock lock;
  public boolean fastConnect;
  public final ConnectionCallbackDispatcher callbackDispatcher;
  public final Looper looper;
  /**
   * True while a retry is pending after a suspension with cause 1. Only onConnectionSuspended2
   * sets it, and only stopConnecting clears it.
   */
  public volatile boolean started;
  public final MessageHandler2 handler;
  public final PlayServicesErrorHelper apiAvailability;
  public final ClientSettings clientSettings;
  /**
   * Passed unchanged to whichever ApiClient setSignInMode builds.
   */
  public final Map<ApiKey<?>, Boolean> clientFlags;
  public final RequestTracker pendingResults;
  /**
   * Keys are the only client wrappers that submit and enqueueOrExecute accept. The same map also
   * backs pendingResults and the readiness scan in setSignInMode.
   */
  public final Map<BoundHolder<?>, ServiceClient2> clients;
  public final ArrayList<ConnectionCallbacks> clientRequests;
  /**
   * A value >= 0 makes the constructor fix signInMode, and stop() then requires that signInMode is
   * set.
   */
  public final int requestedMode;
  public final ServiceFactory<? extends SignInClient, SettingsSnapshot> clientFactory;

  /**
   * Stores the collaborators, creates the dispatcher and handler on the given looper, and
   * registers every supplied connected and failed listener. The signInMode argument is kept only
   * when requestedMode >= 0; otherwise it is ignored and stop() works the mode out later.
   */
  public ConnectionManager(Context context, Lock lock, Looper looper, ClientSettings clientSettings, PlayServicesErrorHelper apiAvailability, ServiceFactory<? extends SignInClient, SettingsSnapshot> clientFactory, Map<ApiKey<?>, Boolean> clientFlags, List<ConnectionCallbacks2> callbacks, List<OnConnectionFailedListener> failedCallbacks, Map<BoundHolder<?>, ServiceClient2> clients, 
      int requestedMode, int signInMode, ArrayList<ConnectionCallbacks> clientRequests, boolean fastConnect) {
this.client = null;
this.pendingRequests = new LinkedList<>();
this.connectTimeoutMs = PackageUtils.isDebuggable() ? 10000L : 120000L;
this.reconnectDelayMs = 5000L;
this.listeners = new HashSet<>();
this.resultCache = new TrackedRegistry();

this.signInMode = null;
this.pendingCalls = null;

this.connectionListener = new ConnectionStatus(this);
this.context = context;
this.lock = lock;
this.fastConnect = fastConnect;
this.callbackDispatcher = new ConnectionCallbackDispatcher(looper, this.connectionListener);
this.looper = looper;
this.handler = new MessageHandler2(this, looper);
this.apiAvailability = apiAvailability;
this.requestedMode = requestedMode;
// Example: requestedMode -1 leaves signInMode null even if signInMode was passed as 2.
if (this.requestedMode >= 0) {
    this.signInMode = Integer.valueOf(signInMode);
}
this.clientFlags = clientFlags;
this.clients = clients;
this.clientRequests = clientRequests;
// Built over the same clients map the manager validates requests against.
this.pendingResults = new RequestTracker(this.clients);

for (ConnectionCallbacks2 callback : callbacks) {
    this.callbackDispatcher.registerConnectionCallbacks(callback);
}

for (OnConnectionFailedListener listener : failedCallbacks) {
    this.callbackDispatcher.registerConnectionFailedListener(listener);
}

this.clientSettings = clientSettings;
this.clientFactory = clientFactory;
    }

    /**
     * Scans every client: with no client whose isReady() is true it returns 3; otherwise it
     * returns 2 when some client requiresGooglePlayServices() and fastConnect is true, else 1.
     * Example: two clients, one ready, neither requiring Play services gives 1. An empty
     * collection gives 3.
     */
    public static int determineSignInMode(Iterable<ServiceClient2> clients, boolean fastConnect) {
        boolean hasSignIn = false;
        boolean hasRequired = false;

        for (ServiceClient2 client : clients) {
            if (client.isReady()) {
                hasSignIn = true;
            }
            if (client.requiresGooglePlayServices()) {
                hasRequired = true;
            }
        }

        if (!hasSignIn) return 3;

        if (hasRequired && fastConnect) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Static entry point that connects only if a pending retry was actually cancelled; see
     * connectIfRequested.
     */
    public static void connectAfterDisconnect(ConnectionManager manager) {
        manager.connectIfRequested();
    }

    /**
     * Marks the dispatcher connected before asking the client to connect. It needs a non-null
     * client; connectWithMode guarantees one by running setSignInMode first.
     */
    private final void connectClient() {
        callbackDispatcher.markConnected();
        client.connect();
    }

    /**
     * Connects under the lock while a retry is pending, but unlike connectIfRequested it leaves
     * `started`, the scheduled messages and autoManager in place.
     */
    private final void connectIfStarted() {
        lock.lock();
        try {
            if (started) {
                connectClient();
            }
        } finally {
            lock.unlock();
        }
    }

   /**
    * Static wrapper so outside callers can trigger connectIfStarted.
    */
   public static void runConnectIfStarted(ConnectionManager manager) { manager.connectIfStarted(); }

    // Each mode name is decoded at runtime; unknown modes use a fallback text.
    public static String describeMode(int mode) {
        switch (mode) {
            case 1: {
                short fieldOffset = (short) (RandomSource.nextSeed() ^ 0x7bd0);
                int[] fieldChars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int byteOffset = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharacterHandler charHandler = CharacterHandler.forCode(code);
                    fieldChars[byteOffset] = charHandler.mapIn(charHandler.mapOut(code) - (fieldOffset + fieldOffset + byteOffset));
                    byteOffset++;
                }
                return new String(fieldChars, 0, byteOffset);
            }
            case 2: {
                short fieldOffset3 = (short) (RandomSource2.nextInt() ^ 0xfffffc7c);
                short fieldShort2 = (short) (RandomSource2.nextInt() ^ 0xffffa326);
                int[] fieldChars2 = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int fieldIndex6 = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharacterHandler charHandler2 = CharacterHandler.forCode(code);
                    fieldChars2[fieldIndex6] = charHandler2.mapIn(charHandler2.mapOut(code) - (fieldIndex6 * fieldShort2 ^ fieldOffset3));
                    fieldIndex6++;
                }
                return new String(fieldChars2, 0, fieldIndex6);
            }
            case 3: {
                short fieldOffset = (short) (SeedGenerator.getSeedInt() ^ 0xffffd887);
                int[] fieldChars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharacterHandler charHandler = CharacterHandler.forCode(code);
                    int charCode = charHandler.mapOut(code);
                    short[] table = KeyTable.values;
                    fieldChars[index] = charHandler.mapIn((table[index % table.length] ^ fieldOffset + fieldOffset + index) + charCode);
                    index++;
                }
                return new String(fieldChars, 0, index);
            }
        }

        return KeyedDecoder.decodeWithXor("",
                (short) (SeedGenerator.getSeedInt() ^ 0xffff93e2), (short) (SeedGenerator.getSeedInt() ^ 0xffffd964));
    }

    /**
     * stopConnecting clears the retry state and reports whether it was active, so only the first
     * of several calls during one retry connects; later calls find `started` false and do nothing.
     */
    private final void connectIfRequested()
    {
        lock.lock();
        try {
            if (stopConnecting()) {
                connectClient();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Records the mode on first use and builds the client once. Passing the mode already stored is
     * allowed, but a different mode throws an IllegalStateException whose message carries both
     * mode names from describeMode.
     */
    private final void setSignInMode(int signInMode)
    {
        boolean hasSignIn;


        if (this.signInMode == null) {
            this.signInMode = Integer.valueOf(signInMode);
        } else if (this.signInMode.intValue() != signInMode)
        {
            String mode = describeMode(signInMode);
            String defaultSignInMode = describeMode(this.signInMode);

            StringBuilder sb3 = new StringBuilder(String.valueOf(mode).length() + 51 + String.valueOf(defaultSignInMode).length());
            String decodedStr = sb3.append(XorDecoder.decodeWithXor("",
                    (short) (RandomSource.nextSeed() ^ 0x3244))).append(mode).append(ReflectionHelper.decodeSubShift("",
                    (short) (ConstKeyV.value() ^ 0xffffa643), (short) (ConstKeyV.value() ^ 0xffffe368))).append(defaultSignInMode).toString();
            throw new IllegalStateException(decodedStr);
        }

        // An existing client is kept, so a repeated connectWithMode with the same mode reuses it
        // instead of building a second one.
        if (this.client != null) {
            return;
        }

            // Same readiness scan as determineSignInMode, repeated here because the mode may have
            // been given explicitly.
            hasSignIn = false;
            boolean hasRequired1 = false;
            for (ServiceClient2 client : this.clients.values()) {
        if (client.isReady()) {
            hasSignIn = true;
        }
        if (client.requiresGooglePlayServices()) {
            hasRequired1 = true;
        }
    }

       int defaultSignInMode1 = this.signInMode;
        // Mode 1 requires at least one ready client and none that requires Play services,
        // otherwise it throws; when the check passes it falls to the shared code below. Mode 2
        // with a ready client returns early with an ApiClientImpl (flag true) when fastConnect is
        // set, or a SignInClientFactory client otherwise. Mode 2 without a ready client, mode 3,
        // and any other value all fall through.
        switch (defaultSignInMode1) {
    case 1:
        if (hasSignIn) {
                if (hasRequired1) {
                throw new IllegalStateException(XorDecoder.decodeMasked("",
                        (short) (KeyProviderA.nextValue() ^ 0x4894)));
            }
            } else {
            throw new IllegalStateException(TextDecoder.decode("",
                    (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffcc94)));
        }
        break;
        case 2:
        if (hasSignIn) {
                if (this.fastConnect) {
                Context context3 = this.context;
                Lock lock3 = this.lock;
                Looper looper3 = this.looper;
                PlayServicesErrorHelper apiAvailability3 = this.apiAvailability;
                Map<BoundHolder<?>, ServiceClient2> clients3 = this.clients;
                ClientSettings clientSettings3 = this.clientSettings;
                Map<ApiKey<?>, Boolean> clientFlags3 = this.clientFlags;
                ServiceFactory<? extends SignInClient, SettingsSnapshot> clientFactory3 = this.clientFactory;
                ArrayList<ConnectionCallbacks> clientRequests2 = this.clientRequests;
                this.client = new ApiClientImpl(context3, lock3, looper3, apiAvailability3, clients3, clientSettings3, clientFlags3, clientFactory3, clientRequests2, this, true);
                return;
            }
            this.client = SignInClientFactory.create(this.context, this, this.lock, this.looper, this.apiAvailability, this.clients, this.clientSettings, this.clientFlags, this.clientFactory, this.clientRequests);
            return;
        }
        break;
        }

        // Fall-through choice: fastConnect with no Play-services client gives ApiClientImpl with
        // flag false, anything else gives ConnectionManager5. Example: mode 1, one ready client,
        // none requiring Play services, fastConnect false leads to ConnectionManager5.
        if (this.fastConnect && !hasRequired1) {
        Context context2 = this.context;
        Lock lock2 = this.lock;
        Looper looper2 = this.looper;
        PlayServicesErrorHelper apiAvailability2 = this.apiAvailability;
        Map<BoundHolder<?>, ServiceClient2> clients2 = this.clients;
        ClientSettings clientSettings2 = this.clientSettings;
        Map<ApiKey<?>, Boolean> clientFlags2 = this.clientFlags;
        ServiceFactory<? extends SignInClient, SettingsSnapshot> clientFactory2 = this.clientFactory;
        ArrayList<ConnectionCallbacks> clientRequests3 = this.clientRequests;
        this.client = new ApiClientImpl(context2, lock2, looper2, apiAvailability2, clients2, clientSettings2, clientFlags2, clientFactory2, clientRequests3, this, false);
        return;
    }
    Context context1 = this.context;
    Lock lock1 = this.lock;
    Looper looper1 = this.looper;
    PlayServicesErrorHelper apiAvailability1 = this.apiAvailability;
    Map<BoundHolder<?>, ServiceClient2> clients1 = this.clients;
    ClientSettings clientSettings1 = this.clientSettings;
    Map<ApiKey<?>, Boolean> clientFlags1 = this.clientFlags;
    ServiceFactory<? extends SignInClient, SettingsSnapshot> clientFactory1 = this.clientFactory;
    ArrayList<ConnectionCallbacks> clientRequests4 = this.clientRequests;
    this.client = new ConnectionManager5(context1, this, lock1, looper1, apiAvailability1, clients1, clientSettings1, clientFlags1, clientFactory1, clientRequests4, this);
    return;

    }

    /**
     * Submits the queued requests in arrival order before notifying listeners, so the queue is
     * empty by the time connected callbacks run.
     */
    @Override
    public final void onConnected(Bundle connectionHint)
    {
        while (!this.pendingRequests.isEmpty()) {
            submit(this.pendingRequests.remove());
        }
        this.callbackDispatcher.dispatchConnected(connectionHint);
    }

    /**
     * False when no client has been built yet.
     */
    @Override
    public final boolean isActive()
    {
        return (this.client != null) && (this.client.isConnected());
    }

    @Override
    public final void attach(OnConnectionFailedListener listener)
    {
        this.callbackDispatcher.registerConnectionFailedListener(listener);
    }

    /**
     * Accepts only modes 1, 2 and 3; checkArgument rejects any other value with a message ending
     * in that value. If setSignInMode throws on a mode conflict, connectClient is never reached.
     * stop() calls this while already holding the lock, so the lock has to let the same thread
     * acquire it again.
     */
    public final void connectWithMode(int requestedMode)
    {
        this.lock.lock();
        try {
            boolean validMode = false;
            if ((requestedMode == 3) || (requestedMode == 1) || (requestedMode == 2)) {
                validMode = true;
            }
            StringBuilder sb = new StringBuilder(33);
            short byteFieldOffset1 = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffff32b);
            short byteField2 = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff869d);
            int[] charArr2 = new int["".length()];
            int index2 = 0;
            StringCursor cursor = new StringCursor("");
            while (cursor.hasNext()) {
                int charCode = cursor.nextChar();
                CharacterHandler charHandler = CharacterHandler.forCode(charCode);
                charArr2[index2] = charHandler.mapIn(byteFieldOffset1 + index2 + charHandler.mapOut(charCode) - byteField2);
                index2++;
            }
            String str3 = new String(charArr2, 0, index2);
            Checks.checkArgument(validMode, sb.append(str3).append(requestedMode).toString());

            setSignInMode(requestedMode);
            connectClient();
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Taken under the lock; a null set reads as having no pending calls.
     */
    public final boolean hasPendingCalls()
    {
        lock.lock();
        try {
            if (this.pendingCalls == null) {
                return false;
            }
            return !this.pendingCalls.isEmpty();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Removes r from pendingCalls and reconnects the client when that removal leaves the set
     * empty. A null set, or an r that is not in the set, is only reported with Log.wtf and a fresh
     * Exception for a stack trace; no state changes. setListener calls hasPendingCalls while
     * holding the lock, so this also re-enters the lock.
     */
    @Override
    public final void setListener(ChainedPendingResult r)
    {
        lock.lock();
        try {
            Set<ChainedPendingResult> calls = this.pendingCalls;
            String tag = StringDecoder.decodeKeyed("",
                    (short) (RandomSource.nextSeed() ^ 0x5655), (short) (RandomSource.nextSeed() ^ 0x7083));

            if (calls == null) {
                Log.wtf(tag, TextDecoder.decodeShifted("",
                        (short) (RandomSource2.nextInt() ^ 0xffffd869)), new Exception());
            } else if (this.pendingCalls.remove(r)) {
                if (!hasPendingCalls()) {
                    client.reconnect();
                }
            } else {
                short keyField = (short) (SeedGenerator.getSeedInt() ^ 0xffffe0dc);
                short keyStep = (short) (SeedGenerator.getSeedInt() ^ 0xfffffe76);
                int[] fieldChars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharacterHandler charHandler = CharacterHandler.forCode(code);
                    int charCode = charHandler.mapOut(code);
                    short[] table = KeyTable.values;
                    fieldChars[index] = charHandler.mapIn((table[index % table.length] ^ keyField + keyField + index * keyStep) + charCode);
                    index++;
                }
                Log.wtf(tag, new String(fieldChars, 0, index), new Exception());
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Mirror of attach; removes a listener that attach or the constructor registered.
     */
    @Override
    public final void detach(OnConnectionFailedListener listener)
    {
        this.callbackDispatcher.unregisterConnectionFailedListener(listener);
    }

    /**
     * Writes the context and `started`, then the queued request count and the number of active
     * tracked requests, then lets the client append its own dump if one exists.
     */
    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args)
    {
        writer.append(prefix).append(ReflectionHelper.decodeComplex("",
                (short) (MersenneTwister.nextInt() ^ 0xffffa6a3))).println(this.context);
        writer.append(prefix).append(XorDecoder.decodeWithKey("",
                (short) (SeedGenerator.getSeedInt() ^ 0xffffabcc))).print(this.started);
        writer.append(KeyedDecoder.decodeWithKeys("",
                (short) (KeyProviderA.nextValue() ^ 0x410), (short) (KeyProviderA.nextValue() ^ 0x278e))).print(this.pendingRequests.size());
        writer.append(KeyedDecoder.decodeSpread("",
                (short) (SeedGenerator.getSeedInt() ^ 0xffffbec7), (short) (SeedGenerator.getSeedInt() ^ 0xffffff8a))).println(this.pendingResults.activeRequests.size());
        if (this.client != null) {
            this.client.dump(prefix, fd, writer, args);
        }
    }

    /**
     * Runs a request right away. Preconditions, checked in order: the request has a client
     * wrapper, that wrapper is a key of clients, and, under the lock, a client exists. Unlike
     * enqueueOrExecute, a missing client throws IllegalStateException instead of queueing.
     */
    @Override
    public final <A extends Marker7, T extends BaseApiTask<? extends ConfigProvider, A>> T submit(T request)
    {
        boolean hasKey = request.getClientWrapper() != null;
        short keyField3 = (short) (ConstKeyV.value() ^ 0xffffaeb3);
        int[] keyChars = new int["".length()];
        StringCursor keyCursor = new StringCursor("");
        int keyCount = 0;
        while (keyCursor.hasNext()) {
            int code = keyCursor.nextChar();
            CharacterHandler charHandler = CharacterHandler.forCode(code);
            keyChars[keyCount] = charHandler.mapIn(keyField3 + keyField3 + keyField3 + keyCount + charHandler.mapOut(code));
            keyCount++;
        }
        Checks.checkArgument(hasKey, new String(keyChars, 0, keyCount));

        boolean isInstance = this.clients.containsKey(request.getClientWrapper());

        String appName;
        // A request with no client key is described by fixed fallback text in the error message.
        if (null!= request.getClientKey() ){appName = request.getClientKey().getName();}
        else{ appName = XorDecoder.decodeWithXor("",
                (short) (KeyProviderA.nextValue() ^ 0x4b5a));}
        StringBuilder sb = new StringBuilder(String.valueOf(appName).length() + 65)
                .append(ReflectionHelper.decodeSubShift("",
                (short) (SeedGenerator.getSeedInt() ^ 0xffffde61), (short) (SeedGenerator.getSeedInt() ^ 0xffffd49d))).append(appName);

        short keyField2 = (short) (KeyProviderA.nextValue() ^ 0x575a);
        short keyField = (short) (KeyProviderA.nextValue() ^ 0x28e6);

        int[] fieldChars = new int["".length()];
        int count = 0;
        StringCursor cursor = new StringCursor("");

        while (cursor.hasNext()) {
            int i4 = cursor.nextChar();
            CharacterHandler charHandler = CharacterHandler.forCode(i4);
            int charCode = charHandler.mapOut(i4);
            fieldChars[count] = charHandler.mapIn(keyField2 + count + charCode + keyField);
            count++;
        }

        Checks.checkArgument(isInstance, sb.append(new String(fieldChars, 0, count)).toString());
        lock.lock();

        try {
            if (this.client == null) {
                short errorKey = (short) (RandomSource.nextSeed() ^ 0x3e5d);
                int[] errorChars = new int["".length()];
                int errorCount = 0;
                StringCursor errorCursor = new StringCursor("");
                while (errorCursor.hasNext()) {
                    int code = errorCursor.nextChar();
                    CharacterHandler charHandler = CharacterHandler.forCode(code);
                    int charCode = charHandler.mapOut(code);
                    short[] table = KeyTable.values;
                    errorChars[errorCount] = charHandler.mapIn((table[errorCount % table.length] ^ errorKey + errorKey + errorCount) + charCode);
                    errorCount++;
                }
                throw new IllegalStateException(new String(errorChars, 0, errorCount));
            }

            // While started, every queued request is failed instead of executed.
            if (this.started) {
                // The new request is queued first so that it is failed together with everything
                // already waiting; each failed task is also registered with pendingResults.
                this.pendingRequests.add(request);

                while (!this.pendingRequests.isEmpty()) {
                    BaseApiTask<?, ?> apiTask = this.pendingRequests.remove();
                    this.pendingResults.register(apiTask);
                    apiTask.finishWithStatus(ResultStatus.FAILURE);
                }
                return request;
            }

            // Otherwise the client runs it, and the result is cast back to the caller's request
            // type.
            return (T) client.execute(request);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Cause 1 without an automatic reconnect starts a retry once: it sets `started`, registers an
     * update receiver through apiAvailability unless one exists or the build is debuggable, and
     * schedules messages 1 and 2. A second cause-1 suspension during the retry skips this block.
     * Every call then stops tracked results, notifies listeners and marks the dispatcher
     * disconnected; cause 2 also reconnects at once.
     */
    @Override
    public final void onConnectionSuspended2(int cause, boolean reconnected)
    {
        if ((cause == 1) && (!reconnected) && (!this.started)) {
            this.started = true;

            if ((this.autoManager == null) && (!PackageUtils.isDebuggable())) {
                this.autoManager = this.apiAvailability.registerUpdateReceiver(this.context.getApplicationContext(), new WeakCallback(this));
            }

            this.handler.sendMessageDelayed(this.handler.obtainMessage(1), this.connectTimeoutMs);
            this.handler.sendMessageDelayed(this.handler.obtainMessage(2), this.reconnectDelayMs);
        }

        this.pendingResults.stopAll();
        this.callbackDispatcher.dispatchConnectionSuspended(cause);
        this.callbackDispatcher.markDisconnected();

        if (cause == 2) {
            connectClient();
        }
    }

    /**
     * Safe to call repeatedly: it returns true only on the call that clears `started`, and that
     * call removes both scheduled messages and releases autoManager.
     */
    public final boolean stopConnecting()
    {
        if (!this.started) {
            return false;
        }
        this.started = false;
        this.handler.removeMessages(2);
        this.handler.removeMessages(1);

        zabq autoManager = this.autoManager;
        if (autoManager != null) {
            autoManager.Zt();
            this.autoManager = null;
        }
        return true;
    }

    /**
     * Checks the request the same way submit does, but with no client yet it queues the request
     * and returns it unchanged for onConnected to submit later; otherwise the client's enqueue
     * handles it.
     */
    @Override
    public final <A extends Marker7, R extends ConfigProvider, T extends BaseApiTask<R, A>> T enqueueOrExecute(T requests)
    {
        boolean hasKey = requests.getClientWrapper() != null;
        short keyOffset = (short) (SeedGenerator.getSeedInt() ^ 0xffff9a6f);
        int[] keyChars = new int["".length()];
        StringCursor keyCursor = new StringCursor("");
        int keyCount = 0;
        while (keyCursor.hasNext()) {
            int code = keyCursor.nextChar();
            CharacterHandler charHandler = CharacterHandler.forCode(code);
            keyChars[keyCount] = charHandler.mapIn(keyOffset + keyCount + charHandler.mapOut(code));
            keyCount++;
        }
        Checks.checkArgument(hasKey, new String(keyChars, 0, keyCount));

        boolean isInstance = this.clients.containsKey(requests.getClientWrapper());
        String appName;
        if (requests.getClientKey() != null) { appName = requests.getClientKey().getName(); }
        else { appName = ShiftDecoder.decode("", (short) (SeedProvider.next() ^ 0x67e0)); }

            StringBuilder sb0 = new StringBuilder(String.valueOf(appName).length() + 65);
            short fieldOffset = (short) (KeyProviderA.nextValue() ^ 0x1db7);

        int[] fieldChars2 = new int["".length()];
            int count = 0;
            StringCursor cursor = new StringCursor("");

        while (cursor.hasNext()) {
            int i7 = cursor.nextChar();
            CharacterHandler charHandler7 = CharacterHandler.forCode(i7);
            int charCode7 = charHandler7.mapOut(i7);
            fieldChars2[count] = charHandler7.mapIn(charCode7 - (fieldOffset + fieldOffset + fieldOffset + count));
            count++;
        }

            Checks.checkArgument(isInstance, sb0.append(new String(fieldChars2, 0, count)).append(appName)
                    .append(XorDecoder.decodeMasked("", (short) (RandomSource.nextSeed() ^ 0x13e6))).toString());

        this.lock.lock();
        try {
            if (this.client == null) {
                this.pendingRequests.add(requests);
                return requests;
            }
            return this.client.enqueue(requests);
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Tears down under the lock: releases tracked results, disconnects the client, releases
     * resultCache, detaches the result callback and cancels each queued request, then clears the
     * queue. With no client it returns there; otherwise it also cancels any pending retry and
     * marks the dispatcher disconnected.
     */
    @Override
    public final void start()
    {
        this.lock.lock();
        try {
            this.pendingResults.releaseAll();
            if (this.client != null) {
                this.client.disconnect();
            }

            this.resultCache.releaseAll();

            // The callback is removed before cancel() is called on each queued request.
            for (BaseApiTask<?, ?> requests : this.pendingRequests) {
                requests.setResultCallback(null);
                requests.cancel();
            }

            this.pendingRequests.clear();

            if (this.client == null) {
                return;
            }

            stopConnecting();
            this.callbackDispatcher.markDisconnected();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final Looper getLooper()
    {
        return this.looper;
    }

    /**
     * Passes a null file descriptor and null arguments, and these also reach the client's dump.
     */
    public final String dumpToString() {
        final StringWriter sw = new StringWriter();
        dump("", null, new PrintWriter(sw), null);
        return sw.toString();
    }

    /**
     * An error that apiAvailability cannot resolve cancels any pending retry first. Listeners are
     * told about the failure only when no retry is pending. Example: a resolvable error during a
     * retry leaves `started` true and notifies nobody.
     */
    @Override
    public final void onConnectionFailed(OperationStatus result)
    {
        if (!this.apiAvailability.isResolvable(this.context, result.getErrorCode())) {
            stopConnecting();
        }

        if (!this.started) {
            this.callbackDispatcher.dispatchConnectionFailed(result);
            this.callbackDispatcher.markDisconnected();
        }
    }

    /**
     * Settles the mode, then connects. With requestedMode >= 0 the constructor's mode must be
     * present. Otherwise an unset mode is derived with fastConnect false, so it can only become 1
     * or 3, while a stored mode of 2 throws. Example: requestedMode -1 and no ready client gives
     * mode 3.
     */
    @Override
    public final void stop()
    {
        this.lock.lock();
        try {
            if (this.requestedMode >= 0) {
                Checks.checkState(this.signInMode != null, StringDecoder.decodePaired("",
                        (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffa681), (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffca0d)));
            } else if (this.signInMode == null) {
                this.signInMode = determineSignInMode(this.clients.values(), false);
            } else if (this.signInMode.intValue() == 2) {
                throw new IllegalStateException(TextDecoder.decodeTwoKey("",
                        (short) (KeyProviderA.nextValue() ^ 0x2e1b), (short) (KeyProviderA.nextValue() ^ 0x4ebb)));
            }

            connectWithMode(this.signInMode.intValue());
        } finally {
            this.lock.unlock();
        }
    }
}
