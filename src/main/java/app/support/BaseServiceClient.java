/*
 * Manages one client's binding to a remote service and the broker request that yields a typed
 * service interface T. connect stores the listener and calls setState(2), which binds through
 * serviceManager with a new ServiceBinder tagged with the current generation. Broker replies
 * arrive on ServiceCallbacks, which post messages to the handler carrying that generation.
 * connectionState and service are guarded by stateLock and serviceBroker by binderLock, and
 * generation is bumped on disconnect and whenever an old binding is replaced. Subclasses supply
 * the action, interface factory, scopes, account and class name, and dump prints a snapshot of
 * state, binder identities and the last connect, failure and suspension times.
 */
package app.support;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.android.gms.common.api.Scope;

/**
 * Generic over the remote interface type T, which subclasses create from the bound IBinder in
 * createServiceInterface; states 1 to 5 are plain ints, with 4 meaning a live service and 5 making
 * getService throw DeadObjectException.
 */
public abstract class BaseServiceClient<T extends IInterface> {

    /**
     * Shared zero-length feature array, returned by the default getRequestFeatures and always used
     * as the request's requiredFeatures.
     */
    public static final ClientKey2[] NO_FEATURES = new ClientKey2[0];
    public final Context context;
    public final Handler handler;
    public final ServiceManager serviceManager;
    /**
     * stateLock guards connectionState, service and the bind/unbind work inside setState;
     * binderLock separately guards serviceBroker, and no method here holds both at once.
     */
    public final Object stateLock = new Object();
    public final Object binderLock = new Object();

    /**
     * Guarded by synchronizing on the list itself; disconnect clears each holder's listener before
     * emptying the list.
     */
    public final ArrayList<ListenerHolder<?>> listenerHolders = new ArrayList<>();
    public EventListener2 clientSettings;
    /**
     * Starts at 1, the state in which setState releases any binding; 2 and 3 bind, 4 holds a live
     * service.
     */
    public int connectionState = 1;
    /**
     * Non-null exactly when connectionState is 4, because setState refuses any other pairing.
     */
    public T service;
    public IGmsServiceBroker serviceBroker;

    /**
     * The ServiceBinder for the binding in progress or in use; replaced on every move to state 2
     * or 3 and set to null on state 1.
     */
    public ServiceBinder currentConnection;
    public final int clientVersion;
    public final ConnectionCallbacks2 connectionCallbacks;
    public final ConnectionFailedListener connectionFailedListener;

    /**
     * Read and written only through the static accessors, not by this class's own methods.
     */
    public OperationStatus connectionResult = null;

    /**
     * Set by sendErrorMessage when the error arrives in state 3; once true, isServiceAvailable
     * returns false, and nothing in this class clears it.
     */
    public boolean fatalError = false;
    public final String callingClassName;

    /**
     * Volatile because it is written from the binder callback thread through cvt and read without
     * a lock in getConnectionFeatures.
     */
    public volatile ParcelableBundleItems connectionInfo = null;
    /**
     * Tags each ServiceBinder, ServiceCallbacks and handler message with the value current when it
     * was created, so a later increment makes earlier tags differ from the current value.
     */
    public AtomicInteger generation = new AtomicInteger(0);

    /**
     * The endpoint of the most recent bind; setState uses it to unbind the old binding and
     * getConnectedServiceName returns its host.
     */
    public Endpoint serviceIdentity;
    /**
     * The suspension cause and the times below are in epoch milliseconds, with 0 meaning never;
     * dump prints each group only when its time is above 0.
     */
    public int suspendedCause;
    public long lastSuspendedTime;
    public int lastErrorCode;
    public long lastFailedTime;
    public long lastConnectedTime;

