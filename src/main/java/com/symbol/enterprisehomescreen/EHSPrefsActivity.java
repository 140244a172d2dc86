/*
 * Shows the home screen's settings as a preference screen. Each change is copied into the
 * AppLister's settings object and its attribute map, and the document is saved after every change.
 * On resume a new AppLister is built, refreshPreferences copies its settings into the widgets, the
 * inactivity timer is started and the shared-preference listener is registered; onPause
 * unregisters the listener, so changes are only copied while the screen is in front.
 * onSharedPreferenceChanged picks a branch by comparing the changed key with key strings computed
 * when the instance is built, and it can refuse a change by re-checking a box and showing a
 * dialog. The title, wallpaper and app-list dialogs are built here, while their button, list and
 * text handlers live in listener classes that take this instance and reach its private state
 * through the static accessors.
 */
package com.symbol.enterprisehomescreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.support.ActivityScrollListener;
import app.support.AdminLockoutClickListener;
import app.support.AppFilterTask;
import app.support.AppHelper;
import app.support.AppLister;
import app.support.CharCodec;
import app.support.ColorPreference;
import app.support.ConstantTable;
import app.support.CryptoUtil;
import app.support.DisableAppClickListener;
import app.support.EditIntPreferenceClickListener;
import app.support.EhsApplication;
import support.EntropyPool;
import support.EventReporter;
import support.ExtraClickListener;
import app.support.InactivityDialogListener;
import app.support.InactivityTextWatcher;
import app.support.InactivityTextWatcher2;
import app.support.IntegrityChecker;
import support.KeySchedule;
import app.support.ListItem2;
import app.support.LoadingDialogManager;
import app.support.MersenneTwister;
import app.support.MultiLineCheckBoxPreference;
import com.symbol.enterprisehomescreen.preference.MultilineEditTextPreference;
import com.symbol.enterprisehomescreen.preference.MultilineListPreference;
import app.support.MultiLineTitlePreference;
import app.support.NoOpClickListener2;
import app.support.NoiseSource;
import app.support.OpenTitlebarIconPrefsListener;
import app.support.OptionsClickListener;
import support.Orientation;
import app.support.PinShortcutsClickListener;
import app.support.PrefSaveClickListener;
import app.support.PreferenceClickListener;
import app.support.PrefsClickListener;
import app.support.PrefsDialogClickListener;
import app.support.PrefsDialogNoOpListener;
import app.support.PrefsDismissListener;
import app.support.PrefsDismissListener2;
import app.support.PrefsExitTask;
import app.support.PrefsHandler;
import app.support.PrefsItemClickListener2;
import app.support.PrefsTextWatcher;
import app.support.PrivilegeSyncTask;
import app.support.RadioCheckedListener;
import app.support.RadioToggleListener;
import app.support.RandomSource;
import app.support.ReflectionHelper;
import app.support.ResetInactivityListener;
import app.support.ScreenBlankingClickListener;
import app.support.ScrollActivityListener;
import app.support.ScrollInactivityListener;
import app.support.SeedGenerator;
import app.support.SeededRandom;
import app.support.ShiftRegisterRandom;
import app.support.StorageScanner;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.TitleBarIconManager;
import app.support.WallpaperPathClickListener;
import app.support.ZipCrcChecker;

/**
 * Static fields are shared by every instance of the activity, and onCreate overwrites them each
 * time an instance is created, so they always describe the most recently created screen.
 */
@SuppressWarnings("deprecation")
public class EHSPrefsActivity extends PreferenceActivity implements OnSharedPreferenceChangeListener {

