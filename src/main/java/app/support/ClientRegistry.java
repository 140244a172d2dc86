/*
 * Keeps bookkeeping for clients on an activity host, keyed by integer id in a SparseArray of
 * ConnectionFailureLogger entries. Each entry exposes a manager and an optional delegate listener.
 * forContext returns the component already registered on the host, or makes one whose constructor
 * registers itself. addClient stores a new entry and stops the given controller at once when the
 * registry is started and no resolution result is pending. onStop repeats that stop sweep under
 * the same no-pending condition, onPause starts every manager, and onResolutionFinished stops them
 * all. A resolution failure for an id removes its entry before its listener sees the result.
 */
package app.support;

import android.util.Log;
import android.util.SparseArray;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class ClientRegistry extends ResolutionFragment {
    /**
     * Keys are the client ids passed to addClient, and each id may appear only once.
     */
    public final SparseArray<ConnectionFailureLogger> clients = new SparseArray<>();

    public ClientRegistry(ActivityHost fragment) {
        super(fragment);
        // The constructor registers the new instance on the host under a computed key, so
        // forContext never needs to register it separately.
        this.host.addComponent(CryptoUtil.decodeStringShifted("", (short) (ConstKeyV.nextInt() ^ 0xffffe55d)), this);
    }

    public static ClientRegistry forContext(ActivityHolder activity) {
        ActivityHost fragment = LifecycleCallback.resolveHost(activity);
        ClientRegistry activityManager = fragment.getComponent(AppHelper.decodeStringWithKey("", (short) (MersenneTwister.nextInt() ^ 24596)), ClientRegistry.class);
        // A null lookup means no instance is registered yet, and the new one registers itself in
        // its constructor.
        return activityManager != null ? activityManager : new ClientRegistry(fragment);
    }

    /**
     * Maps a position, not an id, to its entry: position i gives key keyAt(i) and then that key's
     * value. Positions at or past size return null.
     */
    private final ConnectionFailureLogger clientAt(int i) {
        return this.clients.size() <= i ? null : this.clients.get(this.clients.keyAt(i));
    }

    @Override
    public void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        // Iterates by position, so ids need not be contiguous; for ids {3, 7} it visits positions
        // 0 and 1.
        for (int i = 0; i < this.clients.size(); i++) {
            ConnectionFailureLogger client = clientAt(i);
            if (client != null) {
                PrintWriter out = printWriter.append((CharSequence) str);
                short prefixSeed = (short) (MersenneTwister.nextInt() ^ 0x67a6);
                short prefixOffset = (short) (MersenneTwister.nextInt() ^ 0x4b4c);
                int[] prefixCodes = new int["".length()];
                CodePointScanner prefixScanner = new CodePointScanner("");
                int prefixCount = 0;
                while (prefixScanner.hasMore()) {
                    int codePoint = prefixScanner.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    prefixCodes[prefixCount] = codec.fromValue(codec.toValue(codePoint) - (prefixSeed + prefixCount) - prefixOffset);
                    prefixCount++;
                }
                out.append(new String(prefixCodes, 0, prefixCount)).print(client.clientId);
                short suffixSeed = (short) (SeedGenerator.getSeedInt() ^ 0xfffff692);
                short suffixOffset = (short) (SeedGenerator.getSeedInt() ^ 0xffffda55);
                int[] suffixCodes = new int["".length()];
                CodePointScanner suffixScanner = new CodePointScanner("");
                int suffixCount = 0;
                while (suffixScanner.hasMore()) {
                    int codePoint = suffixScanner.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    suffixCodes[suffixCount] = codec.fromValue(suffixSeed + suffixCount + codec.toValue(codePoint) + suffixOffset);
                    suffixCount++;
                }
                printWriter.println(new String(suffixCodes, 0, suffixCount));
                // Each manager dumps with the caller's prefix extended, so its output nests under
                // the client line.
                client.manager.dump(String.valueOf(str).concat(IntegrityChecker.decodeTextTable("", (short) (MersenneTwister.nextInt() ^ 0x5899))), fileDescriptor, printWriter, strArr);
            }
        }
    }

    @Override
    public final void onResolutionFailed(OperationStatus connectionResult, int i) {
        // The failure is always logged as a warning first, whatever the id.
        String tag = IntegrityChecker.decodeText("", (short) (RandomSource.nextSeed() ^ 0xecb));
        short key = (short) (ConstKeyV.nextInt() ^ 0xffff9eee);
        int[] codes = new int["".length()];
        CodePointScanner scanner = new CodePointScanner("");
        int count = 0;
        while (scanner.hasMore()) {
            int codePoint = scanner.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.fromValue(codec.toValue(codePoint) - (key ^ count));
            count++;
        }
        Log.w(tag, new String(codes, 0, count));
        // A negative id names no client. The warning is raised to Log.wtf with a fresh Exception
        // for the stack trace, and no entry is touched.
        if (i < 0) {
            Exception e = new Exception();
            short shift = (short) (RandomSource.nextSeed() ^ 0xd7e);
            int[] wtfCodes = new int["".length()];
            CodePointScanner wtfScanner = new CodePointScanner("");
            int wtfCount = 0;
            while (wtfScanner.hasMore()) {
                int codePoint = wtfScanner.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                wtfCodes[wtfCount] = codec.fromValue(codec.toValue(codePoint) - (shift + shift + shift + wtfCount));
                wtfCount++;
            }
            Log.wtf(tag, new String(wtfCodes, 0, wtfCount), e);
            return;
        }
        ConnectionFailureLogger client = this.clients.get(i);
        if (client != null) {
            // The entry is removed and detached, and its manager started, before the listener
            // runs, so the listener sees the id already gone.
            removeClient(i);
            OnConnectionFailedListener onConnectionFailedListener = client.delegate;
            if (onConnectionFailedListener != null) {
                onConnectionFailedListener.onConnectionFailed(connectionResult);
            }
        }
    }

    @Override
    public final void onResolutionFinished() {
        // Stops the manager of every entry, whatever its id.
        for (int i = 0; i < this.clients.size(); i++) {
            ConnectionFailureLogger client = clientAt(i);
            if (client != null) {
                client.manager.stop();
            }
        }
    }

    /**
     * Registers client i with its controller and optional failure listener. The id must be unique
     * and the controller non-null.
     */
    public final void addClient(int i, AbstractController googleApiClient, OnConnectionFailedListener onConnectionFailedListener) {
        short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffe891);
        short step = (short) (SeedGenerator.getSeedInt() ^ 0xffffa023);
        int[] codes = new int["".length()];
        CodePointScanner scanner = new CodePointScanner("");
        int count = 0;
        while (scanner.hasMore()) {
            int codePoint = scanner.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = XorTable.keys;
            codes[count] = codec.fromValue(value - (keys[count % keys.length] ^ count * step + seed));
            count++;
        }
        // The controller must be non-null, and the message text is built only for this check.
        Checks.checkNotNull(googleApiClient, new String(codes, 0, count));
        boolean stopNow = true;
        // isNewId is false for an id already in the array, and checkState receives it together
        // with a message ending in that id.
        boolean isNewId = this.clients.indexOfKey(i) < 0;
        StringBuilder sb = new StringBuilder(54);
        sb.append(StringDecoder.decodeOffset("", (short) (CountSeeds.nextInt() ^ 0xffffe19b), (short) (CountSeeds.nextInt() ^ 0xffffd13a)));
        sb.append(i);
        Checks.checkState(isNewId, sb.toString());
        // The pending resolution result and the started flag are read before the entry is added,
        // and they decide whether to stop the controller at once.
        ResolutionResult result = this.pendingResult.get();
        boolean started = this.started;
        String valueOf = String.valueOf(result);
        StringBuilder sb2 = new StringBuilder(String.valueOf(valueOf).length() + 49);
        sb2.append(ReflectionHelper.decodeStringB("", (short) (ConstKeyV.nextInt() ^ 0xffffc8dc)));
        sb2.append(i);
        String separator = AppHelper.decodeStringAlt("", (short) (KeyProviderA.nextInt() ^ 0x6d19));
        sb2.append(separator);
        sb2.append(started);
        sb2.append(separator);
        sb2.append(valueOf);
        String message = sb2.toString();
        String tag = ZipCrcChecker.decodeSubShift("", (short) (SeededRandom.nextInt() ^ 0xffffaca9), (short) (SeededRandom.nextInt() ^ 0xffffe407));
        Log.d(tag, message);
        ConnectionFailureLogger client = new ConnectionFailureLogger(this, i, googleApiClient, onConnectionFailedListener);
        // The entry is stored before any stop, so the id stays registered even when the controller
        // is stopped right away.
        this.clients.put(i, client);
        // stopNow stays true only when started is true and no result is pending. Started with an
        // empty result stops the controller now; not started, or any pending result, leaves it
        // running.
        if (!this.started || result != null) {
            stopNow = false;
        }
        if (stopNow) {
            String clientText = String.valueOf(googleApiClient);
            StringBuilder sb3 = new StringBuilder(String.valueOf(clientText).length() + 11);
            short stopSeed = (short) (RandomSource.nextSeed() ^ 0x52b9);
            short stopStep = (short) (RandomSource.nextSeed() ^ 0x6be2);
            int[] stopCodes = new int["".length()];
            CodePointScanner stopScanner = new CodePointScanner("");
            int stopCount = 0;
            while (stopScanner.hasMore()) {
                int codePoint = stopScanner.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                stopCodes[stopCount] = codec.fromValue((stopCount * stopStep ^ stopSeed) + codec.toValue(codePoint));
                stopCount++;
            }
            Log.d(tag, sb3.append(new String(stopCodes, 0, stopCount)).append(clientText).toString());
            // Stops the controller passed in, not the entry's manager.
            googleApiClient.stop();
        }
    }

    public final void removeClient(int i) {
        // Fetching before remove keeps the entry for detach. remove on an absent id does nothing;
        // the fetched value is then null and nothing else happens.
        ConnectionFailureLogger remove = this.clients.get(i);
        this.clients.remove(i);
        if (remove != null) {
            remove.manager.detach(remove);
            remove.manager.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (int i = 0; i < this.clients.size(); i++) {
            ConnectionFailureLogger obj = clientAt(i);
            if (obj != null) {
                obj.manager.start();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // started is read after super.onStop, so the log shows the value the base class left.
        boolean started = this.started;
        String valueOf = String.valueOf(this.clients);
        StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 14);
        short seed = (short) (KeyProviderA.nextInt() ^ 0x5e38);
        short step = (short) (KeyProviderA.nextInt() ^ 0x1420);
        int[] codes = new int["".length()];
        CodePointScanner scanner = new CodePointScanner("");
        int count = 0;
        while (scanner.hasMore()) {
            int codePoint = scanner.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.fromValue(codec.toValue(codePoint) - (count * step ^ seed));
            count++;
        }
        sb.append(new String(codes, 0, count));
        sb.append(started);
        short shift = (short) (RandomSource.nextSeed() ^ 0x3727);
        int[] suffixCodes = new int["".length()];
        CodePointScanner suffixScanner = new CodePointScanner("");
        int suffixCount = 0;
        while (suffixScanner.hasMore()) {
            int codePoint = suffixScanner.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            suffixCodes[suffixCount] = codec.fromValue(codec.toValue(codePoint) - (shift + shift + suffixCount));
            suffixCount++;
        }
        sb.append(new String(suffixCodes, 0, suffixCount));
        sb.append(valueOf);
        String message = sb.toString();
        Log.d(StringDecoder.decodeShifted("", (short) (CountSeeds.nextInt() ^ 0xffff8a5a), (short) (CountSeeds.nextInt() ^ 0xffffbfd6)), message);
        // Managers are stopped only when no resolution result is pending; with a result pending
        // they keep their state.
        if (this.pendingResult.get() == null) {
            for (int i = 0; i < this.clients.size(); i++) {
                ConnectionFailureLogger client = clientAt(i);
                if (client != null) {
                    client.manager.stop();
                }
            }
        }
    }
}