    /**
     * Requires non-null context, looper, serviceManager and errorHelper; looper is used only to
     * build the handler and errorHelper is checked but not kept, while callerClassName may be null
     * because getCallingClassName falls back to the context's class.
     */
    public BaseServiceClient(Context context, Looper looper, ServiceManager serviceManager, BaseErrorHelper errorHelper, int clientVersion, ConnectionCallbacks2 connectionCallbacks, ConnectionFailedListener connectionFailedListener, String callerClassName) {
        // Builds the check message by mapping each code point from the reader through CharMapper
        // with a key from SeedAlpha and the position; the same pattern, with other seeds and
        // formulas, produces the tags, messages and labels later in this class.
        short contextKey = (short) (SeedAlpha.get() ^ 0x49f);
        int[] contextChars = new int["".length()];
        CodePointReader contextReader = new CodePointReader("");
        int contextLength = 0;
        while (contextReader.hasNext()) {
            int codePoint = contextReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            contextChars[contextLength] = mapper.fromValue((contextKey ^ contextLength) + mapper.toValue(codePoint));
            contextLength++;
        }
        Checks.checkNotNull(context, new String(contextChars, 0, contextLength));
        this.context = context;
        Checks.checkNotNull(looper, ShiftDecoder.decode("", (short) (SeedBeta.get() ^ 0x551f)));
        Checks.checkNotNull(serviceManager,
                PairDecoder.decode("", (short) (SeedGamma.get() ^ 0xffff83dd), (short) (SeedGamma.get() ^ 0xffff9db0)));
        this.serviceManager = serviceManager;
        short errorHelperKey = (short) (SeedGamma.get() ^ 0xffffb71f);
        short errorHelperStep = (short) (SeedGamma.get() ^ 0xffffb1d8);
        int[] errorHelperChars = new int["".length()];
        CodePointReader errorHelperReader = new CodePointReader("");
        int errorHelperLength = 0;
        while (errorHelperReader.hasNext()) {
            int codePoint = errorHelperReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            errorHelperChars[errorHelperLength] = mapper.fromValue((errorHelperLength * errorHelperStep ^ errorHelperKey) + mapper.toValue(codePoint));
            errorHelperLength++;
        }
        Checks.checkNotNull(errorHelper, new String(errorHelperChars, 0, errorHelperLength));
        // Messages posted by the send methods run on the given looper's thread inside
        // ConnectionHandler, not on the caller's thread.
        this.handler = new ConnectionHandler(this, looper);
        this.clientVersion = clientVersion;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.callingClassName = callerClassName;
    }

    /**
     * These static accessors let the handler, binder and callback classes reach private members
     * and fields without widening their access.
     */
    public static void accessStoreConnectionInfo(BaseServiceClient client, ParcelableBundleItems info) {
        client.storeConnectionInfo(info);
    }

    public static void accessSendErrorMessage(BaseServiceClient client, int errorCode) {
        client.sendErrorMessage(16);
    }

    public static OperationStatus accessGetConnectionResult(BaseServiceClient client) {
        return client.connectionResult;
    }

    public static boolean accessIsServiceAvailable(BaseServiceClient client) {
        return client.isServiceAvailable();
    }

    /**
     * Compare-and-set on the state; the nested setState call re-enters stateLock, which
     * synchronized allows.
     */
    public static boolean accessTransitionIfState(BaseServiceClient client, int expected, int newState, IInterface newService) {
        return client.transitionIfState(expected, newState, newService);
    }

    public static boolean accessIsFatalError(BaseServiceClient client) {
        return client.fatalError;
    }

    /**
     * Returns the broker it stores so the caller can use the value in the same expression; it does
     * not take binderLock.
     */
    public static IGmsServiceBroker accessSetServiceBroker(BaseServiceClient client, IGmsServiceBroker broker) {
        client.serviceBroker = broker;
        return broker;
    }

    public static ArrayList accessGetListenerHolders(BaseServiceClient client) {
        return client.listenerHolders;
    }

    public static ConnectionCallbacks2 accessGetConnectionCallbacks(BaseServiceClient client) {
        return client.connectionCallbacks;
    }

    public static Object accessGetBinderLock(BaseServiceClient client) {
        return client.binderLock;
    }

    public static void accessSetState(BaseServiceClient client, int newState, IInterface newService) {
        client.setState(newState, null);
    }

    public static OperationStatus accessSetConnectionResult(BaseServiceClient client, OperationStatus result) {
        client.connectionResult = result;
        return result;
    }

    public static ConnectionFailedListener accessGetConnectionFailedListener(BaseServiceClient client) {
        return client.connectionFailedListener;
    }

