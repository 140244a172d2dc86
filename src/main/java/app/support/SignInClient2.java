/*
 * A sign-in client built on GmsClientBase. Construction turns a ClientConfig into a Bundle of
 * sign-in extras (account, optional session id, optional callback settings) and keeps the config
 * and session id. connect starts the base connection, and createServiceInterface turns the bound
 * binder into a zaf service. The disconnect, sign-in and response methods then forward the session
 * id and requests to that service. Bundle keys, the service descriptor, the action and the log
 * texts are built at call time by per-code-point loops over seeded generator values.
 * RemoteExceptions in the three service-calling methods are caught and logged, not propagated.
 */
package app.support;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.signin.internal.zad;
import com.google.android.gms.signin.internal.zaf;
import com.google.android.gms.signin.internal.zag;

public class SignInClient2 extends GmsClientBase implements SignInHandle {
    /**
     * The extras bundle that getSignInExtras returns; the same instance is returned each time, so
     * anything added to it stays for later calls.
     */
    public final Bundle extras;
    /**
     * Session id copied from the config at construction and possibly null; disconnect2,
     * handleSignInResponse and signInWith all send it to the service.
     */
    public Integer sessionId;
    /**
     * Fixed at true, so isReady always reports true.
     */
    public final boolean signInEnabled = true;
    /**
     * Config kept for the package name in getSignInExtras and the account in handleSignInResponse.
     */
    public final ClientConfig clientSettings;

    /**
     * Main constructor: the base receives the context, looper, 44, the settings and both
     * listeners. extraData is assigned directly as the extras bundle.
     */
    public SignInClient2(Context context, Looper looper, boolean enabled, ClientConfig settings, Bundle extraData, ConnectionCallbacks2 connectionCallbacks, ConnectionFailureListener onConnectionFailedListener) {
        super(context, looper, 44, settings, connectionCallbacks, onConnectionFailedListener);
        this.clientSettings = settings;
        this.extras = extraData;
        this.sessionId = settings.getSessionId();
    }

    public SignInClient2(Context context, Looper looper, boolean enabled, ClientConfig settings, SettingsSnapshot clientCallbacks, ConnectionCallbacks2 connectionCallbacks, ConnectionFailureListener onConnectionFailedListener) {
        // Builds the extras from settings alone through buildExtras and always passes true for
        // enabled.
        this(context, looper, true, settings, buildExtras(settings), connectionCallbacks, onConnectionFailedListener);
    }