    /**
     * Cleared by every resetInactivityTimer call and set through setCanDismiss. onStop dismisses
     * the open dialogs only while it is true, so a stop that follows fresh user activity leaves
     * the dialogs up.
     */
    public static boolean canDismiss;
    /**
     * Rebuilt as a new list on each loadValidApps call. It holds the installed apps that pass that
     * method's launch-intent or state test, ordered by display label.
     */
    public static ArrayList<ListItem2> validAppList;
    /**
     * Set to this instance in onCreate and returned by getActivity; it stays null until the first
     * onCreate runs.
     */
    public static Activity currentActivity;
    /**
     * Built once in the static block and extended in onCreate. Because the field is static, the
     * extension is kept for every later instance in the same process.
     */
    public static String logTag;
    /**
     * Key of the title-bar icon preference. onCreate looks it up and attaches
     * titleBarIconClickListener to it.
     */
    public static String EHS_PREF_TITLE_BAR_ICON;
    /**
     * Created empty at class load. Both lists are static, so their contents outlive any single
     * instance of the activity.
     */
    public static ArrayList<String> tempDisabledAppsList;
    public static ArrayList<String> tempEnabledAppsList;
    /**
     * Set in onCreate and read by getConfig; getConfig throws a NullPointerException if it is
     * called before any instance has been created.
     */
    public static EHSPrefsActivity instance;
    /**
     * Replaced on every onResume. Its settings feed refreshPreferences and the inactivity timer,
     * and each preference change is written into its attributeMap and settings, then saved through
     * saveDocument.
     */
    public AppLister appLister;
    public EhsApplication ehsApp;
    /**
     * Holds the most recent simple dialog. The log-size, camera, search and USB dialogs all assign
     * it, so onStop can dismiss only the latest of them.
     */
    public AlertDialog alertDialog = null;
    /**
     * Set by handleDisableAnyApp and dismissed in onStop when canDismiss allows it.
     */
    public AlertDialog disableAppDialog = null;
    /**
     * Key fields built at field initialisation run before the constructor body. Each is later
     * compared with the key passed to onSharedPreferenceChanged and passed to findPreference.
     */
    public String titleKey = IntegrityChecker.decodeTextTable("", (short) (MersenneTwister.nextInt() ^ 0x7543));
    public String adbKey = StringDecoder.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0x69d5), (short) (MersenneTwister.nextInt() ^ 0x60fc));
    public String disableAppKey = CryptoUtil.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffff8dbc));
    /**
     * Filled in the constructor. Every key must name a preference in ehs_prefs, because onCreate
     * and refreshPreferences use the findPreference result without a null check.
     */
    public String optionsKey;
    public String orientationKey;
    public String secureKey;
    public String statusBarKey;
    public String lockKey;
    public String usbKey;
    public String pinShortcutsKey;
    public String wallpaperKey;
    public String showIconKey;
    public String iconColorKey;
    public String backgroundColorKey;
    public String logSizeKey;
    public String inactivityKey;
    public String cameraKey;
    public String searchKey;
    public String anyAppKey;
    public String bluetoothKey;
    public String adbChangeKey;
    public String wifiKey;
    public String debugKey;
    public String portKey;
    public String adminLockoutKey;
    public String extraKey;
    public String screenBlankingKey;
    /**
     * Appended after the port number in the port preference summary, and exposed through
     * getUnitSuffix.
     */
    public String portSuffix;
    /**
     * Full paths in the same order as the rows shown in fileListView. onFileItemClicked indexes it
     * with the clicked row position, so loadPathList must always fill it together with the
     * displayed list.
     */
    public List<String> path;
    /**
     * Created when showFileBrowser inflates its dialog; null until then and exposed through
     * getFilePathEdit.
     */
    public EditText filePathEdit;
    public ListView fileListView;
    /**
     * Created in onCreate; loadPathList relies on it to collect the entries for a directory.
     */
    public StorageScanner storageScanner;
    /**
     * Set once the app-list dialog is shown and cleared by its cancel button or through
     * setDialogShowing. It stops handleDisableAnyApp from showing a second copy.
     */
    public boolean disableAppShowing;
    /**
     * Monitor taken while the show listener creates and starts the filtering task; other holders
     * of this instance can synchronise on the same object.
     */
    public Object lock;
    /**
     * Assigned when the app-list dialog is inflated and exposed through getDisableAppListView.
     */
    public ListView disableAppListView;
    public LoadingDialogManager loadingManager;
    public TitleBarIconManager titleBarIconManager;
    /**
     * Attached in onCreate to the EditText of the port preference.
     */
    public TextWatcher inactivityWatcher;
    public OnPreferenceClickListener editIntClickListener;
    public OnPreferenceClickListener disableAppClickListener;
    public OnPreferenceClickListener preferenceClickListener;
    public OnPreferenceClickListener prefsClickListener;
    public OnPreferenceClickListener optionsClickListener;
    public OnPreferenceClickListener titleBarIconClickListener;
    public OnPreferenceClickListener adminLockoutClickListener;
    public OnPreferenceClickListener pinShortcutsClickListener;
    public OnPreferenceClickListener extraClickListener;
    public OnPreferenceClickListener screenBlankingClickListener;
    /**
     * Runs inactivityRunnable after the configured delay. resetInactivityTimer and
     * stopInactivityTimer add and remove that callback.
     */
    public Handler handler;
    public Runnable inactivityRunnable;

    static {
        // log tag is decoded at class load
        short seed = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffffb52);
        // Each output character is the literal's next character code, put through its CharCodec
        // and then offset by a ConstantTable entry mixed with the seed and the position n. The
        // same loop shape, with different mixing, builds every computed string in this class.
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            int decoded = codec.decode(c);
            short[] table = ConstantTable.table;
            // Because + binds tighter than ^, this is table[n % len] ^ (seed + seed + n), and the
            // result is added to the decoded code. The modulo wraps the index: with a table of
            // length 4, position 5 uses entry 1.
            chars[n] = codec.encode((table[n % table.length] ^ seed + seed + n) + decoded);
            n++;
        }
        // Only the first n filled entries of the array become the string.
        logTag = new String(chars, 0, n);
        // The two seeds come from two successive RandomSource calls, so the order of these calls
        // matters to the result.
        EHS_PREF_TITLE_BAR_ICON = ZipCrcChecker.decodeAddShift("", (short) (RandomSource.nextSeed() ^ 0xffffa425),
                (short) (RandomSource.nextSeed() ^ 0xffffbb60));
        tempDisabledAppsList = new ArrayList<String>();
        tempEnabledAppsList = new ArrayList<String>();
        // Stays null until onCreate stores the first instance.
        instance = null;
    }

    /**
     * Computes the remaining key and message strings, then creates one listener object of each
     * kind bound to this instance. onCreate later attaches those objects to their preferences.
     */
    public EHSPrefsActivity() {
        {
            short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffa1f3);
            // A second seed scales the position in the mixing below, so every character's offset
            // grows by step rather than by one.
            short step = (short) (SeedGenerator.getSeedInt() ^ 0xffffa467);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                int decoded = codec.decode(c);
                short[] table = ConstantTable.table;
                // Parsed as table[n % len] ^ (seed + seed + n * step), added to the decoded code.
                // For step 3, position 2 mixes in seed + seed + 6.
                chars[n] = codec.encode((table[n % table.length] ^ seed + seed + n * step) + decoded);
                n++;
            }
            optionsKey = new String(chars, 0, n);
        }
        // Both offsets come from two consecutive SeedGenerator calls.
        orientationKey = CryptoUtil.decodeOffset("", (short) (SeedGenerator.getSeedInt() ^ 0xffffc691),
                (short) (SeedGenerator.getSeedInt() ^ 0xfffff7c0));
        {
            short seed = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffff343);
            short offset = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffaa8a);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                // The shift is seed + n - offset, so it rises by one per position from a base of
                // seed - offset.
                chars[n] = codec.encode(seed + n + codec.decode(c) - offset);
                n++;
            }
            secureKey = new String(chars, 0, n);
        }
        // Built by a helper from a single seed value.
        statusBarKey = ReflectionHelper.decodeStringB("", (short) (SeededRandom.nextInt() ^ 0xffffb9b1));
        {
            short seed = (short) (RandomSource.nextSeed() ^ 0xffff8e56);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                // The seed is counted twice and the position added, so the offset rises by one per
                // character.
                chars[n] = codec.encode(seed + seed + n + codec.decode(c));
                n++;
            }
            lockKey = new String(chars, 0, n);
        }
        usbKey = ZipCrcChecker.decodeSubShift("", (short) (SeedGenerator.getSeedInt() ^ 0xffffd4c4),
                (short) (SeedGenerator.getSeedInt() ^ 0xffffaf01));
        pinShortcutsKey = ZipCrcChecker.decodeXorMix("", (short) (SeededRandom.nextInt() ^ 0xffffd670),
                (short) (SeededRandom.nextInt() ^ 0xffff909d));
        {
            short seed = (short) (KeySchedule.getKey() ^ 0x6a0e);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                // Offset of seed + n, the simplest form of the per-character mixing used here.
                chars[n] = codec.encode(seed + n + codec.decode(c));
                n++;
            }
            wallpaperKey = new String(chars, 0, n);
        }
        {
            short seed = (short) (RandomSource.nextSeed() ^ 0xffff868c);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                // Subtracts seed ^ n, so the shift changes with the low bits of the position
                // rather than growing steadily.
                chars[n] = codec.encode(codec.decode(c) - (seed ^ n));
                n++;
            }
            showIconKey = new String(chars, 0, n);
        }
        iconColorKey = ReflectionHelper.decodeStringA("", (short) (EntropyPool.nextValue() ^ 0x1682));
        {
            short seed = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffbefb);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                // Subtracts seed + n, undoing the additive form used for wallpaperKey.
                chars[n] = codec.encode(codec.decode(c) - (seed + n));
                n++;
            }
            backgroundColorKey = new String(chars, 0, n);
        }
        logSizeKey = CryptoUtil.decodeReversed("", (short) (KeySchedule.getKey() ^ 0x43dd));
        {
            short seed = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffb7dd);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                int decoded = codec.decode(c);
                short[] table = ConstantTable.table;
                // Parsed as decoded - (table[n % len] ^ (seed + n)).
                chars[n] = codec.encode(decoded - (table[n % table.length] ^ seed + n));
                n++;
            }
            inactivityKey = new String(chars, 0, n);
        }
        {
            short seed = (short) (NoiseSource.nextValue() ^ 0xffff8a12);
            short offset = (short) (NoiseSource.nextValue() ^ 0xffffc33d);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                // Two offsets are subtracted: seed + n, which grows with the position, and the
                // fixed offset.
                chars[n] = codec.encode(codec.decode(c) - (seed + n) - offset);
                n++;
            }
            cameraKey = new String(chars, 0, n);
        }
        {
            short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffbcbd);
            short offset = (short) (SeedGenerator.getSeedInt() ^ 0xffffcbad);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                // Both seeds are added, together with the position, to each decoded code.
                chars[n] = codec.encode(seed + n + codec.decode(c) + offset);
                n++;
            }
            searchKey = new String(chars, 0, n);
        }
        {
            short seed = (short) (MersenneTwister.nextInt() ^ 0x327a);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                int decoded = codec.decode(c);
                short[] table = ConstantTable.table;
                // Same formula as the static logTag loop, but the seed comes from a different
                // source.
                chars[n] = codec.encode((table[n % table.length] ^ seed + seed + n) + decoded);
                n++;
            }
            anyAppKey = new String(chars, 0, n);
        }
        {
            short seed = (short) (SeededRandom.nextInt() ^ 0xffffb489);
            short step = (short) (SeededRandom.nextInt() ^ 0xffff9214);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                // Multiplication binds before ^, so this subtracts (n * step) ^ seed from the
                // decoded code.
                chars[n] = codec.encode(codec.decode(c) - (n * step ^ seed));
                n++;
            }
            bluetoothKey = new String(chars, 0, n);
        }
        adbChangeKey = CryptoUtil.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffffe55d));
        wifiKey = StringDecoder.decodeShifted("", (short) (KeySchedule.getKey() ^ 0x56f6),
                (short) (KeySchedule.getKey() ^ 0x77db));
        {
            short seed = (short) (NoiseSource.nextValue() ^ 0xffffef63);
            short step = (short) (NoiseSource.nextValue() ^ 0xffffa14e);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                int decoded = codec.decode(c);
                short[] table = ConstantTable.table;
                // Parsed as decoded - (table[n % len] ^ (n * step + seed)).
                chars[n] = codec.encode(decoded - (table[n % table.length] ^ n * step + seed));
                n++;
            }
            debugKey = new String(chars, 0, n);
        }
        // Key of the integer edit preference whose summary refreshPreferences builds from
        // settings.port and portSuffix.
        portKey = StringDecoder.decodeMixed("", (short) (EntropyPool.nextValue() ^ 0x1c5e),
                (short) (EntropyPool.nextValue() ^ 0x51de));
        {
            short seed = (short) (KeySchedule.getKey() ^ 0x6cdd);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                // Adds seed ^ n to each decoded code.
                chars[n] = codec.encode((seed ^ n) + codec.decode(c));
                n++;
            }
            adminLockoutKey = new String(chars, 0, n);
        }
        {
            short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffd29c);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                chars[n] = codec.encode(seed + seed + n + codec.decode(c));
                n++;
            }
            extraKey = new String(chars, 0, n);
        }
        // The two-seed subtractive helper is also used for usbKey, but here with its own seed
        // values.
        screenBlankingKey = ZipCrcChecker.decodeSubShift("", (short) (KeySchedule.getKey() ^ 0x9d3),
                (short) (KeySchedule.getKey() ^ 0x70e1));
        portSuffix = ZipCrcChecker.decodeXorMix("", (short) (SeededRandom.nextInt() ^ 0xffff9a72),
                (short) (SeededRandom.nextInt() ^ 0xffffb898));
        // Views, scanner and managers start null. onCreate or the dialog builders set them, so
        // anything that uses them must run after those steps.
        path = null;
        filePathEdit = null;
        fileListView = null;
        storageScanner = null;
        disableAppShowing = false;
        // A private monitor object, so the show listener's synchronized block does not contend
        // with other locks on the activity.
        lock = new Object();
        disableAppListView = null;
        loadingManager = null;
        titleBarIconManager = null;
        // Every listener is created once per instance and holds this activity. The same objects
        // are reused each time preferences are bound.
        inactivityWatcher = new InactivityTextWatcher(EHSPrefsActivity.this);
        editIntClickListener = new EditIntPreferenceClickListener(EHSPrefsActivity.this);
        disableAppClickListener = new DisableAppClickListener(EHSPrefsActivity.this);
        preferenceClickListener = new PreferenceClickListener(EHSPrefsActivity.this);
        prefsClickListener = new PrefsClickListener(EHSPrefsActivity.this);
        optionsClickListener = new OptionsClickListener(EHSPrefsActivity.this);
        titleBarIconClickListener = new OpenTitlebarIconPrefsListener(EHSPrefsActivity.this);
        adminLockoutClickListener = new AdminLockoutClickListener(EHSPrefsActivity.this);
        pinShortcutsClickListener = new PinShortcutsClickListener(EHSPrefsActivity.this);
        extraClickListener = new ExtraClickListener(EHSPrefsActivity.this);
        screenBlankingClickListener = new ScreenBlankingClickListener(EHSPrefsActivity.this);
        // Handler and exit task are created together. The task only runs after
        // resetInactivityTimer posts it with a positive timeout.
        handler = new PrefsHandler(EHSPrefsActivity.this);
        inactivityRunnable = new PrefsExitTask(EHSPrefsActivity.this);
    }

    /**
     * Static accessors taking the instance let other classes reach private fields and methods of
     * this activity without making those members public.
     */
    public static EhsApplication getEhsApp(EHSPrefsActivity self) {
        return self.ehsApp;
    }

    public static LoadingDialogManager getLoadingManager(EHSPrefsActivity self) {
        return self.loadingManager;
    }

    /**
     * Returns the new value so callers can use the assignment as an expression.
     */
    public static boolean setCanDismiss(boolean value) {
        canDismiss = value;
        return canDismiss;
    }

    public static void showTitleDialog(EHSPrefsActivity self) {
        self.showTitleDialog();
    }

    public static EditText getFilePathEdit(EHSPrefsActivity self) {
        return self.filePathEdit;
    }

    public static String getWallpaperKey(EHSPrefsActivity self) {
        return self.wallpaperKey;
    }

    public static void setGroupEnabledFor(EHSPrefsActivity self, RadioGroup group, boolean enabled) {
        self.setGroupEnabled(group, enabled);
    }

    /**
     * Sets the showing guard that handleDisableAnyApp checks, and returns the value it stored.
     */
    public static boolean setDialogShowing(EHSPrefsActivity self, boolean value) {
        self.disableAppShowing = value;
        return self.disableAppShowing;
    }

    public static void showLogSizeDialog(EHSPrefsActivity self) {
        self.showLogSizeDialog();
    }

    public static String getTitleKey(EHSPrefsActivity self) {
        return self.titleKey;
    }

    /**
     * Turns a raw title string into the marker form through buildIdentifierText; the result is an
     * empty string when the identifier is invalid.
     */
    public static String formatIdentifier(EHSPrefsActivity self, String value) {
        return self.buildIdentifierText(value);
    }

    public static ListView getDisableAppListView(EHSPrefsActivity self) {
        return self.disableAppListView;
    }

    /**
     * The target must be a Class object; launchActivity casts it.
     */
    public static void launchActivity(EHSPrefsActivity self, Object target) {
        self.launchActivity(target);
    }

    public static String getLogTag() {
        return logTag;
    }

    public static android.content.res.Resources resourcesOf(EHSPrefsActivity self) {
        return self.getResources();
    }

    public static AppLister getAppLister(EHSPrefsActivity self) {
        return self.appLister;
    }

    public static void showFileBrowser(EHSPrefsActivity self) {
        self.showFileBrowser();
    }

    public static void loadValidApps(EHSPrefsActivity self) {
        self.loadValidApps();
    }

    public static String getUnitSuffix(EHSPrefsActivity self) {
        return self.portSuffix;
    }

    /**
     * Maps a radio button label back to an EhsApplication identifier constant through
     * toIdentifierKey.
     */
    public static String getIdentifierType(EHSPrefsActivity self, String value) {
        return self.toIdentifierKey(value);
    }

    public static String getPortKey(EHSPrefsActivity self) {
        return self.portKey;
    }

    /**
     * Reads the AppLister of the most recently created instance; that field is null until that
     * instance's first onResume.
     */
    public static AppLister getConfig() {
        return instance.appLister;
    }

	/** Called when the activity is first created. */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set-up order matters: the window flag and title are set first, then content and
		// preference XML, then the shared references, and only then are the preferences looked up
		// and given their listeners.
		super.onCreate(savedInstanceState);
        short seed = (short) (RandomSource.nextSeed() ^ 0xffffc2b0);
        short offset = (short) (RandomSource.nextSeed() ^ 0xffffe6b9);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            chars[n] = codec.encode(seed + n + codec.decode(c) - offset);
            n++;
        }
		// Logs a start-up line built the same way as the key strings.
		Log.d(logTag, new String(chars, 0, n));
        // setFlags(1024, 1024) turns on WindowManager.LayoutParams.FLAG_FULLSCREEN (0x400)
        // straight away; onResume later calls setFullscreen to match the stored setting.
        this.getWindow().setFlags(1024, 1024);
        this.setTitle(R.string.ehs_prefs_title);

        // The preferences layout is set before the XML is added, so the preference list is shown
        // inside that layout.
        this.setContentView(R.layout.preferences);
    	this.addPreferencesFromResource(R.xml.ehs_prefs);
        currentActivity = this;
        // The cast requires that the application class declared for this app is EhsApplication.
        ehsApp = (EhsApplication) this.getApplication();
        instance = this;

        // Shared singletons; the loading dialog and title-bar helpers are used later by
        // handleDisableAnyApp and onResume.
        loadingManager = LoadingDialogManager.getInstance();
        titleBarIconManager = TitleBarIconManager.getInstance();
        storageScanner = new StorageScanner();
        // Because logTag is static, each onCreate appends the suffix again to the value kept from
        // before.
        logTag = logTag + EhsApplication.adbStatusKey;
        // Each lookup result is used directly. A key missing from ehs_prefs makes findPreference
        // return null and onCreate throw a NullPointerException.
        Preference pt = this.findPreference(titleKey);
		pt.setOnPreferenceClickListener(this.preferenceClickListener);
		pt = this.findPreference(wallpaperKey);
		pt.setOnPreferenceClickListener(this.prefsClickListener);
        pt = this.findPreference(disableAppKey);
        pt.setOnPreferenceClickListener(this.disableAppClickListener);
        pt = this.findPreference(optionsKey);
        pt.setOnPreferenceClickListener(this.optionsClickListener);
        pt = this.findPreference(EHS_PREF_TITLE_BAR_ICON);
        pt.setOnPreferenceClickListener(this.titleBarIconClickListener);
        // The port preference gets two hooks: the shared integer-edit click listener, and a text
        // watcher on its EditText. That watcher is added to the same EditText object on each
        // onCreate.
        pt = this.findPreference(portKey);
        pt.setOnPreferenceClickListener(this.editIntClickListener);
        ((EditTextPreference)pt).getEditText().addTextChangedListener(this.inactivityWatcher);
        pt = this.findPreference(adminLockoutKey);
        pt.setOnPreferenceClickListener(this.adminLockoutClickListener);
        pt = this.findPreference(pinShortcutsKey);
        pt.setOnPreferenceClickListener(this.pinShortcutsClickListener);
        pt = this.findPreference(extraKey);
        pt.setOnPreferenceClickListener(this.extraClickListener);
        pt = this.findPreference(screenBlankingKey);
        pt.setOnPreferenceClickListener(this.screenBlankingClickListener);
	}

    /**
     * Returns the static reference set in onCreate, which is null before the first instance
     * exists.
     */
    public static Activity getActivity() {
        Activity activity = currentActivity;
        return activity;
    }
	
	 /**
	  * Any failure, including a ClassCastException when the target is not a Class, is caught and
	  * only logged, so callers never see an exception.
	  */
	 private void launchActivity(Object clazz) {
			try {
				Intent intent = new Intent(this.getBaseContext(), (Class<?>)clazz);
				// NEW_TASK is the flag Android requires when an activity is started from a context
				// that is not an activity, such as the base context used here;
				// EXCLUDE_FROM_RECENTS keeps the started screen out of the recent-tasks list.
				intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ehsApp.launchIntent(this.getBaseContext(), intent);
			} 
			catch (Exception e) {
                String prefix;
                {
                    short seed = (short) (SeededRandom.nextInt() ^ 0xffffbdb3);
                    int[] chars = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.of(c);
                        int decoded = codec.decode(c);
                        short[] table = ConstantTable.table;
                        chars[n] = codec.encode(decoded - (table[n % table.length] ^ seed + n));
                        n++;
                    }
                    prefix = new String(chars, 0, n);
                }
                // The log line joins a computed prefix, the target's toString, a computed
                // separator and the exception message.
                String message = prefix + clazz.toString();
                short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffff8200);
                short offset = (short) (SeedGenerator.getSeedInt() ^ 0xffffdb9c);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharCodec codec = CharCodec.of(c);
                    chars[n] = codec.encode(codec.decode(c) - (seed + n) - offset);
                    n++;
                }
                Log.d(logTag, message + new String(chars, 0, n) + e.getMessage());
			}
	  }
	
	@SuppressWarnings("deprecation")
	@Override
	public void onResume() {
		// Runs on every return to the screen, so settings changed elsewhere while the activity was
		// paused are reloaded before the preference listener is registered again.
		super.onResume();
        short seed = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffcdf9);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            chars[n] = codec.encode((seed ^ n) + codec.decode(c));
            n++;
        }
        Log.d(logTag, new String(chars, 0, n));

        // A new AppLister is created first, because refreshPreferences and resetInactivityTimer
        // both read appLister.settings.
        this.appLister = new AppLister(this);
        this.refreshPreferences();
        this.resetInactivityTimer();
        // Applies the same enabled flag that the adb branch of onSharedPreferenceChanged writes
        // through ehsApp.setEnabled.
        this.setFullscreen(EhsApplication.getInstance().isEnabled());
        ehsApp.restoreOrientation(this);
        this.titleBarIconManager.setupActionBar(this.getString(R.string.ehs_prefs_title), this, appLister);
        // Registration here pairs with the unregister call in onPause, so preference changes are
        // handled only while the activity is resumed.
        this.getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The content view is set again and the stored orientation re-applied after each
		// configuration change this activity handles itself.
		super.onConfigurationChanged(newConfig);
        this.setContentView(R.layout.preferences);
        ehsApp.restoreOrientation(this);
	}

    /**
     * The second argument is the mask, so setFlags(0, 1024) clears only the fullscreen bit and
     * leaves the other window flags as they are.
     */
    private void setFullscreen(boolean enabled) {
        if (enabled)
            this.getWindow().setFlags(1024, 1024);
        else
            this.getWindow().setFlags(0, 1024);
    }

	@Override
	public void onPause() {
		// Unregistering stops changes made while the screen is in the background from being copied
		// into the AppLister.
		super.onPause();
        this.getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

    @Override
	public void onStop() {
		// The timer is stopped first so the exit task cannot fire while the activity is stopped.
		// Open dialogs are closed only when canDismiss was set after the last user interaction.
		super.onStop();
        this.stopInactivityTimer();
        if(this.alertDialog != null && this.alertDialog.isShowing() && canDismiss)
        	this.alertDialog.dismiss();
        if (this.disableAppDialog != null && this.disableAppDialog.isShowing() && canDismiss)
        	this.disableAppDialog.dismiss();
	}
	
	@Override
    public void onUserInteraction() {
		 // Any touch or key restarts the countdown and clears canDismiss.
		 this.resetInactivityTimer();
    }

    /**
     * Existing callbacks are removed first, so at most one exit task is ever pending. A timeout of
     * zero or less arms nothing, and canDismiss is cleared in every case.
     */
    public void resetInactivityTimer() {
        this.handler.removeCallbacks(this.inactivityRunnable);
        if (this.appLister.settings.inactivityTimeout > 0) {
            // getIntervalMillis supplies the delay in milliseconds, as postDelayed expects.
            this.handler.postDelayed(this.inactivityRunnable,
                    this.appLister.getIntervalMillis());
        }
        canDismiss = false;
    }

    public void stopInactivityTimer() {
        this.handler.removeCallbacks(this.inactivityRunnable);
    }

    @SuppressLint("NewApi")
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Only the camera branch uses this, to hold each package's state while it loops.
		int checkState = 0;
        Preference preference = findPreference(key);
        String tmpValue = "";
        // Colour and checkbox preferences store an int or a boolean, so they are skipped. For the
        // others the stored string becomes the summary; a ClassCastException from getString, or a
        // null preference for a key not on this screen, is caught and logged.
        if (!(preference instanceof ColorPreference) && !(preference instanceof CheckBoxPreference)) {
            try {
                tmpValue = sharedPreferences.getString(key, "");
                preference.setSummary(tmpValue);
            } catch (Exception e) {
                short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffa658);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharCodec codec = CharCodec.of(c);
                    chars[n] = codec.encode(seed + seed + n + codec.decode(c));
                    n++;
                }
                Log.e(logTag, new String(chars, 0, n) + e.getMessage());
            }
        }
        // The pair of strings written into attributeMap for every boolean setting, chosen by the
        // stored boolean.
        String enabledValue = ZipCrcChecker.decodeSubShift("", (short) (MersenneTwister.nextInt() ^ 0x60d7),
                (short) (MersenneTwister.nextInt() ^ 0x432));
        String disabledValue = ZipCrcChecker.decodeXorMix("", (short) (SeededRandom.nextInt() ^ 0xfffffdd4),
                (short) (SeededRandom.nextInt() ^ 0xffff8df3));
        // Switching adb mode updates four places: the attribute map, settings, the window's
        // fullscreen flag and the application's enabled state that onResume reads.
        if (key.equals(this.adbKey)) {
            String adbValue = sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue;
            this.appLister.attributeMap.put(IntegrityChecker.decodeText("", (short) (NoiseSource.nextValue() ^ 0xffffb60d)), adbValue);
            this.appLister.settings.adbEnabled = sharedPreferences.getBoolean(
                    key, false);
            setFullscreen((sharedPreferences.getBoolean(key, false)));
            ehsApp.setEnabled(sharedPreferences.getBoolean(key, false));
		} else if (key.equals(this.orientationKey)) {
            String tmpValue2 = sharedPreferences.getString(key, "");
            String[] t = getResources().getStringArray(R.array.ehs_pref_orientation_entries);
            // The last entry of the orientation list means no fixed orientation. The summary falls
            // back to the generic text and an empty string is stored in the attribute map, while
            // settings.orientation is still parsed from the raw stored value.
            if (tmpValue2.equalsIgnoreCase(t[t.length - 1])) {
                preference.setSummary(R.string.ehs_pref_orientation_summary);
                tmpValue2 = "";
            }
            this.appLister.attributeMap.put(IntegrityChecker.decodeTextReverse("", (short) (KeySchedule.getKey() ^ 0x4841)), tmpValue2);
            this.appLister.settings.orientation = ehsApp.parseOrientation(sharedPreferences.getString(key, ""));
            // The new orientation is applied to this activity first and then recorded on the
            // application object.
            ehsApp.applyOrientation(this, this.appLister.settings.orientation);
            ehsApp.setOrientation(this.appLister.settings.orientation);
		} else if (key.equals(this.secureKey)) {
            String flagValue = sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue;
            this.appLister.attributeMap.put(ReflectionHelper.decodeStringA("", (short) (KeySchedule.getKey() ^ 0x3b04)), flagValue);
			this.appLister.settings.secureEnabled = sharedPreferences.getBoolean(
					key, false);
		} else if (key.equals(this.statusBarKey)) {
            String flagValue = sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue;
            short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffc7ac);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                chars[n] = codec.encode(codec.decode(c) - (seed + n));
                n++;
            }
            this.appLister.attributeMap.put(new String(chars, 0, n), flagValue);
			this.appLister.settings.statusBarEnabled = sharedPreferences
					.getBoolean(key, false);
		} else if (key.equals(this.lockKey)) {
            String flagValue = sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue;
            this.appLister.attributeMap.put(CryptoUtil.decodeReversed("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff85f1)), flagValue);
			this.appLister.settings.lockEnabled = sharedPreferences.getBoolean(
					key, false);
        } else if (key.equals(this.usbKey)) {
            // The dialog only informs the user; the new USB value is still stored and reported
            // below.
            if (this.appLister.settings.anyAppDisabled && sharedPreferences.getBoolean(key, false)) {
                this.showUsbDisabledDialog();
            }
            String flagValue = sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue;
            this.appLister.attributeMap.put(AppHelper.decodeStringWithKey("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffa441)), flagValue);
            this.appLister.settings.usbDisabled = sharedPreferences.getBoolean(key, false);
            
            // Reports the new USB state; pickKey chooses the event key from the boolean.
            EventReporter.reportOptionalEvent(getApplicationContext(),
                    EhsApplication.appVersion, null,
                    EventReporter.pickKey(this.appLister.settings.usbDisabled));
        } else if (key.equals(this.showIconKey)) {
            String flagValue = sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue;
            short seed = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffffcdc);
            short offset = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffd5ab);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                chars[n] = codec.encode(codec.decode(c) - (seed + n) - offset);
                n++;
            }
            this.appLister.attributeMap.put(new String(chars, 0, n), flagValue);
            this.appLister.settings.showIcon = sharedPreferences.getBoolean(
                    key, false);
        } else if (key.equals(this.iconColorKey)) {
            String colorValue = ColorPreference.formatArgb(sharedPreferences.getInt(key, 0xff000000));
            short seed = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff8b60);
            short offset = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff9871);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                chars[n] = codec.encode(seed + n + codec.decode(c) + offset);
                n++;
            }
            this.appLister.attributeMap.put(new String(chars, 0, n), colorValue);
            this.appLister.settings.iconColor = sharedPreferences.getInt(key,
                    0xff000000);
        } else if (key.equals(this.backgroundColorKey)) {
            String colorValue = ColorPreference.formatArgb(sharedPreferences.getInt(key, 0xff000000));
            short seed = (short) (SeededRandom.nextInt() ^ 0xffffd086);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                int decoded = codec.decode(c);
                short[] table = ConstantTable.table;
                chars[n] = codec.encode((table[n % table.length] ^ seed + seed + n) + decoded);
                n++;
            }
            this.appLister.attributeMap.put(new String(chars, 0, n), colorValue);
            this.appLister.settings.backgroundColor = sharedPreferences.getInt(key,
                    0xff000000);
        } else if (key.equals(this.logSizeKey)) {
            int tmpVal = 0;
            try {
                tmpVal = Integer.parseInt(sharedPreferences.getString(key, AppLister.retryCount.toString()));
                this.appLister.settings.logFileSize = tmpVal;
                this.appLister.attributeMap.put(StringDecoder.decodeKeyed("", (short) (EntropyPool.nextValue() ^ 0x5027),
                        (short) (EntropyPool.nextValue() ^ 0x23a8)), Integer.toString(tmpVal));
			} catch (Exception e) {
                Log.d(logTag, e.toString());
			}
		} else if (key.equals(this.inactivityKey)) {
            int index = 0;
            int tempVal = 0;
            try {
                tempVal = Integer.parseInt(sharedPreferences.getString(key, AppLister.defaultTimeout.toString()));
                this.appLister.settings.inactivityTimeout = tempVal;
                this.appLister.attributeMap.put(CryptoUtil.decodeString("", (short) (NoiseSource.nextValue() ^ 0xffff8a5c)), Integer.toString(tempVal));
                String[] entries = this.getResources().getStringArray(R.array.ehs_pref_inactivity_timeout_entries);
                index = findTimeoutIndex(this.appLister.settings.inactivityTimeout);
                preference.setSummary(entries[index]);
			} catch (Exception e) {
                Log.d(logTag, e.toString());
			}
		} else if (key.equals(this.cameraKey)) {
			String learningApps = "";

			for (String packageName : ehsApp.entries) {
				checkState = ehsApp.queryAppState(packageName, true);
				// A package is skipped unless its state is 2 or 3 and the box has just been
				// unchecked, so nothing is collected while the box is checked.
				if((!((checkState == 2 || checkState == 3))) || (sharedPreferences.getBoolean(key, true))) {
					continue;
				}
				((CheckBoxPreference)preference).setChecked(true);
                // Each collected package name is followed by a computed separator before it goes
                // into the dialog text.
                learningApps = learningApps + packageName + StringDecoder.decodeShifted("", (short) (SeededRandom.nextInt() ^ 0xffff871e),
                        (short) (SeededRandom.nextInt() ^ 0xffffac61));
			}
			// If any package was collected, the change is refused: the dialog is shown, settings
			// are left as they were, and setChecked(true) above writes true back, which raises one
			// more change callback that takes the else path.
			if(learningApps.length() > 0) {
				showCameraDisabledDialog(learningApps);
                Log.d(logTag, CryptoUtil.decodeOffset("", (short) (EntropyPool.nextValue() ^ 0x4f69),
                        (short) (EntropyPool.nextValue() ^ 0x4e73)) + learningApps);
			} else {
                String flagValue = sharedPreferences.getBoolean(key, true) ? enabledValue : disabledValue;
                this.appLister.attributeMap.put(StringDecoder.decodeMixed("", (short) (KeySchedule.getKey() ^ 0x59f9),
                        (short) (KeySchedule.getKey() ^ 0x190b)), flagValue);
                this.appLister.settings.cameraDisabled = sharedPreferences
						.getBoolean(key, true);
			}
		} else if (key.equals(this.searchKey)) {
            // Unchecking search is refused while the app's own state is 2 or 3. The box is
            // re-checked and settings are not updated in that case.
            if((ehsApp.getOwnEnabledState() == 2 || ehsApp.getOwnEnabledState() == 3) &&
            		(!sharedPreferences.getBoolean(key, true))) {
                showSearchDisabledDialog();
                ((CheckBoxPreference)preference).setChecked(true);
            } else {
                String flagValue = sharedPreferences.getBoolean(key, true) ? enabledValue : disabledValue;
                short seed = (short) (KeySchedule.getKey() ^ 0x5bc3);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharCodec codec = CharCodec.of(c);
                    chars[n] = codec.encode((seed ^ n) + codec.decode(c));
                    n++;
                }
                this.appLister.attributeMap.put(new String(chars, 0, n), flagValue);
                this.appLister.settings.searchDisabled = sharedPreferences
                        .getBoolean(key, true);
                }
		} else if (key.equals(this.anyAppKey)) {
            String flagValue = sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue;
            short seed = (short) (RandomSource.nextSeed() ^ 0xffffa85a);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                chars[n] = codec.encode(seed + seed + n + codec.decode(c));
                n++;
            }
            this.appLister.attributeMap.put(new String(chars, 0, n), flagValue);
            this.appLister.settings.anyAppDisabled = sharedPreferences.getBoolean(
                    key, false);
		} else if (key.equals(this.bluetoothKey)) {
            String flagValue = sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue;
            this.appLister.attributeMap.put(ZipCrcChecker.decodeSubShift("", (short) (SeedGenerator.getSeedInt() ^ 0xffffe1d5),
                    (short) (SeedGenerator.getSeedInt() ^ 0xffffbc29)), flagValue);
            this.appLister.settings.bluetoothDisabled = sharedPreferences
					.getBoolean(key, false);
		} else if (key.equals(this.adbChangeKey)) {
            String flagValue = sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue;
            String attributeName;
            {
                short seed = (short) (RandomSource.nextSeed() ^ 0xffff8434);
                short step = (short) (RandomSource.nextSeed() ^ 0xfffffc9b);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharCodec codec = CharCodec.of(c);
                    chars[n] = codec.encode((n * step ^ seed) + codec.decode(c));
                    n++;
                }
                attributeName = new String(chars, 0, n);
            }
            this.appLister.attributeMap.put(attributeName, flagValue);
            this.appLister.settings.adbChange = sharedPreferences.getBoolean(key, false);
            try {
                ehsApp.postAdbChange(this.appLister.settings.adbChange);
            } catch (Exception e) {
                short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffccce);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharCodec codec = CharCodec.of(c);
                    chars[n] = codec.encode(seed + n + codec.decode(c));
                    n++;
                }
                Log.d(logTag, new String(chars, 0, n) + e.toString());
            }
		} else if (key.equals(this.wifiKey)) {
            String flagValue = sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue;
            short seed = (short) (EntropyPool.nextValue() ^ 0x490a);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                chars[n] = codec.encode(codec.decode(c) - (seed ^ n));
                n++;
            }
            this.appLister.attributeMap.put(new String(chars, 0, n), flagValue);
            this.appLister.settings.wifiEnabled = sharedPreferences.getBoolean(key, false);
			// The wifi setting also drives ehsApp.setLockMode right away.
			ehsApp.setLockMode(this.appLister.settings.wifiEnabled);
		} else if (key.equals(this.debugKey)) {
            // The boolean is read once and used for both the attribute string and the settings
            // field.
            boolean check = sharedPreferences.getBoolean(key, false);
            String flagValue = check ? enabledValue : disabledValue;
            short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffff97eb);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                chars[n] = codec.encode(codec.decode(c) - (seed + seed + seed + n));
                n++;
            }
            this.appLister.attributeMap.put(new String(chars, 0, n), flagValue);
            this.appLister.settings.debugEnabled = check;
		}
        // Saves after every callback, including keys that no branch matched and parses that
        // failed.
        this.appLister.saveDocument();
	}

    /**
     * Builds and shows the app-list dialog. The OK button stays disabled after showing, and the
     * list is filled by a task that starts once the dialog is visible.
     */
    public void handleDisableAnyApp() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(this.getString(R.string.pref_disable_anyapp_dialog_title));

            @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.dialog_disable_app_list, null);
            // Stored in a field so other classes can reach the list through getDisableAppListView.
            disableAppListView = view.findViewById(R.id.listViewDisableAppList);

            builder.setView(view);
            // OK starts PrivilegeSyncTask on the shared thread pool, so its work runs off the UI
            // thread.
            builder.setPositiveButton(this.getString(android.R.string.ok), (dialog, which) -> {
                PrivilegeSyncTask syncTask = new PrivilegeSyncTask(EHSPrefsActivity.this);
                syncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            });
            // Cancel restarts the inactivity countdown and clears the guard so the dialog can be
            // opened again.
            builder.setNegativeButton(this.getString(android.R.string.cancel), (dialog, which) -> {
                resetInactivityTimer();
                disableAppShowing = false;
            });
            disableAppDialog = builder.create();
            disableAppDialog.setOnDismissListener(new PrefsDismissListener2(this));

            // The filtering task is created and started inside the lock, once the dialog is
            // actually showing.
            disableAppDialog.setOnShowListener(dialog -> {
                synchronized (lock) {
                    AppFilterTask task = new AppFilterTask(EHSPrefsActivity.this);
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });

            // Scrolling the list is handled by ScrollInactivityListener, set up before the dialog
            // is shown.
            disableAppListView.setOnScrollListener(new ScrollInactivityListener(EHSPrefsActivity.this));
            // The guard keeps repeated calls from stacking a second dialog and a second loading
            // indicator.
            if (!disableAppShowing) {
                disableAppDialog.show();
                loadingManager.show(this, this.getString(R.string.ehs_pref_disable_any_app_progressbar_msg));
                // AlertDialog creates its buttons only when it is shown, so the button is fetched
                // after show() and checked for null.
                Button positiveButton = disableAppDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (positiveButton != null) {
                    positiveButton.setEnabled(false);
                }
                disableAppShowing = true;
            }
        } catch (Exception e) {
            Log.d(logTag, CryptoUtil.decodeOffset("", (short) (RandomSource.nextSeed() ^ 0xffffa4db),
                    (short) (RandomSource.nextSeed() ^ 0xffffa1cc)) + e.getMessage());
        }
    }

    private void loadValidApps() {
        PackageManager p = this.getApplicationContext().getPackageManager();
        // All installed applications are listed and then sorted by display label using the package
        // manager's comparator.
        List<ApplicationInfo> packages = p.getInstalledApplications(PackageManager.GET_ACTIVITIES);
        Collections.sort(packages, new ApplicationInfo.DisplayNameComparator(p));

        // A new list is assigned on every call, replacing the one that other classes read through
        // the static field.
        validAppList = new ArrayList<ListItem2>();
        try {
            if (validAppList.size() != 0) {
                validAppList.clear();
            }
            for (int i = 0; i < packages.size(); i++) {
                ListItem2 item = new ListItem2();
                ApplicationInfo applicationInfo = packages.get(i);
                Drawable icon = applicationInfo.loadIcon(this.getPackageManager());
                String appName = applicationInfo.loadLabel(this.getPackageManager()).toString();
                String packageName = applicationInfo.packageName;
                item.setIcon(icon);
                item.setSubtitle(appName);
                // The title holds the package name and the subtitle the user-visible label.
                item.setTitle(packageName);
                short seed = (short) (KeySchedule.getKey() ^ 0x1734);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharCodec codec = CharCodec.of(c);
                    chars[n] = codec.encode(codec.decode(c) - (seed + seed + seed + n));
                    n++;
                }
                // The name of the one package left out of the list is computed again on each pass
                // of the loop.
                String skippedPackage = new String(chars, 0, n);
                if (!packageName.equalsIgnoreCase(skippedPackage)) {
                    int enabledState = 0;
                    // Apps with a launch intent are always kept. The rest are kept only when
                    // queryAppState reports 1, 2 or 3.
                    if (this.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
                        validAppList.add(item);
                    } else {
                        enabledState = ehsApp.queryAppState(packageName, true);
                        if (enabledState == 2 || enabledState == 3 || enabledState == 1) {
                            validAppList.add(item);
                        }
                    }
                }
            }
            // Runs only when the whole loop finishes. An exception skips it and leaves the list
            // filled only up to the failing package.
            ehsApp.resetMxState();
        } catch (Exception e) {
            Log.d(logTag, AppHelper.decodeString("", (short) (SeededRandom.nextInt() ^ 0xfffffa75)) + e.getMessage());
        }
    }

	/**
	 * Copies every value in appLister.settings into its widget. It runs on each resume, after a
	 * new AppLister has been made.
	 */
	private void refreshPreferences() {
        MultiLineTitlePreference titlePref = (MultiLineTitlePreference) this.findPreference(this.titleKey);
        String dynamicIdentifier = appLister.settings.dynamicIdentifier;
        // A non-empty dynamic identifier takes priority for the title summary. Otherwise the
        // escaped plain value is used, and if both are empty the summary is left as it was.
        if (dynamicIdentifier != null && dynamicIdentifier.length() > 0) {
            String tempStr = ehsApp.decodeStringFromIdentifier(this.appLister.settings.dynamicIdentifier);
            titlePref.setSummary(tempStr);
        } else {
            String dynamicValue = appLister.settings.dynamicValue;
            if (dynamicValue != null && dynamicValue.length() > 0) {
                titlePref.setSummary(ehsApp.unescapeText(
                        this.appLister.settings.dynamicValue));
            }
        }

        MultiLineCheckBoxPreference adbCheckBoxPref =
                (MultiLineCheckBoxPreference) this.findPreference(this.adbKey);
        adbCheckBoxPref.setChecked(appLister.settings.adbEnabled);

        MultilineListPreference orientationListPref =
                (MultilineListPreference) this.findPreference(this.orientationKey);
        Orientation orientation = this.appLister.settings.orientation;
		// Any orientation other than portrait or landscape selects the last list entry with the
		// generic summary, the same case onSharedPreferenceChanged maps to an empty attribute.
		if (orientation != Orientation.PORTRAIT && orientation != Orientation.LANDSCAPE) {
			orientationListPref.setSummary(R.string.ehs_pref_orientation_summary);
            String[] values = this.getResources().getStringArray(R.array.ehs_pref_orientation_entries);
            orientationListPref.setValue(values[values.length - 1]);
		} else {
			String tempStr = EhsApplication.getInstance().formatOrientation(
					this.appLister.settings.orientation);
			orientationListPref.setSummary(tempStr);
			orientationListPref.setValue(tempStr);
		}

		MultiLineCheckBoxPreference secureCheckBoxPref =
				(MultiLineCheckBoxPreference) this.findPreference(this.secureKey);
		secureCheckBoxPref.setChecked(this.appLister.settings.secureEnabled);

		MultiLineCheckBoxPreference statusBarCheckBoxPref =
				(MultiLineCheckBoxPreference) this.findPreference(this.statusBarKey);
		statusBarCheckBoxPref.setChecked(this.appLister.settings.statusBarEnabled);

		MultiLineCheckBoxPreference lockCheckBoxPref =
				(MultiLineCheckBoxPreference) this.findPreference(this.lockKey);
		lockCheckBoxPref.setChecked(this.appLister.settings.lockEnabled);

        MultiLineCheckBoxPreference usbCheckBoxPref =
                (MultiLineCheckBoxPreference) this.findPreference(this.usbKey);
        usbCheckBoxPref.setChecked(this.appLister.settings.usbDisabled);

        MultiLineTitlePreference pinShortcutsPref =
                (MultiLineTitlePreference) this.findPreference(this.pinShortcutsKey);
        pinShortcutsPref.setSummary(this.getString(R.string.ehs_pref_pin_shortcuts_summary));

        titlePref = (MultiLineTitlePreference) this.findPreference(this.wallpaperKey);
		// wallpaperPath must not be null here; an empty path shows the default wallpaper summary
		// instead.
		if (this.appLister.settings.wallpaperPath.length() > 0) {
            titlePref.setSummary(this.appLister.settings.wallpaperPath);
		} else {
            titlePref.setSummary(this.getString(R.string.ehs_pref_wallpaper_summary));
		}

        MultiLineCheckBoxPreference showIconCheckBoxPref =
                (MultiLineCheckBoxPreference) this.findPreference(this.showIconKey);
        showIconCheckBoxPref.setChecked(this.appLister.settings.showIcon);

        ColorPreference colorPref = (ColorPreference) findPreference(this.iconColorKey);
        // The colour preferences are the only lookups checked for null; their values are pushed in
        // through onSetInitialValue without being persisted again.
        if (colorPref != null) {
			colorPref.onSetInitialValue(false,
                    this.appLister.settings.iconColor);
        }

        colorPref = (ColorPreference) findPreference(this.backgroundColorKey);
        if (colorPref != null) {
			colorPref.onSetInitialValue(false,
                    this.appLister.settings.backgroundColor);
        }

        MultilineEditTextPreference textPref =
                (MultilineEditTextPreference) this.findPreference(this.logSizeKey);
        textPref.setSummary(Integer.toString(this.appLister.settings.logFileSize));
        textPref.setText(Integer.toString(this.appLister.settings.logFileSize));

        MultilineListPreference timeoutListPref =
                (MultilineListPreference) this.findPreference(this.inactivityKey);
        String[] entries = this.getResources().getStringArray(R.array.ehs_pref_inactivity_timeout_entries);
        String[] entryValues = this.getResources().getStringArray(R.array.ehs_pref_inactivity_timeout_entryvalues);
        // The entries and entryValues arrays must line up with the values array read by
        // findTimeoutIndex, since the same index is used for all three.
        Integer index = findTimeoutIndex(this.appLister.settings.inactivityTimeout);
        timeoutListPref.setSummary(entries[index]);
        timeoutListPref.setValue(entryValues[index]);

        MultiLineCheckBoxPreference cameraCheckBoxPref =
                (MultiLineCheckBoxPreference)this.findPreference(this.cameraKey);
		cameraCheckBoxPref.setChecked(this.appLister.settings.cameraDisabled);

        MultiLineCheckBoxPreference searchCheckBoxPref =
                (MultiLineCheckBoxPreference)this.findPreference(this.searchKey);
		searchCheckBoxPref.setChecked(this.appLister.settings.searchDisabled);

        MultiLineCheckBoxPreference anyAppCheckBoxPref =
                (MultiLineCheckBoxPreference)this.findPreference(this.anyAppKey);
		anyAppCheckBoxPref.setChecked(this.appLister.settings.anyAppDisabled);

		MultiLineCheckBoxPreference bluetoothCheckBoxPref =
                (MultiLineCheckBoxPreference)this.findPreference(this.bluetoothKey);
		bluetoothCheckBoxPref.setChecked(this.appLister.settings.bluetoothDisabled);

        MultiLineCheckBoxPreference adbChangeCheckBoxPref =
                (MultiLineCheckBoxPreference)this.findPreference(this.adbChangeKey);
        adbChangeCheckBoxPref.setChecked(this.appLister.settings.adbChange);

		MultiLineCheckBoxPreference wifiCheckBoxPref =
				(MultiLineCheckBoxPreference)this.findPreference(this.wifiKey);
		wifiCheckBoxPref.setChecked(this.appLister.settings.wifiEnabled);

		MultiLineCheckBoxPreference debugCheckBoxPref =
				(MultiLineCheckBoxPreference)this.findPreference(this.debugKey);
		debugCheckBoxPref.setChecked(this.appLister.settings.debugEnabled);

        MultilineEditTextPreference portEditTextPref =
                (MultilineEditTextPreference) this.findPreference(this.portKey);
        // The summary is the port number, a computed separator and portSuffix, while the edit text
        // gets only the number.
        portEditTextPref.setSummary(Integer.toString(this.appLister.settings.port)
				+ StringDecoder.decodeShifted("", (short) (KeySchedule.getKey() ^ 0x3891), (short) (KeySchedule.getKey() ^ 0x7572)) + this.portSuffix);
        portEditTextPref.setText(Integer.toString(this.appLister.settings.port));

	}

    /**
     * Shown when an entered log size is rejected; it replaces alertDialog so onStop can dismiss
     * it.
     */
    private void showLogSizeDialog() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);

    	builder.setTitle(getEhsApp(this).getString(R.string.ehs_pref_invalid_log_file_size_showdialog_title));
    	builder.setMessage(getEhsApp(this).getString(R.string.ehs_pref_invalid_log_file_size_showdialog_summary));
		builder.setPositiveButton(this.getString(android.R.string.ok), new PrefsDialogClickListener(EHSPrefsActivity.this));

		this.alertDialog = builder.create();
		this.alertDialog.show();
	}

	/**
	 * The collected package list is placed into the summary template with String.format.
	 */
	private void showCameraDisabledDialog(String learningApps) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getEhsApp(this).getString(R.string.pref_already_disabled_camera_showdialog_title));
		builder.setMessage(String.format(getEhsApp(this).getString(R.string.pref_already_disabled_camera_showdialog_summary), learningApps));
		builder.setPositiveButton(getString(android.R.string.ok), new PrefsDialogNoOpListener(EHSPrefsActivity.this));
		this.alertDialog = builder.create();
		alertDialog.show();
	}

    /**
     * Shown when unchecking search is refused; its OK handler is a dismiss listener bound to this
     * activity.
     */
    private void showSearchDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getEhsApp(this).getString(R.string.pref_already_disabled_search_showdialog_title));
        builder.setMessage(getEhsApp(this).getString(R.string.pref_already_disabled_search_showdialog_summary));
        builder.setPositiveButton(getString(android.R.string.ok), new PrefsDismissListener(EHSPrefsActivity.this));
        this.alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Returns the index of an exact match, or else of the nearest non-zero value. For values 0, 60
     * and 300, a timeout of 120 matches nothing, so index 1 wins with a distance of 60 against
     * 180. Negative input is treated as 0, and -1 comes back when every value is zero and there is
     * no exact match.
     */
    private Integer findTimeoutIndex(int timeout) {
        int value = timeout;
        int candidate = -1;
        int[] entries = this.getResources().getIntArray(R.array.ehs_pref_inactivity_timeout_values);
        int bestDiff = Integer.MAX_VALUE;

        if (value < 0) {
            value = 0;
        }

        for (int i = 0; i < entries.length; i++) {
            int entry = entries[i];
            if (entry == value) {
                return i;
            }
            // Zero entries can match exactly but never act as a nearest candidate. The strict <
            // keeps the earlier index when two distances tie.
            if (entry != 0) {
                int diff = Math.abs(value - entry);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    candidate = i;
                }
            }
        }
        return candidate;
    }
    
    /**
     * Shown when USB is turned on while any-app disabling is active; OK does nothing beyond
     * closing the dialog.
     */
    private void showUsbDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getEhsApp(this).getString(R.string.pref_USB_already_disabled_showdialog_title));
        builder.setMessage(getEhsApp(this).getString(R.string.pref_USB_already_disabled_showdialog_summary));
        builder.setPositiveButton(getString(android.R.string.ok), new NoOpClickListener2(EHSPrefsActivity.this));
        this.alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds the title dialog from the stored identifier or plain value. The check box, radio
     * group and text field are handed to listeners that enable controls and save the result when
     * OK is pressed.
     */
    private void showTitleDialog() {
        LayoutInflater li = (LayoutInflater) getSystemService(ZipCrcChecker.decodeAddShift("", (short) (KeySchedule.getKey() ^ 0x39e9), (short) (KeySchedule.getKey() ^ 0x4fb3)));
        View v = li.inflate(R.layout.title_dynamic_elements, null, false);
        CheckBox checkBox = (CheckBox) v.findViewById(R.id.chkEnableDynamic);
        RadioGroup radioGroup = (RadioGroup) v.findViewById(R.id.rGrouptitleDynamic);
        EditText editText = (EditText) v.findViewById(R.id.etTitleDynamicValue);


        // With a stored identifier, the box is checked, the radio buttons are enabled and the one
        // matching the id between the markers is selected. An unknown id is logged and left
        // unselected.
        if (hasDynamicIdentifier()) {   //has dynamic
            checkBox.setChecked(true);
            setGroupEnabled(radioGroup, true);
            String foundId = ehsApp.extractBetweenMarkers(this.appLister.settings.dynamicIdentifier);
            if (foundId != null) {

                RadioButton r = findButtonByText(radioGroup,
                        foundId);
                if (r != null) {
                    radioGroup.check(r.getId());
                } else {
                    Log.d(logTag, IntegrityChecker.decodeTextTable("", (short) (KeySchedule.getKey() ^ 0xe74)));
                    ehsApp.logMessage(this.getString(R.string.device_identifier_invalid));
                }
            }
            editText.setText(ehsApp.decodeStringFromIdentifier(
                    this.appLister.settings.dynamicIdentifier));
        } else {
            checkBox.setChecked(false);
            setGroupEnabled(radioGroup, false);
            editText.setText(ehsApp.unescapeText(this.appLister.settings.dynamicValue));
        }

        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(EHSPrefsActivity.this, v, editText));

        // Scrolling, typing and toggling each go to listeners that act on this instance.
        ScrollView sView = (ScrollView)v.findViewById(R.id.svTitleDynamic);
        sView.getViewTreeObserver().addOnScrollChangedListener(
                new ScrollActivityListener(EHSPrefsActivity.this));
        editText.addTextChangedListener(new InactivityTextWatcher2(EHSPrefsActivity.this));
        checkBox.setOnCheckedChangeListener(new RadioToggleListener(EHSPrefsActivity.this, radioGroup, editText));

		// Both buttons get their own listeners; cancel resets the inactivity timer and OK saves
		// from the check box and text.
		new AlertDialog.Builder(EHSPrefsActivity.this)
				.setView(v)
                .setTitle(this.getResources().getString(R.string.ehs_pref_title_title))
				.setNegativeButton(this.getString(android.R.string.cancel),
                        new ResetInactivityListener(EHSPrefsActivity.this))
				.setPositiveButton(this.getString(android.R.string.ok),
                        new PrefSaveClickListener(EHSPrefsActivity.this, checkBox, editText)).show();
	}

	/**
	 * Opens the wallpaper picker. The path field starts at the stored path, the list at a computed
	 * starting directory, and row clicks come back through onFileItemClicked.
	 */
	private void showFileBrowser() {
		LayoutInflater li = (LayoutInflater) getSystemService(StringDecoder.decodeKeyed("", (short) (NoiseSource.nextValue() ^ 0xffffb0f7), (short) (NoiseSource.nextValue() ^ 0xffffcccd)));
        View v = li.inflate(R.layout.dialog_file_browser, null, false);
        filePathEdit = (EditText) v.findViewById(R.id.etFilePath);
        fileListView = (ListView) v.findViewById(R.id.lvFileList);
        TextView tv = new TextView(this);
        tv.setText(this.getString(R.string.ehs_pref_wallpaper_title));
        // Title padding and text size come from integer resources; the size is in scaled pixels.
        tv.setPadding(this.getResources().getInteger(R.integer.file_browser_dialog_title_left_padding), 0, 0, 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.getResources().getInteger(R.integer.file_browser_dialog_title_text_size));
        filePathEdit.setText(this.appLister.settings.wallpaperPath);
        loadPathList(CryptoUtil.decodeString("", (short) (RandomSource.nextSeed() ^ 0xffffd642)));
        fileListView.setOnItemClickListener(new PrefsItemClickListener2(EHSPrefsActivity.this));
        fileListView.setOnScrollListener(new ActivityScrollListener(EHSPrefsActivity.this));
        filePathEdit.addTextChangedListener(new PrefsTextWatcher(this));

		new AlertDialog.Builder(EHSPrefsActivity.this)
				.setView(v)
				.setCustomTitle(tv)
				.setNegativeButton(getString(android.R.string.cancel), new InactivityDialogListener(EHSPrefsActivity.this))
				.setPositiveButton(getString(android.R.string.ok), new WallpaperPathClickListener(EHSPrefsActivity.this)).show();

	}

    /**
     * Every child is compared with the label for foundId, and the last match wins. A child that is
     * not a RadioButton throws ClassCastException, which is caught and returns whatever was found
     * before it, possibly null.
     */
    private RadioButton findButtonByText(RadioGroup radioGroup, String foundId) {
        RadioButton returnValue = null;
        try {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton child = (RadioButton) radioGroup.getChildAt(i);
                String label = getDeviceIdLabel(foundId);
                if (child.getText().equals(label)) {
                    returnValue = (RadioButton) radioGroup.getChildAt(i);
                }

            }
        } catch (Exception e) {
            short seed = (short) (KeySchedule.getKey() ^ 0x1302);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                chars[n] = codec.encode(seed + seed + seed + n + codec.decode(c));
                n++;
            }
            Log.d(logTag, new String(chars, 0, n) + e.getMessage());
        }
        return returnValue;
    }

    /**
     * Maps an identifier constant to its localised radio label, ignoring case; toIdentifierKey is
     * the reverse mapping. Unknown ids give an empty string, which matches no button.
     */
    private String getDeviceIdLabel(String foundId) {
        if (foundId.equalsIgnoreCase(EhsApplication.idSerialNumber)) {
            return getString(R.string.device_id_serial_number);
        } else if (foundId.equalsIgnoreCase(EhsApplication.idMacAddress)) {
            return getString(R.string.device_id_mac_address);
        } else if (foundId.equalsIgnoreCase(EhsApplication.idHostName)) {
            return getString(R.string.device_id_nw_host_name);
        } else if (foundId.equalsIgnoreCase(EhsApplication.idBtAddress)) {
            return getString(R.string.device_id_bt_address);
        } else if (foundId.equalsIgnoreCase(EhsApplication.idBtName)) {
            return getString(R.string.device_id_bt_name);
        } else if (foundId.equalsIgnoreCase(EhsApplication.idImei)) {
            return getString(R.string.device_id_imei_number);
        }
        return "";
    }

    /**
     * Splits the input around the identifier markers, escapes the outer parts, and rebuilds prefix
     * + id + suffix only when the middle is a valid identifier. It returns an empty string when
     * the identifier is invalid or an exception occurs.
     */
    private String buildIdentifierText(String foundId) {
        String beforeMarker;
        String returnValue = "";
        try {
            beforeMarker = ehsApp.escapeText(ehsApp.extractBeforeMarker(
                    foundId));
            String afterMarker = ehsApp.escapeText(ehsApp.extractAfterMarker(
                    foundId));
            String betweenMarker = ehsApp.extractBetweenMarkers(foundId);
            if(ehsApp.isValidIdentifier(betweenMarker)) {
                returnValue = beforeMarker + EhsApplication.identifierPrefix + betweenMarker + EhsApplication.identifierSuffix +
                        afterMarker;
            } else {
                Log.d(logTag, IntegrityChecker.decodeText("", (short) (SeededRandom.nextInt() ^ 0xffff8d9c)));
                ehsApp.logMessage(this.getString(R.string.device_identifier_invalid));
            }
        } catch (Exception e) {
            short seed = (short) (NoiseSource.nextValue() ^ 0xfffffd47);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                chars[n] = codec.encode(codec.decode(c) - (seed ^ n));
                n++;
            }
            Log.d(logTag, new String(chars, 0, n) + e.getMessage());
        }
        return returnValue;

    }

    /**
     * The scanner fills two lists at once: the names shown in the adapter and the matching full
     * paths in this.path, which stay index-aligned for onFileItemClicked.
     */
    private void loadPathList(String dir) {
		final ArrayList<String> pathList = new ArrayList<String>();
		this.path = new ArrayList<String>();
        this.storageScanner.collectStorageRoots(dir, pathList, (ArrayList<String>) this.path,
                this.getApplicationContext());
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, pathList);
		this.fileListView.setAdapter(adapter);

	}

    /**
     * The row position indexes the path list built by the last loadPathList call. A directory is
     * opened in place, and a file puts its path into the path field.
     */
    public void onFileItemClicked(int i) {
		try {
            File file = new File(this.path.get(i));
            if (file.isDirectory()) {
                String tmpPath = file.getPath();
                String topLevelPath;
                {
                    short seed = (short) (EntropyPool.nextValue() ^ 0x6097);
                    int[] chars = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.of(c);
                        chars[n] = codec.encode(codec.decode(c) - (seed + n));
                        n++;
                    }
                    topLevelPath = new String(chars, 0, n);
                }
                // A directory that is not the computed top-level path is opened directly. The
                // top-level entry loads a computed fallback directory instead.
                if (!tmpPath.equals(topLevelPath)) {
                    loadPathList(this.path.get(i));
                } else {
                    short seed = (short) (EntropyPool.nextValue() ^ 0x3bec);
                    int[] chars = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.of(c);
                        chars[n] = codec.encode(seed + seed + seed + n + codec.decode(c));
                        n++;
                    }
                    String fallbackPath = new String(chars, 0, n);
                    loadPathList(fallbackPath);
                }
            } else {
                this.filePathEdit.setText(file.getPath());
            }
        } catch (Exception e) {
            short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffa90b);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.of(c);
                int decoded = codec.decode(c);
                short[] table = ConstantTable.table;
                chars[n] = codec.encode(decoded - (table[n % table.length] ^ seed + n));
                n++;
            }
            Log.e(logTag, new String(chars, 0, n) + e.getMessage());
		}
	}

    /**
     * True only for a non-null, non-empty identifier; this is the same test refreshPreferences
     * uses for the title summary.
     */
    private boolean hasDynamicIdentifier() {
        return (this.appLister.settings.dynamicIdentifier != null && this.appLister
                .settings.dynamicIdentifier.length() > 0);
    }

	/**
	 * Enables or disables each direct child of the group, not the group itself.
	 */
	private void setGroupEnabled(RadioGroup radioGroup, boolean enabled) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(enabled);
        }
    }

	/**
	 * Compares the label with each localised string, ignoring case, and returns the matching
	 * EhsApplication identifier constant, or an empty string when none matches.
	 */
	private String toIdentifierKey(String selectedId) {
		if (selectedId.equalsIgnoreCase(this.getString(R.string.device_id_serial_number))) {
			return EhsApplication.idSerialNumber;
		} else if (selectedId.equalsIgnoreCase(this.getString(R.string.device_id_mac_address))) {
			return EhsApplication.idMacAddress;
		} else if (selectedId.equalsIgnoreCase(this.getString(R.string.device_id_nw_host_name))) {
			return EhsApplication.idHostName;
		} else if (selectedId.equalsIgnoreCase(this.getString(R.string.device_id_bt_address))) {
			return EhsApplication.idBtAddress;
		} else if (selectedId.equalsIgnoreCase(this.getString(R.string.device_id_bt_name))) {
			return EhsApplication.idBtName;
        } else if (selectedId.equalsIgnoreCase(this.getString(R.string.device_id_imei_number))) {
            return EhsApplication.idImei;
        }else {
			return "";
		}
		
	}
}