    /**
     * Precondition: newService is non-null exactly when newState is 4, so setState(4, null) or
     * setState(2, s) fails the check before anything changes.
     */
    private final void setState(int newState, T newService) {
        Checks.checkArgument(((newState == 4) == (newService != null)));
        // Everything runs under stateLock, so onStateChanged and onConnected overrides are called
        // while that lock is held.
        synchronized (this.stateLock) {
            this.connectionState = newState;
            this.service = newService;
            onStateChanged(newState, newService);
            switch (newState) {
                // State 1 releases the current binding with the service action and package, then
                // drops the reference so a later connect starts fresh.
                case 1:
                    if (this.currentConnection != null) {
                        this.serviceManager.unbindService(getServiceAction(), getServicePackage(), 129, this.currentConnection, getCallingClassName());
                        this.currentConnection = null;
                        break;
                    }
                    break;
                case 2:
                case 3:
                    // Moving to 2 or 3 while an earlier binding and endpoint exist unbinds that
                    // endpoint first and bumps generation, so the old ServiceBinder's tag no
                    // longer equals the current value.
                    if (!(this.currentConnection == null || this.serviceIdentity == null)) {
                        short tagKey = (short) (SeedDelta.get() ^ 0xffffabaf);
                        int[] tagChars = new int["".length()];
                        CodePointReader tagReader = new CodePointReader("");
                        int tagLength = 0;
                        while (tagReader.hasNext()) {
                            int codePoint = tagReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            tagChars[tagLength] = mapper.fromValue(tagKey + tagLength + mapper.toValue(codePoint));
                            tagLength++;
                        }
                        Log.e(new String(tagChars, 0, tagLength),
                                OffsetDecoder.decode("", (short) (SeedEpsilon.get() ^ 0xffffe3e0)) + this.serviceIdentity.getPath()
                                        + MaskDecoder.decode("", (short) (SeedGamma.get() ^ 0xfffff7c4)) + this.serviceIdentity.getHost());
                        this.serviceManager.unbindService(this.serviceIdentity.getPath(), this.serviceIdentity.getHost(), this.serviceIdentity.getKind(), this.currentConnection, getCallingClassName());
                        this.generation.incrementAndGet();
                    }
                    // The new binder takes the generation after any increment above, so it carries
                    // the current value.
                    this.currentConnection = new ServiceBinder(this, this.generation.get());
                    // connectionState already holds newState here; only state 3 with a secondary
                    // package binds to (own package, secondary package, true, 129), and every
                    // other case, such as connect's setState(2), binds to (service package,
                    // action, false, 129).
                    if (!(this.connectionState != 3 || getSecondaryPackageName() == null)) {
                        this.serviceIdentity = new Endpoint(this.context.getPackageName(), getSecondaryPackageName(), true, 129);
                    } else {
                        this.serviceIdentity = new Endpoint(getServicePackage(), getServiceAction(), false, 129);
                    }
                    // A refused bind is logged with the endpoint's path and host and answered by
                    // posting an abort message with code 16 and the current generation instead of
                    // throwing.
                    if (!this.serviceManager.bindService(new ComponentKey(this.serviceIdentity.getPath(), this.serviceIdentity.getHost(), this.serviceIdentity.getKind()), this.currentConnection, getCallingClassName())) {
                        String tag = ShiftDecoder.decodeReverse("", (short) (SeedEpsilon.get() ^ 0xffffe3b4));
                        short messageKey = (short) (SeedEpsilon.get() ^ 0xffffd7d8);
                        int[] messageChars = new int["".length()];
                        CodePointReader messageReader = new CodePointReader("");
                        int messageLength = 0;
                        while (messageReader.hasNext()) {
                            int codePoint = messageReader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            messageChars[messageLength] = mapper.fromValue(messageKey + messageKey + messageKey + messageLength + mapper.toValue(codePoint));
                            messageLength++;
                        }
                        Log.e(tag, new String(messageChars, 0, messageLength) + this.serviceIdentity.getPath()
                                + ShiftDecoder.decodeRotated("", (short) (SeedAlpha.get() ^ 0x7703)) + this.serviceIdentity.getHost());
                        sendAbortMessage(16, null, this.generation.get());
                        break;
                    }
                    break;
                // State 4 only runs the onConnected hook; the service itself was already stored
                // above.
                case 4:
                    onConnected(newService);
                    break;
            }
        }
    }

    public abstract String getServiceAction();