    // Keys are decoded at runtime from obfuscated strings.
    public static Bundle buildExtras(ClientConfig clientSettings) {
        // The callback settings are optional; when they are null, only the account and the session
        // id go into the bundle.
        SettingsSnapshot clientCallbacks = clientSettings.getClientCallbacks();
        Integer sessionId = clientSettings.getSessionId();
        Bundle newBundle = new Bundle();
        Account account = clientSettings.getRawAccount();
        // The account is stored even when getRawAccount returns null, since Bundle accepts a null
        // Parcelable. Each seed is cast to short, so only the low 16 bits of the XOR survive:
        // (short)(x ^ 0xfffff92a) equals (short)(x ^ 0xf92a).
        newBundle.putParcelable(StringDecoder.decodeWithSeed("",
                (short) (SeededRandom.nextInt() ^ 0xfffff92a), (short) (SeededRandom.nextInt() ^ 0xffff8ccb)), account);
        // The session id entry is written only for a non-null id, so readers must treat it as
        // optional.
        if (sessionId != null) {
            int intValue = sessionId;
            newBundle.putInt(TextDecoder.decode("",
                    (short) (NoiseSource.nextInt() ^ 0xffff8d62)), intValue);
        }
        if (clientCallbacks != null) {
            boolean isEnabled = clientCallbacks.isEnabled();
            short ka8lsm_isEnabled = (short) (KeySource.nextInt() ^ 0x1037);
            short ka8osm_isEnabled = (short) (KeySource.nextInt() ^ 0x2a61);
            int[] dekData_isEnabled = new int["".length()];
            CodePointReader reader_isEnabled = new CodePointReader("");
            int index_isEnabled = 0;
            // Each key is built one code point at a time. The handler chosen for the code point
            // maps it out, the seeded offset is applied, and the handler maps it back. The loop
            // ends when the reader is exhausted, and new String uses only the first index entries
            // of the array.
            while (reader_isEnabled.hasNext()) {
                int ptVal = reader_isEnabled.next();
                CharacterHandler op = CharacterHandler.forCode(ptVal);
                int mapped = op.mapOut(ptVal);
                short[] table = ConstantTable.table;
                // Because + binds tighter than ^, the table entry is XORed with the whole sum
                // ka8lsm + ka8lsm + index * ka8osm. The index is taken modulo table.length so it
                // never runs past the table; with a length of 5, position 7 reads table[2].
                dekData_isEnabled[index_isEnabled] = op.mapIn((table[index_isEnabled % table.length] ^ ka8lsm_isEnabled + ka8lsm_isEnabled + index_isEnabled * ka8osm_isEnabled) + mapped);
                index_isEnabled++;
            }
            newBundle.putBoolean(new String(dekData_isEnabled, 0, index_isEnabled), isEnabled);
            boolean dekTarget = clientCallbacks.isVisible();
            short ka8lsm_visible = (short) (RandomSource.nextSeed() ^ 0x360c);
            short ka8osm_visible = (short) (RandomSource.nextSeed() ^ 0x689);
            int[] dekData_visible = new int["".length()];
            CodePointReader reader_visible = new CodePointReader("");
            int index_visible = 0;
            while (reader_visible.hasNext()) {
                int ptVal = reader_visible.next();
                CharacterHandler op = CharacterHandler.forCode(ptVal);
                int mapped = op.mapOut(ptVal);
                short[] table = ConstantTable.table;
                // Here the offset is subtracted: the table entry XOR (index * ka8osm_visible +
                // ka8lsm_visible).
                dekData_visible[index_visible] = op.mapIn(mapped - (table[index_visible % table.length] ^ index_visible * ka8osm_visible + ka8lsm_visible));
                index_visible++;
            }
            newBundle.putBoolean(new String(dekData_visible, 0, index_visible), dekTarget);
            String dekTarget_label = clientCallbacks.getName();
            short ka8lsm_label = (short) (SeedGenerator.getSeedInt() ^ 0xffff8cbb);
            short ka8osm_label = (short) (SeedGenerator.getSeedInt() ^ 0xffffbe6d);
            int[] dekData_label = new int["".length()];
            CodePointReader reader_label = new CodePointReader("");
            int index_label = 0;
            while (reader_label.hasNext()) {
                int ptVal = reader_label.next();
                CharacterHandler op = CharacterHandler.forCode(ptVal);
                // No table is used for this key; the mapped value gets ka8lsm_label + index -
                // ka8osm_label added.
                dekData_label[index_label] = op.mapIn(ka8lsm_label + index_label + op.mapOut(ptVal) - ka8osm_label);
                index_label++;
            }
            newBundle.putString(new String(dekData_label, 0, index_label), dekTarget_label);
            // This boolean is always stored as true, whatever the callback settings hold.
            newBundle.putBoolean(ReflectionHelper.decodeStringB("",
                    (short) (SeededRandom.nextInt() ^ 0xffffb4c4)), true);
            boolean dekDefaultValue = clientCallbacks.isLocked();
            newBundle.putBoolean(AppHelper.decodeStringAlt("",
                    (short) (SeededRandom.nextInt() ^ 0xffff9452)), dekDefaultValue);
            String dekLabel_beta = clientCallbacks.getLabel();
            newBundle.putString(LabelDecoder.decode("",
                    (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffdd67), (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffbe18)), dekLabel_beta);
            boolean dekVal_beta = clientCallbacks.isRequired();
            short ka8lsmLabel_beta = (short) (RandomSource.nextSeed() ^ 0x12b9);
            short ka8osmLabel_beta = (short) (RandomSource.nextSeed() ^ 0x6609);
            int[] dekData_LabelBeta = new int["".length()];
            CodePointReader reader_LabelBeta = new CodePointReader("");
            int index_LabelBeta = 0;
            while (reader_LabelBeta.hasNext()) {
                int ptVal = reader_LabelBeta.next();
                CharacterHandler op = CharacterHandler.forCode(ptVal);
                // The parentheses make the XOR combine index * ka8osmLabel_beta with
                // ka8lsmLabel_beta before the mapped value is added.
                dekData_LabelBeta[index_LabelBeta] = op.mapIn((index_LabelBeta * ka8osmLabel_beta ^ ka8lsmLabel_beta) + op.mapOut(ptVal));
                index_LabelBeta++;
            }
            newBundle.putBoolean(new String(dekData_LabelBeta, 0, index_LabelBeta), dekVal_beta);
            // The minimum and maximum longs are stored only when their getters return non-null.
            // Each getter is called twice, once for the check and once for unboxing.
            if (clientCallbacks.getMinValue() != null) {
                long minVal = clientCallbacks.getMinValue();
                short ka8lsmLabel_gamma = (short) (MaskSource.nextInt() ^ 0xfffff857);
                int[] dekData_LabelGamma = new int["".length()];
                CodePointReader reader_LabelGamma = new CodePointReader("");
                int index_LabelGamma = 0;
                while (reader_LabelGamma.hasNext()) {
                    int ptVal = reader_LabelGamma.next();
                    CharacterHandler op = CharacterHandler.forCode(ptVal);
                    dekData_LabelGamma[index_LabelGamma] = op.mapIn(ka8lsmLabel_gamma + index_LabelGamma + op.mapOut(ptVal));
                    index_LabelGamma++;
                }
                newBundle.putLong(new String(dekData_LabelGamma, 0, index_LabelGamma), minVal);
            }
            if (clientCallbacks.getMaxValue() != null) {
                long maxVal = clientCallbacks.getMaxValue();
                short ka8lsmLabel_delta = (short) (MersenneTwister.nextInt() ^ 0x7075);
                int[] dekData_LabelDelta = new int["".length()];
                CodePointReader reader_LabelDelta = new CodePointReader("");
                int index_LabelDelta = 0;
                while (reader_LabelDelta.hasNext()) {
                    int ptVal = reader_LabelDelta.next();
                    CharacterHandler op = CharacterHandler.forCode(ptVal);
                    // The offset here is ka8lsmLabel_delta XOR the position, subtracted from the
                    // mapped value.
                    dekData_LabelDelta[index_LabelDelta] = op.mapIn(op.mapOut(ptVal) - (ka8lsmLabel_delta ^ index_LabelDelta));
                    index_LabelDelta++;
                }
                newBundle.putLong(new String(dekData_LabelDelta, 0, index_LabelDelta), maxVal);
            }
        }
        return newBundle;
    }

