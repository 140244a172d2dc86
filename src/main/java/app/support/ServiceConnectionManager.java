/*
 * Tracks service bindings keyed by ComponentKey, with one ConnectionRecord per key in the
 * connections map, and every access is guarded by synchronizing on that map. bindService creates
 * or reuses a record and registers the caller's connection. unbindService hands the connection
 * back to the record and, when the record reports needsUnbind, posts a delayed message 0 carrying
 * the key. handleMessage runs on the main looper and drops the record once that delay expires,
 * unless a later bind cancelled the message. Message 1 forces a disconnect callback on a record
 * whose state is 3. The static accessors let code holding a manager reach its fields.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

public final class ServiceConnectionManager extends ServiceManager implements Handler.Callback {

    public final Context appContext;
    /**
     * Delay in milliseconds between a record reporting needsUnbind and the message that removes it
     * (5000, so five seconds).
     */
    public final long unbindDelay;
    /**
     * Fixed at 300000 ms (five minutes); here it is only read through getBindTimeout.
     */
    public final long bindTimeout;
    /**
     * Built on the main looper with this object as its callback, so every message 0 and 1 is
     * processed in handleMessage on the main thread.
     */
    public final Handler handler;
    /**
     * Shared between the binder-facing methods and handleMessage; each read or change happens
     * inside synchronized (connections).
     */
    public final HashMap<ComponentKey, ConnectionRecord> connections;
    public final ServiceRegistry registry;

    /**
     * Uses the application context rather than the one passed in, so the manager does not hold on
     * to a shorter-lived context.
     */
    public ServiceConnectionManager(Context context) {
        this.connections = new HashMap<>();
        this.appContext = context.getApplicationContext();
        this.handler = new LooperHandler(context.getMainLooper(), this);
        this.registry = ServiceRegistry.create();
        this.unbindDelay = 5000;
        this.bindTimeout = 300000;
    }

    public static Handler getHandler(ServiceConnectionManager manager) {
        return manager.handler;
    }

    public static Context getAppContext(ServiceConnectionManager manager) {
        return manager.appContext;
    }

    public static long getBindTimeout(ServiceConnectionManager manager) {
        return manager.bindTimeout;
    }

    public static HashMap getConnections(ServiceConnectionManager manager) {
        return manager.connections;
    }

    public static ServiceRegistry getRegistry(ServiceConnectionManager manager) {
        return manager.registry;
    }

    /**
     * Returns the record's isDead() value after registering the connection. A brand-new record
     * starts binding at once. An existing record gets its pending unbind cancelled and the
     * connection added; it then reports connected immediately or restarts binding, depending on
     * its state.
     */
    @Override
    public final boolean bindService(ComponentKey key, ServiceConnection conn, String processName) {
        Checks.checkNotNull(conn, CryptoUtil.decodeStringWithKey("", (short) (RandomSource2.nextInt() ^ -12728), (short) (RandomSource2.nextInt() ^ -8932)));
        synchronized (connections) {
            ConnectionRecord record = connections.get(key);
            if (record == null) {
                record = new ConnectionRecord(this, key);
                record.addBinding(conn, processName);
                record.startBinding(processName);
                connections.put(key, record);
            } else {
                // Cancels a delayed message 0 for this key, so a record that was about to be
                // dropped after an unbind stays alive for the new binding.
                handler.removeMessages(0, key);
                // Binding the same ServiceConnection twice under one key is rejected with
                // IllegalStateException, and the message ends with the key.
                if (record.hasConnection(conn)) {
                    // decode the error message text
                    short seed = (short) (MersenneTwister.nextInt() ^ 0x3ac6);
                    short offset = (short) (MersenneTwister.nextInt() ^ 0x22cb);
                    int[] chars = new int["".length()];
                    CharStream stream = new CharStream("");
                    int n = 0;
                    while (stream.hasNext()) {
                        int cp = stream.next();
                        CodeMapper mapper = CodeMapper.of(cp);
                        chars[n] = mapper.fromOffset(seed + n + mapper.toOffset(cp) - offset);
                        n++;
                    }
                    throw new IllegalStateException(String.valueOf(new String(chars, 0, n)).concat(String.valueOf(key)));
                }
                record.addBinding(conn, processName);
                // State 1 delivers onServiceConnected straight away with the cached component name
                // and binder. State 2 starts a new bind. Any other state only keeps the connection
                // and waits for the record's own callbacks.
                switch (record.getState()) {
                    case 1:
                        conn.onServiceConnected(record.getComponentName(), record.getBinder());
                        break;
                    case 2:
                        record.startBinding(processName);
                        break;
                }
            }
            return record.isDead();
        }
    }

    /**
     * Fails with IllegalStateException when the key has no record or the record does not hold this
     * connection. Otherwise it passes the connection to the record and, if the record then needs
     * unbinding, schedules a delayed removal rather than removing it at once.
     */
    @Override
    public final void unbindService(ComponentKey key, ServiceConnection conn, String processName) {
        Checks.checkNotNull(conn, MessageDecoder.decode("", (short) (SaltSource.nextInt() ^ 0xffff919b)));
        synchronized (connections) {
            ConnectionRecord record = connections.get(key);
            if (record == null) {
                // decode the error message text
                short seed = (short) (KeyProvider2.nextInt() ^ 0xffffb6e2);
                short offset = (short) (KeyProvider2.nextInt() ^ 0xffffd6c5);
                int[] chars = new int["".length()];
                CharStream stream = new CharStream("");
                int n = 0;
                while (stream.hasNext()) {
                    int cp = stream.next();
                    CodeMapper mapper = CodeMapper.of(cp);
                    chars[n] = mapper.fromOffset(mapper.toOffset(cp) - (seed + n) + offset);
                    n++;
                }
                throw new IllegalStateException(String.valueOf(new String(chars, 0, n)).concat(String.valueOf(key)));
            } else if (!record.hasConnection(conn)) {
                throw new IllegalStateException(String.valueOf(StringCodec.decodeShifted("", (short) (SeedProvider.nextInt() ^ 0xffffe507))).concat(String.valueOf(key)));
            } else {
                record.addConnection(conn, processName);
                if (record.needsUnbind()) {
                    // Message 0 with the key as obj is what handleMessage case 0 matches.
                    // bindService removes it by the same (what, key) pair, so a rebind within
                    // unbindDelay cancels the removal.
                    Message msg = handler.obtainMessage(0, key);
                    handler.sendMessageDelayed(msg, unbindDelay);
                }
            }
        }
    }

    /**
     * Returning true marks message 0 or 1 as handled. Returning false for any other code lets
     * Handler fall back to its own handleMessage.
     */
    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                synchronized (connections) {
                    ComponentKey key = (ComponentKey) message.obj;
                    ConnectionRecord record = connections.get(key);
                    // needsUnbind is checked again under the lock, because a bind may have added a
                    // connection after the message was queued. Only a record that still needs
                    // unbinding is removed.
                    if (record != null && record.needsUnbind()) {
                        // A record that is dead at removal time gets an error text set on it
                        // before it leaves the map.
                        if (record.isDead()) {
                            // decode the error text passed to the record
                            short base = (short) (RandomSource2.nextInt() ^ 0xffffb65a);
                            short step = (short) (RandomSource2.nextInt() ^ 0xfffff7fc);
                            int[] chars = new int["".length()];
                            CharStream stream = new CharStream("");
                            int n = 0;
                            while (stream.hasNext()) {
                                int cp = stream.next();
                                CodeMapper mapper = CodeMapper.of(cp);
                                int offset = mapper.toOffset(cp);
                                short[] keys = ShiftTable.KEYS;
                                chars[n] = mapper.fromOffset((keys[n % keys.length] ^ base + base + n * step) + offset);
                                n++;
                            }
                            record.setError(new String(chars, 0, n));
                        }
                        connections.remove(key);
                    }
                }
                return true;
            case 1:
                synchronized (connections) {
                    ComponentKey key2 = (ComponentKey) message.obj;
                    ConnectionRecord record2 = connections.get(key2);
                    // Only a record still in state 3 is acted on; if the record is gone or has
                    // moved to another state, the message is ignored.
                    if (record2 != null && record2.getState() == 3) {
                        // Log.wtf is given a new Exception so the report includes the stack at
                        // this point, with the key appended to the message.
                        Log.wtf(StringDecoderB.decodeTextTable("", (short) (SeedShift.nextInt() ^ -13039)), StringDecoder.decodeKeyed("", (short) (RandomSource.nextNonce() ^ 14801), (short) (RandomSource.nextNonce() ^ 29641)) + String.valueOf(key2), new Exception());
                        // The component name comes from the record first, then from the key. If
                        // both are null, one is built from the key's package name and a fixed
                        // class name, so onServiceDisconnected never receives null.
                        ComponentName componentName = record2.getComponentName();
                        if (componentName == null) {
                            componentName = key2.getComponent();
                        }
                        record2.onServiceDisconnected(componentName == null ? new ComponentName(key2.getPackageName(), CryptoUtil.decodeString("", (short) (RandomSource2.nextInt() ^ -21643))) : componentName);
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