    /**
     * Default service package, assembled with the same code-point mapping; subclasses override it
     * to bind elsewhere.
     */
    public String getServicePackage() {
        short key = (short) (SeedGamma.get() ^ 0xffffc063);
        short offset = (short) (SeedGamma.get() ^ 0xffffcfc2);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            chars[length] = mapper.fromValue(key + length + mapper.toValue(codePoint) + offset);
            length++;
        }
        return new String(chars, 0, length);
    }

    public abstract T createServiceInterface(IBinder iBinder);

    /**
     * Starts the extras sent in getRemoteService; subclasses override to add arguments.
     */
    public Bundle createGetServiceBundle() {
        return new Bundle();
    }

    /**
     * True only in state 3, read under stateLock so it sees the value written by setState.
     */
    private final boolean isConnecting() {
        synchronized (this.stateLock) {
            return this.connectionState == 3;
        }
    }

    private final void storeConnectionInfo(ParcelableBundleItems info) {
        this.connectionInfo = info;
    }

    /**
     * Hook called inside setState under stateLock, after the new state and service are stored and
     * before any bind or unbind.
     */
    public void onStateChanged(int newState, T newService) {
    }

    /**
     * Records the connection time shown by dump; overrides that skip super leave lastConnectedTime
     * unchanged.
     */
    public void onConnected(T newService) {
        this.lastConnectedTime = System.currentTimeMillis();
    }

    /**
     * Example: in state 2, transitionIfState(3, 4, s) returns false and leaves state and service
     * unchanged, while transitionIfState(2, 3, null) moves to 3 and rebinds.
     */
    private final boolean transitionIfState(int expected, int newState, T newService) {
        synchronized (this.stateLock) {
            if (this.connectionState != expected) {
                return false;
            }
            setState(newState, newService);
            return true;
        }
    }

    public ClientKey2[] getRequestFeatures() {
        return NO_FEATURES;
    }

    /**
     * Throws IllegalStateException in any state other than 4.
     */
    public final void checkConnected() {
        if (!isConnected()) {
            throw new IllegalStateException(MaskDecoder.decodeRotated("",
                    (short) (SeedEpsilon.get() ^ 0xffffc641), (short) (SeedEpsilon.get() ^ 0xffffbd8f)));
        }
    }

    public boolean isConnected() {
        synchronized (this.stateLock) {
            return this.connectionState == 4;
        }
    }

    public abstract Set<Scope> getRequiredScopes();

    public final Context getContext() {
        return this.context;
    }

    /**
     * Defaults: no account is needed, retrying is allowed, the app package is not used and there
     * is no secondary package, so setState always binds the primary endpoint and
     * isServiceAvailable returns false unless a subclass overrides these.
     */
    public boolean requiresAccount() {
        return false;
    }

    public boolean shouldRetryConnection() {
        return true;
    }

    public boolean usesAppPackage() {
        return false;
    }

    public String getSecondaryPackageName() {
        return null;
    }

    /**
     * Default for extra arguments is null; subclasses return a Bundle to supply them.
     */
    public Bundle getAdditionalArgs() {
        return null;
    }

    public abstract Account getAccount();

    /**
     * Returns the bound endpoint's host only in state 4 with an endpoint recorded; every other
     * case throws RuntimeException.
     */
    public String getConnectedServiceName() {
        if (isConnected()) {
            Endpoint topLevelDescriptorHolder = this.serviceIdentity;
            if (topLevelDescriptorHolder != null) {
                return topLevelDescriptorHolder.getHost();
            }
        }
        short key = (short) (SeedAlpha.get() ^ 0x4d2e);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            chars[length] = mapper.fromValue((key ^ length) + mapper.toValue(codePoint));
            length++;
        }
        throw new RuntimeException(new String(chars, 0, length));
    }

    /**
     * Reads the volatile field once into a local so the null check and the returned items come
     * from the same object; null until cvt has stored info.
     */
    public final ClientKey2[] getConnectionFeatures() {
        ParcelableBundleItems info = this.connectionInfo;
        if (info == null) {
            return null;
        }
        return info.items;
    }

    /**
     * generation is bumped first so anything tagged earlier is out of date before the state
     * changes; listeners are cleared, the broker dropped under binderLock, and setState(1, null)
     * unbinds.
     */
    public void disconnect() {
        this.generation.incrementAndGet();
        synchronized (this.listenerHolders) {
            int size = this.listenerHolders.size();
            for (int i = 0; i < size; i++) {
                this.listenerHolders.get(i).clearListener();
            }
            this.listenerHolders.clear();
        }
        synchronized (this.binderLock) {
            this.serviceBroker = null;
        }
        setState(1, null);
    }

    /**
     * Takes state and service under stateLock and the broker under binderLock in two separate
     * blocks, so the two snapshots may come from different moments; paths prefixes the lines
     * written.
     */
    public void dump(String paths, FileDescriptor writeTo, PrintWriter writer, String[] arrr) {
        int connState;
        T serviceQ;
        IGmsServiceBroker broker;
        synchronized (this.stateLock) {
            connState = this.connectionState;
            serviceQ = this.service;
        }
        synchronized (this.binderLock) {
            broker = this.serviceBroker;
        }
        writer.append(paths).append(OffsetDecoder.decodeReverse("", (short) (SeedZeta.get() ^ 0xfffff50c)));
        // Picks one label per state: 1, 2, 3, 4 and 5 each have their own text and any other value
        // falls to the shared branch.
        if (connState != 1) {
            if (connState == 2) {
                writer.print(StepDecoder.decode("", (short) (SeedBeta.get() ^ 0x607d), (short) (SeedBeta.get() ^ 0x175f)));
            } else if (connState == 3) {
                writer.print(TableDecoder.decodeReverse("", (short) (SeedEpsilon.get() ^ 0xffff9f17),
                        (short) (SeedEpsilon.get() ^ 0xffffa4e8)));
            } else if (connState == 4) {
                short stateKey = (short) (SeedTheta.get() ^ 0xffff92dd);
                short stateStep = (short) (SeedTheta.get() ^ 0xffffaec9);
                int[] stateChars = new int["".length()];
                CodePointReader stateReader = new CodePointReader("");
                int stateLength = 0;
                while (stateReader.hasNext()) {
                    int codePoint = stateReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int value = mapper.toValue(codePoint);
                    short[] keys = KeyTable.KEYS;
                    stateChars[stateLength] = mapper.fromValue((keys[stateLength % keys.length] ^ stateKey + stateKey + stateLength * stateStep) + value);
                    stateLength++;
                }
                writer.print(new String(stateChars, 0, stateLength));
            } else if (connState != 5) {
                short stateKey = (short) (SeedEta.get() ^ 0x1c99);
                short stateStep = (short) (SeedEta.get() ^ 0x1631);
                int[] stateChars = new int["".length()];
                CodePointReader stateReader = new CodePointReader("");
                int stateLength = 0;
                while (stateReader.hasNext()) {
                    int codePoint = stateReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    stateChars[stateLength] = mapper.fromValue(mapper.toValue(codePoint) - (stateLength * stateStep ^ stateKey));
                    stateLength++;
                }
                writer.print(new String(stateChars, 0, stateLength));
            } else {
                writer.print(TableDecoder.decode("", (short) (SeedEpsilon.get() ^ 0xffffc54e)));
            }
        } else {
            writer.print(MaskDecoder.decodeReverse("", (short) (SeedEpsilon.get() ^ 0xffffd975)));
        }
        writer.append(ShiftDecoder.decode("", (short) (SeedDelta.get() ^ 0xfffff767)));
        // A missing service prints a fixed label; otherwise the service class name and the
        // identity hash of its binder in hex are written.
        if (serviceQ == null) {
            short nullKey = (short) (SeedEpsilon.get() ^ 0xfffff1a8);
            short nullOffset = (short) (SeedEpsilon.get() ^ 0xffff9d81);
            int[] nullChars = new int["".length()];
            CodePointReader nullReader = new CodePointReader("");
            int nullLength = 0;
            while (nullReader.hasNext()) {
                int codePoint = nullReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                nullChars[nullLength] = mapper.fromValue(mapper.toValue(codePoint) - (nullKey + nullLength) + nullOffset);
                nullLength++;
            }
            writer.append(new String(nullChars, 0, nullLength));
        } else {
            writer.append(getServiceClassName())
                    .append(PairDecoder.decodeReverse("", (short) (SeedEpsilon.get() ^ 0xffffaa90), (short) (SeedEpsilon.get() ^ 0xffffe207)))
                    .append(Integer.toHexString(System.identityHashCode(serviceQ.asBinder())));
        }
        short brokerKey = (short) (SeedAlpha.get() ^ 0x1a2a);
        int[] brokerChars = new int["".length()];
        CodePointReader brokerReader = new CodePointReader("");
        int brokerLength = 0;
        while (brokerReader.hasNext()) {
            int codePoint = brokerReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            brokerChars[brokerLength] = mapper.fromValue(brokerKey + brokerLength + mapper.toValue(codePoint));
            brokerLength++;
        }
        writer.append(new String(brokerChars, 0, brokerLength));
        // The broker is shown the same way, by the identity hash of its binder, or by a fixed
        // label when null.
        if (broker == null) {
            writer.println(OffsetDecoder.decode("", (short) (SeedDelta.get() ^ 0xffff9aa8)));
        } else {
            writer.append(MaskDecoder.decode("", (short) (SeedBeta.get() ^ 0x43b7)))
                    .println(Integer.toHexString(System.identityHashCode(broker.asBinder())));
        }
        short patternKey = (short) (SeedGamma.get() ^ 0xffffcd69);
        int[] patternChars = new int["".length()];
        CodePointReader patternReader = new CodePointReader("");
        int patternLength = 0;
        while (patternReader.hasNext()) {
            int codePoint = patternReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            patternChars[patternLength] = mapper.fromValue(mapper.toValue(codePoint) - (patternKey + patternLength));
            patternLength++;
        }
        // The formatter is created per call with Locale.US, so digits and month names do not
        // depend on the device locale and no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(new String(patternChars, 0, patternLength), Locale.US);
        // Each line prints the raw millisecond value followed by the formatted date.
        if (this.lastConnectedTime > 0L) {
            PrintWriter append = writer.append(paths);
            short labelKey = (short) (SeedTheta.get() ^ 0xffffc33e);
            int[] labelChars = new int["".length()];
            CodePointReader labelReader = new CodePointReader("");
            int labelLength = 0;
            while (labelReader.hasNext()) {
                int codePoint = labelReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                labelChars[labelLength] = mapper.fromValue(labelKey + labelKey + labelKey + labelLength + mapper.toValue(codePoint));
                labelLength++;
            }
            append.append(new String(labelChars, 0, labelLength))
                    .println(this.lastConnectedTime + ShiftDecoder.decodeRotated("", (short) (SeedTheta.get() ^ 0xffffdadb))
                            + simpleDateFormat.format(new Date(this.lastConnectedTime)));
        }
        if (this.lastFailedTime > 0L) {
            writer.append(paths).append(MaskDecoder.decodeRotated("",
                    (short) (SeedGamma.get() ^ 0xffffbbbf), (short) (SeedGamma.get() ^ 0xffffa996)));
            // Error codes 1 and 2 get text labels and any other code is printed as a decimal
            // number; for example 7 prints as "7".
            int errorCode = this.lastErrorCode;
            if (errorCode != 1) {
                if (errorCode != 2) {
                    writer.append(String.valueOf(errorCode));
                } else {
                    writer.append(PairDecoder.decodeRotated("", (short) (SeedBeta.get() ^ 0x1b8b), (short) (SeedBeta.get() ^ 0x54cd)));
                }
            } else {
                short causeKey = (short) (SeedGamma.get() ^ 0xffff92b2);
                int[] causeChars = new int["".length()];
                CodePointReader causeReader = new CodePointReader("");
                int causeLength = 0;
                while (causeReader.hasNext()) {
                    int codePoint = causeReader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int value = mapper.toValue(codePoint);
                    short[] keys = KeyTable.KEYS;
                    causeChars[causeLength] = mapper.fromValue((keys[causeLength % keys.length] ^ causeKey + causeKey + causeLength) + value);
                    causeLength++;
                }
                writer.append(new String(causeChars, 0, causeLength));
            }
            PrintWriter append = writer.append(StepDecoder.decodeReverse("",
                    (short) (SeedTheta.get() ^ 0xffff9e4a), (short) (SeedTheta.get() ^ 0xffffd478)));
            long failedTime = this.lastFailedTime;
            String formatted = simpleDateFormat.format(new Date(this.lastFailedTime));
            short separatorKey = (short) (SeedBeta.get() ^ 0x1191);
            int[] separatorChars = new int["".length()];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                separatorChars[separatorLength] = mapper.fromValue(mapper.toValue(codePoint) - (separatorKey + separatorKey + separatorLength));
                separatorLength++;
            }
            append.println(failedTime + new String(separatorChars, 0, separatorLength) + formatted);
        }
        if (this.lastSuspendedTime > 0L) {
            PrintWriter append2 = writer.append(paths);
            short causeKey = (short) (SeedZeta.get() ^ 0xffffede0);
            short causeStep = (short) (SeedZeta.get() ^ 0xffff9c95);
            int[] causeChars = new int["".length()];
            CodePointReader causeReader = new CodePointReader("");
            int causeLength = 0;
            while (causeReader.hasNext()) {
                int codePoint = causeReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                short[] keys = KeyTable.KEYS;
                causeChars[causeLength] = mapper.fromValue((keys[causeLength % keys.length] ^ causeKey + causeKey + causeLength * causeStep) + value);
                causeLength++;
            }
            // The suspension cause is turned into text by StringMessages.messageFor, and the time
            // follows on the same line.
            append2.append(new String(causeChars, 0, causeLength)).append(StringMessages.messageFor(this.suspendedCause));
            short timeKey = (short) (SeedTheta.get() ^ 0xffffde17);
            short timeStep = (short) (SeedTheta.get() ^ 0xffffae16);
            int[] timeChars = new int["".length()];
            CodePointReader timeReader = new CodePointReader("");
            int timeLength = 0;
            while (timeReader.hasNext()) {
                int codePoint = timeReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                short[] keys = KeyTable.KEYS;
                timeChars[timeLength] = mapper.fromValue(value - (keys[timeLength % keys.length] ^ timeLength * timeStep + timeKey));
                timeLength++;
            }
            writer.append(new String(timeChars, 0, timeLength))
                    .println(this.lastSuspendedTime + StepDecoder.decode("", (short) (SeedEta.get() ^ 0x7eae), (short) (SeedEta.get() ^ 0x19e3))
                            + simpleDateFormat.format(new Date(this.lastSuspendedTime)));
        }
    }

    /**
     * True only in states 2 and 3; state 4, which isConnected tests, returns false here.
     */
    public boolean isConnectingOrConnected() {
        synchronized (this.stateLock) {
            return this.connectionState == 2 || this.connectionState == 3;
        }
    }

    /**
     * Returns null until a broker has been set and again after disconnect clears it.
     */
    public IBinder getBinder() {
        synchronized (this.binderLock) {
            if (this.serviceBroker == null) {
                return null;
            }
            return this.serviceBroker.asBinder();
        }
    }

    /**
     * State 5 throws DeadObjectException; any other state must be 4 with a non-null service,
     * otherwise checkConnected or checkState throws, and the service is returned while stateLock
     * is still held.
     */
    public final T getService() throws DeadObjectException {
        synchronized (this.stateLock) {
            if (this.connectionState != 5) {
                checkConnected();
                boolean z = this.service != null;
                short key = (short) (SeedZeta.get() ^ 0xffffc1e1);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    int value = mapper.toValue(codePoint);
                    short[] keys = KeyTable.KEYS;
                    chars[length] = mapper.fromValue(value - (keys[length % keys.length] ^ key + length));
                    length++;
                }
                Checks.checkState(z, new String(chars, 0, length));
                return this.service;
            } else {
                throw new DeadObjectException();
            }
        }
    }

    public abstract String getServiceClassName();

    /**
     * Default throws UnsupportedOperationException; subclasses that sign in override it.
     */
    public Intent getSignInIntent() {
        short key = (short) (SeedAlpha.get() ^ 0x6d2e);
        short offset = (short) (SeedAlpha.get() ^ 0x47fe);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            chars[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length) - offset);
            length++;
        }
        throw new UnsupportedOperationException(new String(chars, 0, length));
    }

    /**
     * Sends one service request to the broker and leaves the reply to ServiceCallbacks; when no
     * broker is set it only logs a warning and posts nothing.
     */
    public void getRemoteService(IAccountAccessor accessor, Set<Scope> set) {
        Bundle bundle = createGetServiceBundle();
        ServiceRequest getServiceRequest = new ServiceRequest(this.clientVersion);
        getServiceRequest.packageName = this.context.getPackageName();
        getServiceRequest.extras = bundle;
        // A null scope set leaves the request's features unset rather than empty.
        if (set != null) {
            getServiceRequest.features = set.toArray(new Scope[set.size()]);
        }
        // With requiresAccount, a null getAccount is replaced by a fixed default Account and the
        // accessor's binder is attached; with usesAppPackage alone, the account may stay null and
        // no accessor is sent.
        if (requiresAccount()) {
            getServiceRequest.account = getAccount() != null ? getAccount()
                    : new Account(ShiftDecoder.decode("", (short) (SeedEpsilon.get() ^ 0xffffa0cd)),
                    PairDecoder.decode("", (short) (SeedZeta.get() ^ 0xffff99f3), (short) (SeedZeta.get() ^ 0xffffabf7)));
            if (accessor != null) {
                getServiceRequest.serviceBinder = accessor.asBinder();
            }
        } else if (usesAppPackage()) {
            getServiceRequest.account = getAccount();
        }
        getServiceRequest.requiredFeatures = NO_FEATURES;
        getServiceRequest.optionalFeatures = getRequestFeatures();
        try {
            // The broker call runs under binderLock so disconnect cannot clear serviceBroker
            // between the null check and the call; the callbacks carry the generation current at
            // send time.
            synchronized (this.binderLock) {
                if (this.serviceBroker != null) {
                    this.serviceBroker.Tht(new ServiceCallbacks(this, this.generation.get()), getServiceRequest);
                } else {
                    String tag = PairDecoder.decodeReverse("", (short) (SeedTheta.get() ^ 0xffffce51), (short) (SeedTheta.get() ^ 0xffffa6e1));
                    short key = (short) (SeedTheta.get() ^ 0xffffaaca);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        chars[length] = mapper.fromValue(key + length + mapper.toValue(codePoint));
                        length++;
                    }
                    Log.w(tag, new String(chars, 0, length));
                }
            }
        } catch (DeadObjectException e) {
            String tag = ShiftDecoder.decodeReverse("", (short) (SeedAlpha.get() ^ 0x3468));
            short key = (short) (SeedZeta.get() ^ 0xffffe49f);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                chars[length] = mapper.fromValue(key + key + key + length + mapper.toValue(codePoint));
                length++;
            }
            Log.w(tag, new String(chars, 0, length), e);
            sendFailureMessage(1);
        } catch (SecurityException e2) {
            throw e2;
        } catch (RemoteException | RuntimeException e3) {
            Log.w(OffsetDecoder.decode("", (short) (SeedEta.get() ^ 0x59dc)),
                    MaskDecoder.decode("", (short) (SeedEpsilon.get() ^ 0xffffeb53)), e3);
            sendCallbackMessage(8, null, null, this.generation.get());
        }
    }

    public boolean needsSignIn() {
        return false;
    }

    /**
     * Default delivery just calls onFinished on the holder.
     */
    public void deliverCallback(CallbackHolder callback) {
        callback.onFinished();
    }

    /**
     * Default minimum version is BaseErrorHelper.VERSION_CODE; subclasses may raise it.
     */
    public int getMinApkVersion() {
        return BaseErrorHelper.VERSION_CODE;
    }

    /**
     * Posts handler message 1 with the given generation as arg1, -1 as arg2 and the code, binder
     * and bundle wrapped in a ServiceConnectionState.
     */
    public void sendCallbackMessage(int code, IBinder binder, Bundle bundle, int connectionGeneration) {
        this.handler.sendMessage(this.handler.obtainMessage(1, connectionGeneration, -1, new ServiceConnectionState(this, code, binder, bundle)));
    }

    /**
     * Posts handler message 7 with the given generation as arg1 and an AbortMessage holding the
     * code.
     */
    public final void sendAbortMessage(int code, Bundle bundle, int connectionGeneration) {
        this.handler.sendMessage(this.handler.obtainMessage(7, connectionGeneration, -1, new AbortMessage(this, code, null)));
    }

    /**
     * Posts handler message 6 with the current generation as arg1 and the cause as arg2, with no
     * object attached.
     */
    public void sendFailureMessage(int cause) {
        this.handler.sendMessage(this.handler.obtainMessage(6, this.generation.get(), cause));
    }

    /**
     * Falls back to the runtime class name of the context when no caller name was given to the
     * constructor.
     */
    private final String getCallingClassName() {
        String str = this.callingClassName;
        if (str == null) {
            return this.context.getClass().getName();
        }
        return str;
    }

    /**
     * In state 3 the message is 5 and fatalError is set; in any other state it is 4; both carry
     * the current generation as arg1 and 16 as arg2.
     */
    private final void sendErrorMessage(int errorCode) {
        int what;
        if (isConnecting()) {
            what = 5;
            this.fatalError = true;
        } else {
            what = 4;
        }
        this.handler.sendMessage(this.handler.obtainMessage(what, this.generation.get(), 16));
    }

    /**
     * Requires no fatal error, a non-empty service class name, a non-empty secondary package and a
     * service class that Class.forName can load; any failing step returns false.
     */
    private final boolean isServiceAvailable() {
        if (this.fatalError) {
            return false;
        }
        if (TextUtils.isEmpty(getServiceClassName())) {
            return false;
        }
        if (TextUtils.isEmpty(getSecondaryPackageName())) {
            return false;
        }
        try {
            Class.forName(getServiceClassName());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Requires a non-null listener; there is no state check, so calling it while bound moves to 2,
     * unbinds the old endpoint and bumps generation before binding again.
     */
    public void connect(EventListener2 listener) {
        Checks.checkNotNull(listener, PairDecoder.decodeRotated("", (short) (SeedBeta.get() ^ 0x35a3), (short) (SeedBeta.get() ^ 0x7655)));
        this.clientSettings = listener;
        setState(2, null);
    }

    /**
     * Stores the code and the current time in milliseconds for dump; a later call overwrites both.
     */
    public void recordFailure(int errorCode) {
        this.lastErrorCode = errorCode;
        this.lastFailedTime = System.currentTimeMillis();
    }

    /**
     * Keeps only the status's error code as the suspension cause, stamped with the current time.
     */
    public void recordSuspension(OperationStatus vl) {
        this.suspendedCause = vl.getErrorCode();
        this.lastSuspendedTime = System.currentTimeMillis();
    }

    /**
     * Binder stub handed to the broker in getRemoteService; it holds the client and the generation
     * from send time and drops the client after the first eLt delivery.
     */
    public static final class ServiceCallbacks extends IGmsCallbacks.PW {
        public BaseServiceClient client;
        public final int generation;

        public ServiceCallbacks(BaseServiceClient client2, int generation2) {
            this.client = client2;
            this.generation = generation2;
        }

        @Override
        public final void Hvt(int statusCode, Bundle bundle) {
            // The exception is never thrown; it only carries the stack trace logged by Log.wtf,
            // and no client state changes.
            Exception e = new Exception();
            short tagKey = (short) (SeedBeta.get() ^ 0xd5a);
            int[] tagChars = new int["".length()];
            CodePointReader tagReader = new CodePointReader("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int codePoint = tagReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                tagChars[tagLength] = mapper.fromValue(tagKey + tagKey + tagKey + tagLength + mapper.toValue(codePoint));
                tagLength++;
            }
            String tag = new String(tagChars, 0, tagLength);
            short messageKey = (short) (SeedDelta.get() ^ 0xfffff090);
            int[] messageChars = new int["".length()];
            CodePointReader messageReader = new CodePointReader("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int value = mapper.toValue(codePoint);
                short[] keys = KeyTable.KEYS;
                messageChars[messageLength] = mapper.fromValue(value - (keys[messageLength % keys.length] ^ messageKey + messageLength));
                messageLength++;
            }
            Log.wtf(tag, new String(messageChars, 0, messageLength), e);
        }

        @Override
        public final void cvt(int statusCode, IBinder iBinder, ParcelableBundleItems info) {
            BaseServiceClient client2 = this.client;
            short key = (short) (SeedEpsilon.get() ^ 0xffffd53d);
            short offset = (short) (SeedEpsilon.get() ^ 0xffffd690);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                chars[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length) - offset);
                length++;
            }
            Checks.checkNotNull(client2, new String(chars, 0, length));
            Checks.checkNotNull(info);
            BaseServiceClient.accessStoreConnectionInfo(this.client, info);
            eLt(statusCode, iBinder, info.bundle);
        }

        @Override
        public final void eLt(int statusCode, IBinder iBinder, Bundle bundle) {
            BaseServiceClient client2 = this.client;
            short key = (short) (SeedZeta.get() ^ 0xffff8ff7);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                chars[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length));
                length++;
            }
            Checks.checkNotNull(client2, new String(chars, 0, length));
            client2.sendCallbackMessage(statusCode, iBinder, bundle, this.generation);
            this.client = null;
        }
    }
}
