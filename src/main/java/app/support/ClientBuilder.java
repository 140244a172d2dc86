/*
 * Collects APIs, scopes, account and listener settings for a client, then builds a
 * ConnectionManager from them. addApi, addConnectionListener and addConnectionCallbacks each
 * return this so calls can be chained. build must come after at least one addApi, because it
 * checks that apiCallbacks is not empty. build freezes the settings through buildOptions and asks
 * each API's ServiceFactory for a service. It allows at most one service that requires Google Play
 * Services and checks the builder state for it. It then registers the new manager in the shared
 * AbstractController instance set and, when sessionIndex is non-negative, in the auto-manage
 * registry.
 */
package app.support;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import com.google.android.gms.common.api.Scope;

public final class ClientBuilder {
    /**
     * addApi adds every API's scopes to both requiredScopes and pendingScopes, and build compares
     * the two sets when a Play Services service is present. Anything that adds to only one of them
     * makes that check fail.
     */
    public final Set<Scope> requiredScopes = new HashSet<Scope>();
    public final Set<Scope> pendingScopes = new HashSet<Scope>();
    /**
     * Handed unchanged to ClientSettings by buildOptions, which build then reads back as the
     * options map to decide each API's hasOptions flag.
     */
    public final Map<ApiKey<?>, ScopeSetHolder> apiOptions = new ArrayMap<ApiKey<?>, ScopeSetHolder>();
    public final Context appContext;
    /**
     * Keys are the added APIs, and build creates one service per key. buildOptions reads the value
     * under EventRegistry.descriptor as a SettingsSnapshot.
     */
    public final Map<ApiKey<?>, MarkerInterface> apiCallbacks = new ArrayMap<ApiKey<?>, MarkerInterface>();
    public ActivityHolder callbacks;
    public Account account;
    /**
     * -1 means build skips auto-manage registration. Any value of 0 or more registers the client
     * under that index, together with callbacks and manager.
     */
    public int sessionIndex = -1;
    public int sessionId;
    public View anchorView;
    public String packageName;
    public String className;
    public OnConnectionFailedListener manager;
    public PlayServicesErrorHelper clientSettings = PlayServicesErrorHelper.getInstance();
    public ServiceFactory<? extends ServiceClient, SettingsSnapshot> connectionFactory = EventRegistry.factoryMap;
    public final ArrayList<ConnectionCallbacks2> connectionCallbacks = new ArrayList<ConnectionCallbacks2>();
    public final ArrayList<OnConnectionFailedListener> connectionListeners = new ArrayList<OnConnectionFailedListener>();
    /**
     * Starts as the context's main looper and is passed to every created service and to the
     * manager.
     */
    public Looper looper;

    /**
     * The package name and the concrete class name of the context are kept so that buildOptions
     * can pass them into ClientSettings.
     */
    public ClientBuilder(Context context) {
        this.looper = context.getMainLooper();
        this.appContext = context;
        this.packageName = context.getPackageName();
        this.className = context.getClass().getName();
    }