    @Override
    public String getServiceDescriptor2() {
        // The descriptor is rebuilt on every call by adding three times the seed plus the position
        // to each mapped code point.
        short ka8lsm = (short) (MersenneTwister.nextInt() ^ 0x5cd2);
        int[] dekData_ka8 = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index_ka8 = 0;
        while (reader.hasNext()) {
            int ptVal = reader.next();
            CharacterHandler op = CharacterHandler.forCode(ptVal);
            dekData_ka8[index_ka8] = op.mapIn(ka8lsm + ka8lsm + ka8lsm + index_ka8 + op.mapOut(ptVal));
            index_ka8++;
        }
        return new String(dekData_ka8, 0, index_ka8);
    }

    @Override
    public String getStartServiceAction() {
        // Unlike the descriptor, this subtracts the table entry XOR (seed + position), since +
        // binds before ^.
        short ka8lsm = (short) (MersenneTwister.nextInt() ^ 0x8a6);
        int[] dekData_ka8 = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index_ka8 = 0;
        while (reader.hasNext()) {
            int ptVal = reader.next();
            CharacterHandler op = CharacterHandler.forCode(ptVal);
            int mapped = op.mapOut(ptVal);
            short[] table = ConstantTable.table;
            dekData_ka8[index_ka8] = op.mapIn(mapped - (table[index_ka8 % table.length] ^ ka8lsm + index_ka8));
            index_ka8++;
        }
        return new String(dekData_ka8, 0, index_ka8);
    }

