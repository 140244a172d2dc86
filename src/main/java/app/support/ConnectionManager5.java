/*
 * Acts as a client whose behaviour depends on a swappable state object held in currentState:
 * UnconnectedApiClient when idle, ConnectionManager2 while connecting, and ConnectionManager3 when
 * connected. Public calls and incoming connection callbacks are forwarded to whichever state is
 * current. The callbacks and the three switch methods hold the shared lock while doing so. Each
 * switch builds a new state, calls begin on it and wakes every thread waiting on
 * connectedCondition. Work that must run on the looper thread is posted through handler as message
 * 1 for a TaskGuard or 2 for a RuntimeException.
 */
package app.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public final class ConnectionManager5 implements ApiClient, ConnectionStateCallbacks {
    public final Lock lock;
    public final Condition connectedCondition;
    public final BaseErrorHelper availability;
    public final Map<ApiKey<?>, Boolean> clientFlags;
    public final CallbackHandler handler;
    public final ClientSettings clientSettings;
    public final SeedContainer<? extends SignInClient, SettingsSnapshot> clientFactory;
    public final ConnectionListener coordinator;
    public final ConnectionManager listener;
    public final Context context;
    /**
     * Volatile so callers that do not take the lock, such as isConnected or enqueue, still see the
     * latest state object.
     */
    public volatile ApiClient2 currentState;
    public final Map<BoundHolder<?>, ServiceClient2> clients;
    public int connectionCount;
    /**
     * Per-client failure records, emptied when a disconnect is accepted.
     */
    public final Map<BoundHolder<?>, OperationStatus> failures;

    public ConnectionManager5(Context context,
                              ConnectionManager impl,
                              Lock lock,
                              Looper looper,
                              BaseErrorHelper availability,
                              Map<BoundHolder<?>, ServiceClient2> clients,
                              ClientSettings builder,
                              Map<ApiKey<?>, Boolean> flags,
                              SeedContainer<? extends SignInClient, SettingsSnapshot> factory,
                              ArrayList<ConnectionCallbacks> cbs,
                              ConnectionListener coordinator) {
        // Every callback object gets this manager as its delegate, the condition is created from
        // the same lock the switch methods hold, and the manager starts in the unconnected state.
        this.failures = new HashMap<>();
        this.context = context;
        this.lock = lock;
        this.availability = availability;
        this.clients = clients;
        this.clientSettings = builder;
        this.clientFlags = flags;
        this.clientFactory = factory;
        this.listener = impl;
        this.coordinator = coordinator;
        for(ConnectionCallbacks cb : cbs)
            cb.setDelegate(this);
        this.handler = new CallbackHandler(this, looper);
        this.connectedCondition = lock.newCondition();
        this.currentState = new UnconnectedApiClient(this);
    }

    /**
     * Static accessors that let other classes reach the shared lock and the current state.
     */
    public static Lock getLock(ConnectionManager5 manager) {
        return manager.lock;
    }

    public static ApiClient2 getState(ConnectionManager5 manager) {
        return manager.currentState;
    }

    @Override
    public final void connect() {
        currentState.connect();
    }

    @Override
    public final void disconnect() {
        // The current state decides whether the disconnect takes effect, and recorded failures are
        // cleared only when it reports true.
        if(currentState.disconnect())
            this.failures.clear();
    }

    @Override
    public final void reconnect() {
        // The cast is guarded by isConnected, which checks for exactly this state type; when not
        // connected the call does nothing.
        if(isConnected())
            ((ConnectionManager3)currentState).retry();
    }

    @Override
    public final boolean isConnected() {
        return currentState instanceof ConnectionManager3;
    }

    /**
     * Results, connection and suspension callbacks are forwarded under the lock so they cannot
     * interleave with a state switch.
     */
    @Override
    public final void notifyResult(OperationStatus result, ApiKey<?> key, boolean signInResult) {
        lock.lock();
        try {
            currentState.notifyCallback(result, key, signInResult);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        lock.lock();
        try {
            currentState.onConnected(bundle);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        lock.lock();
        try {
            currentState.onConnectionSuspended(cause);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final <A extends Marker7, T extends BaseApiTask<? extends ConfigProvider, A>> T enqueue(T task) {
        // Each task is prepared before being handed to whichever state is current, which then
        // queues or runs it.
        task.prepare();
        return currentState.enqueue(task);
    }

    @Override
    public final <A extends Marker7, R extends ConfigProvider, T extends BaseApiTask<R, A>> T execute(T task) {
        task.prepare();
        return currentState.execute(task);
    }

    /**
     * Writes the current state on a line after the prefix, then for each API in clientFlags writes
     * its description and asks its client, looked up by the API's client key, to dump itself with
     * a longer prefix.
     */
    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        String prefixValue = String.valueOf(prefix);
        // The nested prefix is the incoming prefix followed by a suffix assembled here from key
        // and position.
        short key = (short) (KeyProviderA.nextValue() ^ 0x5c12);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codes[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + length));
            length++;
        }
        String nextPrefix = prefixValue.concat(new String(codes, 0, length));
        PrintWriter prefixed = writer.append(prefix);
        short labelKey = (short) (SeedGenerator.getSeedInt() ^ 0xfffff1fa);
        short labelStep = (short) (SeedGenerator.getSeedInt() ^ 0xffffa796);
        int[] labelCodes = new int["".length()];
        CodePointReader labelReader = new CodePointReader("");
        int labelLength = 0;
        while (labelReader.hasNext()) {
            int codePoint = labelReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = CipherTable.keys;
            labelCodes[labelLength] = codec.fromValue((table[labelLength % table.length] ^ labelKey + labelKey + labelLength * labelStep) + value);
            labelLength++;
        }
        prefixed.append(new String(labelCodes, 0, labelLength)).println(currentState);
        for(ApiKey<?> api : clientFlags.keySet()) {
            writer.append(prefix).append(api.describe()).println(ValueDecoder.decode("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffc4dc),
                    (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffc585)));
            clients.get(api.getClientKey()).dump(nextPrefix, fd, writer, args);
        }
    }

    /**
     * Each switch method replaces currentState, calls begin on the new state and signals all
     * waiters, all while holding the lock so no callback sees a half-finished switch.
     */
    public final void switchToConnecting() {
        lock.lock();
        try {
            currentState = new ConnectionManager2(this, clientSettings, clientFlags, availability, clientFactory, lock, context);
            currentState.begin();
            connectedCondition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public final void switchToConnected() {
        lock.lock();
        try {
            // The listener is told to stop connecting before the connected state takes over.
            listener.stopConnecting();
            currentState = new ConnectionManager3(this);
            currentState.begin();
            connectedCondition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public final void switchToDisconnected(OperationStatus status) {
        lock.lock();
        try {
            currentState = new UnconnectedApiClient(this);
            currentState.begin();
            connectedCondition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Both senders post to the handler's looper instead of acting on the calling thread; what 1
     * carries a TaskGuard and what 2 carries a RuntimeException.
     */
    public final void sendCallback(TaskGuard guard) {
        Message msg = handler.obtainMessage(1, guard);
        handler.sendMessage(msg);
    }

    public final void sendFailure(RuntimeException exception) {
        Message msg = handler.obtainMessage(2, exception);
        handler.sendMessage(msg);
    }
}