    public final ClientBuilder addApi(ApiKey<? extends Object> api) {
        // The loop assembles the message for the null check below; a null api fails there before
        // anything is stored or any scope is read.
        short key = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffb28b);
        short step = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffb07d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharCodec codec = CharCodec.forChar(ch);
            int offset = codec.toCode(ch);
            short[] table = KeyTable.keys;
            codes[i] = codec.fromCode((table[i % table.length] ^ key + key + i * step) + offset);
            i++;
        }
        Checks.checkNotNull(api, new String(codes, 0, i));
        // A null value registers the API without an options object; build later passes this value
        // to the factory as the descriptor.
        this.apiCallbacks.put(api, null);
        // Scopes come from the API's scope builder for null options and are merged into both sets,
        // so duplicates across APIs collapse.
        List<Scope> actions = api.getScopeBuilder().getActions(null);
        this.pendingScopes.addAll(actions);
        this.requiredScopes.addAll(actions);
        return this;
    }

    public final ClientBuilder addConnectionListener(OnConnectionFailedListener list) {
        short key = (short) (RandomSource2.nextInt() ^ 0xffffff71);
        short step = (short) (RandomSource2.nextInt() ^ 0xffff91c3);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes[i] = codec.fromCode(key + i + codec.toCode(ch) - step);
            i++;
        }
        // A null listener fails the check before the add. Duplicates are kept because the list is
        // an ArrayList.
        Checks.checkNotNull(list, new String(codes, 0, i));
        this.connectionListeners.add(list);
        return this;
    }

    public final ClientSettings buildOptions() {
        // Falls back to SettingsSnapshot.EMPTY when EventRegistry.descriptor was never added. If
        // that key was added through addApi, its stored value is null, so the snapshot passed on
        // is null rather than EMPTY.
        SettingsSnapshot settingsSnapshot = SettingsSnapshot.EMPTY;
        if (this.apiCallbacks.containsKey(EventRegistry.descriptor)) {
            settingsSnapshot = (SettingsSnapshot) this.apiCallbacks.get(EventRegistry.descriptor);
        }
        return new ClientSettings(this.account, this.requiredScopes, this.apiOptions, this.sessionId, this.anchorView, this.packageName, this.className, settingsSnapshot);
    }

    public final ClientBuilder addConnectionCallbacks(ConnectionCallbacks2 listener) {
        // A null callback fails here before it is appended; duplicates are kept.
        Checks.checkNotNull(listener,
                CryptoUtil.decodeStringPair("", (short) (SeedGenerator.getSeedInt() ^ 0xffff9a53),
                (short) (SeedGenerator.getSeedInt() ^ 0xffffaa75)));
        this.connectionCallbacks.add(listener);
        return this;
    }

    public final AbstractController build() {
        // With no API added, checkArgument fails using the message built by the loop below.
        boolean hasApis = !this.apiCallbacks.isEmpty();
        short argKey = (short) (SeedGenerator.getSeedInt() ^ 0xfffff7cc);
        int[] argCodes = new int["".length()];
        CodePointReader argReader = new CodePointReader("");
        int argLength = 0;
        while (argReader.hasNext()) {
            int ch = argReader.next();
            CharCodec codec = CharCodec.forChar(ch);
            argCodes[argLength] = codec.fromCode((argKey ^ argLength) + codec.toCode(ch));
            argLength++;
        }
        Checks.checkArgument(hasApis, new String(argCodes, 0, argLength));
        // The settings are built once here and shared by every service and by the manager.
        ClientSettings buildOptions = this.buildOptions();
        ApiKey<?> apiKey = null;
        Map options = buildOptions.getOptionsMap();
        Map arrayMap = new ArrayMap<>();
        Map serviceMap = new ArrayMap<>();
        ArrayList<ConnectionCallbacks> arrayList = new ArrayList<ConnectionCallbacks>();
        int specified = 0;
        for (ApiKey<?> apiKey2 : this.apiCallbacks.keySet()) {
            MarkerInterface descriptor = this.apiCallbacks.get(apiKey2);
            // True only when the options map holds a non-null entry for this API. The flag is
            // stored per key in arrayMap and given to that API's ConnectionCallbacks.
            boolean hasOptions = options.get(apiKey2) != null;
            arrayMap.put(apiKey2, hasOptions);
            ConnectionCallbacks connectionCallbacks = new ConnectionCallbacks(apiKey2, hasOptions);
            arrayList.add(connectionCallbacks);
            ServiceFactory<?, ?> connectionFactory = apiKey2.getServiceFactory();
            // The same per-API ConnectionCallbacks object fills both callback parameters, so each
            // service reports back through its own instance.
            SignInClient instanceFromPolicy = ((ServiceFactory) connectionFactory).createService(this.appContext, this.looper, buildOptions, descriptor, connectionCallbacks, connectionCallbacks);
            serviceMap.put(apiKey2.getClientKey(), instanceFromPolicy);
            // Only factories of priority 1 change specified, and a later such API overwrites an
            // earlier one's value: 1 for a non-null descriptor, 0 otherwise.
            if (connectionFactory.getPriority() == 1) {
                specified = descriptor != null ? 1 : 0;
            }
            // The first Play Services service sets apiKey and a second one throws. For APIs A then
            // B, the message starts with B's name and ends with A's; the 21 only sizes the
            // builder.
            if (instanceFromPolicy.requiresGooglePlayServices()) {
                if (apiKey != null) {
                    String name = apiKey2.getName();
                    String otherName = apiKey.getName();
                    StringBuilder builder = new StringBuilder(21 + String.valueOf(name).length() + String.valueOf(otherName).length()).append(name);
                    short conflictKey = (short) (RandomSource2.nextInt() ^ 0xfffff000);
                    int[] conflictCodes = new int["".length()];
                    CodePointReader conflictReader = new CodePointReader("");
                    int conflictLength = 0;
                    while (conflictReader.hasNext()) {
                        int ch = conflictReader.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        conflictCodes[conflictLength] = codec.fromCode(conflictKey + conflictKey + conflictLength + codec.toCode(ch));
                        conflictLength++;
                    }
                    throw new IllegalStateException(builder.append(new String(conflictCodes, 0, conflictLength)).append(otherName).toString());
                }
                apiKey = apiKey2;
            }
        }
        // With a Play Services API present, specified 0 requires that no account is set and that
        // the required and pending scopes are equal; specified 1 always throws, naming that API.
        if (apiKey != null) {
            if (specified == 0) {
                short stateKey = (short) (SeededRandom.nextInt() ^ 0xffffbcf2);
                short stateStep = (short) (SeededRandom.nextInt() ^ 0xffffd839);
                int[] stateCodes = new int["".length()];
                CodePointReader stateReader = new CodePointReader("");
                int stateLength = 0;
                while (stateReader.hasNext()) {
                    int ch = stateReader.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    stateCodes[stateLength] = codec.fromCode(codec.toCode(ch) - (stateKey + stateLength) + stateStep);
                    stateLength++;
                }
                Checks.checkState(this.account == null, new String(stateCodes, 0, stateLength), apiKey.getName());
                Checks.checkState(this.requiredScopes.equals(this.pendingScopes),
                        TextUnmasker.unmask("",
                        (short) (KeyProviderA.nextValue() ^ 0x6bc7), (short) (KeyProviderA.nextValue() ^ 0x43fb)), apiKey.getName());
            } else {
                String apiName = apiKey.getName();
                StringBuilder builder = new StringBuilder(82 + String.valueOf(apiName).length());
                short prefixKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffc9ca);
                int[] prefixCodes = new int["".length()];
                CodePointReader prefixReader = new CodePointReader("");
                int prefixLength = 0;
                while (prefixReader.hasNext()) {
                    int ch = prefixReader.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    prefixCodes[prefixLength] = codec.fromCode(prefixKey + prefixLength + codec.toCode(ch));
                    prefixLength++;
                }
                builder.append(new String(prefixCodes, 0, prefixLength)).append(apiName);
                short suffixKey = (short) (RandomSource2.nextInt() ^ 0xffffad87);
                int[] suffixCodes = new int["".length()];
                CodePointReader suffixReader = new CodePointReader("");
                int suffixLength = 0;
                while (suffixReader.hasNext()) {
                    int ch = suffixReader.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    suffixCodes[suffixLength] = codec.fromCode(codec.toCode(ch) - (suffixKey ^ suffixLength));
                    suffixLength++;
                }
                throw new IllegalStateException(builder.append(new String(suffixCodes, 0, suffixLength)).toString());
            }
        }
        // The sign-in mode is derived from all the created services before the manager is
        // constructed.
        int determineSignInMode = ConnectionManager.determineSignInMode(serviceMap.values(), true);
        // Each manager gets its own new ReentrantLock.
        ConnectionManager client = new ConnectionManager(this.appContext, new ReentrantLock(), this.looper, buildOptions, this.clientSettings, this.connectionFactory, arrayMap, this.connectionCallbacks, this.connectionListeners, serviceMap, this.sessionIndex, determineSignInMode, arrayList, false);
        // The add happens while holding the monitor of the shared instance collection itself.
        synchronized (AbstractController.getInstances()) {
            AbstractController.getInstances().add(client);
        }
        // Auto-manage registration uses the host from callbacks and the failure listener in
        // manager.
        if (this.sessionIndex >= 0) {
            AutoManageRegistry.forHost(this.callbacks).register(this.sessionIndex, client, this.manager);
        }
        return client;
    }
}