    @Override
    public IInterface createServiceInterface(IBinder binder) {
        IInterface service;
        // A null binder yields a null service instead of a wrapper.
        if (binder == null) {
            service = null;
        } else {
            short ka8lsm = (short) (MaskSource.nextInt() ^ 0xffff91c0);
            int[] dekData_ka8 = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index_ka8 = 0;
            while (reader.hasNext()) {
                int ptVal = reader.next();
                CharacterHandler op = CharacterHandler.forCode(ptVal);
                dekData_ka8[index_ka8] = op.mapIn(op.mapOut(ptVal) - (ka8lsm + ka8lsm + ka8lsm + index_ka8));
                index_ka8++;
            }
            // queryLocalInterface returns the local object when the binder lives in this process.
            // If that object is a zaf it is used directly; otherwise the binder is wrapped in a
            // zag.
            IInterface iInterface = binder.queryLocalInterface(new String(dekData_ka8, 0, index_ka8));
            if (!(iInterface instanceof zaf)) {
                service = new zag(binder);
            } else {
                service = (zaf) iInterface;
            }
        }
        return service;
    }

    @Override
    public boolean isReady() {
        // Always true, because the field is final and initialised to true.
        return this.signInEnabled;
    }

    @Override
    public int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final void connect() {
        // Starts the base connection with a callback bound to this client.
        startConnection(new OwnerResultCallback(this));
    }

    @Override
    public final void disconnect2() {
        // The session id is sent as an Integer. A RemoteException is only logged, so disconnect2
        // returns normally when the remote call fails.
        try {
            ((zaf) getService()).Xvt(this.sessionId);
        } catch (RemoteException e) {
            Log.w(StringDecoder.decodeWithMask("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffac1d),
                    (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffcb1b)),
                    ReflectionHelper.decodeStringB("", (short) (MersenneTwister.nextInt() ^ 0x2ee8)));
        }
    }

    @Override
    public Bundle getSignInExtras() {
        String packageName = this.clientSettings.getPackageName();
        // When the config names a package other than this context's, that package name is added to
        // the shared extras. The bundle is changed in place, so the entry stays for later callers.
        if (!getContext().getPackageName().equals(packageName)) {
            String dekTarget = this.clientSettings.getPackageName();
            this.extras.putString(AppHelper.decodeString("",
                    (short) (SeedGenerator.getSeedInt() ^ 0xffffc538)), dekTarget);
        }
        return this.extras;
    }

    @Override
    public final void handleSignInResponse(zad zad) {
        short ka8lsm = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffae85);
        int[] dekData_ka8 = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index_ka8 = 0;
        while (reader.hasNext()) {
            int ptVal = reader.next();
            CharacterHandler op = CharacterHandler.forCode(ptVal);
            int mapped = op.mapOut(ptVal);
            short[] table = ConstantTable.table;
            dekData_ka8[index_ka8] = op.mapIn((table[index_ka8 % table.length] ^ ka8lsm + ka8lsm + index_ka8) + mapped);
            index_ka8++;
        }
        // Fails fast on a null zad before any service call, using the message built by the loop
        // above.
        Checks.checkNotNull(zad, new String(dekData_ka8, 0, index_ka8));
        try {
            Account accountOrDefault = this.clientSettings.getAccountOrDefault();
            SignedInAccount signedInAccount = null;
            short ka8lsm_name = (short) (SeedGenerator.getSeedInt() ^ 0xffffe41d);
            short ka8osm_name = (short) (SeedGenerator.getSeedInt() ^ 0xffff99ab);
            int[] dekData_name = new int["".length()];
            CodePointReader reader_name = new CodePointReader("");
            int index_name = 0;
            while (reader_name.hasNext()) {
                int ptVal = reader_name.next();
                CharacterHandler op = CharacterHandler.forCode(ptVal);
                dekData_name[index_name] = op.mapIn(op.mapOut(ptVal) - (index_name * ka8osm_name ^ ka8lsm_name));
                index_name++;
            }
            String dek_name = new String(dekData_name, 0, index_name);
            // A stored session from PrefsStore is attached only when the account name equals the
            // string built just above; otherwise signedInAccount stays null.
            if (dek_name.equals(accountOrDefault.name)) {
                signedInAccount = PrefsStore.getInstance(getContext()).getSession();
            }
            // The request carries the account, the unboxed session id and the optional stored
            // session. It is sent wrapped in a StatusResultParcel together with zad.
            AccountRequest2 accountRequest = new AccountRequest2(accountOrDefault, this.sessionId.intValue(), signedInAccount);
            ((zaf) getService()).Nvt(new StatusResultParcel(accountRequest), zad);
        } catch (RemoteException e) {
            short ka8lsm_err = (short) (KeySource.nextInt() ^ 0x7e97);
            int[] dekData_err = new int["".length()];
            CodePointReader reader_err = new CodePointReader("");
            int index_err = 0;
            while (reader_err.hasNext()) {
                int ptVal = reader_err.next();
                CharacterHandler op = CharacterHandler.forCode(ptVal);
                dekData_err[index_err] = op.mapIn(op.mapOut(ptVal) - (ka8lsm_err + ka8lsm_err + index_err));
                index_err++;
            }
            String dek_err = new String(dekData_err, 0, index_err);
            Log.w(dek_err,
                    StringDecoder.decodeWithOffset("",
                    (short) (NoiseSource.nextInt() ^ 0xfffff409), (short) (NoiseSource.nextInt() ^ 0xffff987f)));
            // After a failed send, zad is still called through hvt with a ParcelableWrapper built
            // from 8. If that call also fails, nothing is rethrown.
            try {
                zad.hvt(new ParcelableWrapper(8));
            } catch (RemoteException e1) {
                short ka8lsm_err2 = (short) (NoiseSource.nextInt() ^ 0xffffb22b);
                short ka8osm_err2 = (short) (NoiseSource.nextInt() ^ 0xffffeb9d);
                int[] dekData_err2 = new int["".length()];
                CodePointReader reader_err2 = new CodePointReader("");
                int index_err2 = 0;
                while (reader_err2.hasNext()) {
                    int ptVal = reader_err2.next();
                    CharacterHandler op = CharacterHandler.forCode(ptVal);
                    int mapped = op.mapOut(ptVal);
                    short[] table = ConstantTable.table;
                    dekData_err2[index_err2] = op.mapIn(mapped - (table[index_err2 % table.length] ^ index_err2 * ka8osm_err2 + ka8lsm_err2));
                    index_err2++;
                }
                // The wtf log attaches e, the failure of the first service call, and reuses the
                // tag from the warning above.
                Log.wtf(dek_err, new String(dekData_err2, 0, index_err2), e);
            }
        }
    }

    @Override
    public final void signInWith(IAccountAccessor iAccountAccessor, boolean z) {
        // Forwards the accessor, the session id and the flag z to the service. A RemoteException
        // is logged with a tag and message built in the catch block and is not rethrown.
        try {
            ((zaf) getService()).Avt(iAccountAccessor, this.sessionId, z);
        } catch (RemoteException e) {
            short ka8lsm = (short) (SeedGenerator.getSeedInt() ^ 0xffffd827);
            short ka8osm = (short) (SeedGenerator.getSeedInt() ^ 0xffffee33);
            int[] dekData_ka8 = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index_ka8 = 0;
            while (reader.hasNext()) {
                int ptVal = reader.next();
                CharacterHandler op = CharacterHandler.forCode(ptVal);
                // The tag subtracts ka8lsm + position and then ka8osm; the message built in the
                // next loop instead adds ka8lsm_val + position + ka8osm_val.
                dekData_ka8[index_ka8] = op.mapIn(op.mapOut(ptVal) - (ka8lsm + index_ka8) - ka8osm);
                index_ka8++;
            }
            String dek_ka8 = new String(dekData_ka8, 0, index_ka8);
            short ka8lsm_val = (short) (SeededRandom.nextInt() ^ 0xffffbae8);
            short ka8osm_val = (short) (SeededRandom.nextInt() ^ 0xffffed35);
            int[] dekData_val = new int["".length()];
            CodePointReader reader_val = new CodePointReader("");
            int index_val = 0;
            while (reader_val.hasNext()) {
                int ptVal = reader_val.next();
                CharacterHandler op = CharacterHandler.forCode(ptVal);
                dekData_val[index_val] = op.mapIn(ka8lsm_val + index_val + op.mapOut(ptVal) + ka8osm_val);
                index_val++;
            }
            String dek_val = new String(dekData_val, 0, index_val);
            Log.w(dek_ka8, dek_val);
        }
    }
}
