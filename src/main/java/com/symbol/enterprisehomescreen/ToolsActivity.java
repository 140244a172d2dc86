/*
 * Runs an admin tools list screen whose row titles and routing keys arrive as two parallel string
 * lists in the launching intent. refreshMenuItems adds or swaps the login/logout, change-password,
 * export and privilege rows depending on app.getStopping(), which this class treats as the
 * admin-session flag. A tap splits the row's key into fields: the first field either picks a
 * built-in action (login toggle, change password, export, recovery) or is packed with the other
 * fields into a ListItem for app.launchApp. Login runs through attempt-limit checks and a password
 * dialog whose listeners call back through the static accessors into handleLoginResult. A
 * Handler-posted runnable enforces an inactivity timeout that every interaction restarts, and
 * state exists only between onResume and onPause.
 */
package com.symbol.enterprisehomescreen;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import app.support.AdminLogoutTask;
import app.support.ListItem;
import app.support.ToolsClickListener;
import app.support.ChangePasswordOkListener;
import core.CharCipher;
import core.CharMap;
import app.support.CodePointReader;
import app.support.DeviceInfo;
import app.support.EhsApplication;
import app.support.NoOpClickListener;
import app.support.ExportFolderDialogListener;
import app.support.ToolsItemClickListener;
import app.support.MediaScanListener;
import app.support.ToolsHandler;
import app.support.FinishAppRunnable;
import app.support.NoOpClickListener3;
import app.support.KeyTable;
import core.KeyedCipher;
import app.support.ToolsDialogListener;
import app.support.ToolsDialogClickListener;
import app.support.ToolsInputClickListener;
import app.support.DialogDismissListener;
import app.support.NoOpDialogListener;
import core.OffsetCipher;
import app.support.AdminPrivSettings;
import app.support.ActivityRunnable;
import support.SeedFactory;
import app.support.SeedGenerator;
import support.SeedHolder;
import app.support.SeedProvider;
import core.SeedRegistry;
import app.support.SeedSource;
import core.SeedStore;
import core.SeedSupplier;
import app.support.LoadingDialogManager;
import app.support.ShiftCipher;
import app.support.StringCipher;
import app.support.TextCipher;
import app.support.TitleBarIconManager;
import app.support.CryptoUtils;
import app.support.AppLister;

/**
 * Tools screen activity for EHS
 */

public class ToolsActivity extends ListActivity {
    /**
     * Shared tag for every debug log in this class, built once when the class loads; onCreate
     * appends EhsApplication.adbStatusKey to this same static value.
     */
    public static String logTag = KeyedCipher.decodeStringShifted("", (short) (SeedSource.nextSeed() ^ 0x61e1), (short) (SeedSource.nextSeed() ^ 0x5aa7));
    /**
     * Built in onResume over itemTitles itself, so later edits to that list show up once
     * notifyDataSetChanged is called, as handleLoginResult does.
     */
    public ArrayAdapter<String> listAdapter;
    /**
     * Row titles shown in the list, kept in step by index with itemKeys: the title at position i
     * is routed through the key at position i.
     */
    public ArrayList<String> itemTitles = new ArrayList<String>();
    /**
     * Routing keys, one per row; onListItemClick reads the key at the clicked position, so any
     * insert or removal must be made in both lists.
     */
    public ArrayList<String> itemKeys = new ArrayList<String>();
    /**
     * Assigned by the static initializer below; handleLoginResult uses it as the scope for a
     * boolean setting lookup, and the privilege dialog puts it at the start of the setting string
     * it stores.
     */
    public static String configPrefix;
    /**
     * Destination directory for exportConfigFile, which also shows it in the success toast; this
     * class never assigns it, so it holds whatever was set before startConfigExport runs.
     */
    public static String EXPORT_FOLDER = "";
    /**
     * Preset to the first scanned folder when the export dialog opens, matching the choice that
     * dialog shows checked (item 0).
     */
    public String selectedFolder = "";
    /**
     * Writable storage paths offered in the export dialog; scanExternalStorage refills it and
     * addExternalFolder keeps it free of duplicates.
     */
    public ArrayList<String> externalFolders = new ArrayList<String>();
    public static boolean adminPrivSettingsChanged;
    /**
     * onStop dismisses currentDialog only while this is true; resetInactivityTimer clears it on
     * every interaction, and setDismissOnStop lets other classes set it.
     */
    public static boolean dismissOnStop;
    /**
     * Most recent password, lockout, info or privilege dialog, kept so onStop can dismiss it; the
     * export dialogs are built as locals and never stored here.
     */
    public AlertDialog currentDialog;
    public EhsApplication app;
    /**
     * Created in onResume and set to null in onPause, so applyPrivileges, applyEntryStates,
     * handleLoginAttempt, showLockoutDialog and setupActionBar must only run between those two
     * callbacks.
     */
    public AppLister state;
    /**
     * Stops a second password dialog from stacking on an open one; cleared in onStop, onDestroy
     * and through setPasswordDialogOpen.
     */
    public boolean passwordDialogOpen = false;
    /**
     * When set, onDestroy shows the auto-logout toast once (only if no admin session is active)
     * and then clears it.
     */
    public boolean logoutPending = false;
    /**
     * Singleton fetched in onCreate; this class only hands it out through getSettings.
     */
    public LoadingDialogManager settings = null;
    /**
     * Singleton fetched in onCreate and used by setupActionBar to load a custom title-bar icon.
     */
    public TitleBarIconManager styler = null;

    //handler used for inactivity timer
    public Handler handler = new ToolsHandler(this);
    //runnable used as part of inactivity timer notifications
    public Runnable inactivityRunnable = new FinishAppRunnable(this);

    static {
        // decode the settings prefix
        short seed = (short) (SeedGenerator.nextValue() ^ 0x3803);
        // Sized by char count, while the loop below advances one code point at a time, so the
        // array may end up longer than the number of entries written.
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMap map = CharMap.forCodePoint(codePoint);
            // Moves each code point back within its CharMap by twice the seed plus its position;
            // with seed 5, position 2 and map index 40 the result index is 40 − (5 + 5 + 2) = 28.
            codes[index] = map.fromIndex(map.toIndex(codePoint) - (seed + seed + index));
            index++;
        }
        // Only the first index entries are used, since a surrogate pair takes two chars but yields
        // a single code point.
        configPrefix = new String(codes, 0, index);
    }

    // accessors used by the dialog listeners and background tasks
    public static String getLogTag() {
        // Returns the tag as it stands now, which after onCreate includes the appended suffix.
        return logTag;
    }

    /**
     * These static helpers let listener and task classes reach private members; this one runs the
     * whole file copy synchronously on the caller's thread.
     */
    public static void startConfigExport(ToolsActivity activity) {
        activity.exportConfigFile();
    }

    /**
     * Recomputes the row lists only; callers that need the list redrawn must also notify
     * listAdapter.
     */
    public static void refreshMenuItemsOf(ToolsActivity activity) {
        activity.refreshMenuItems();
    }

    /**
     * Returns the value it stored so a caller can set the flag and test it in one expression.
     */
    public static boolean setDismissOnStop(boolean dismiss) {
        dismissOnStop = dismiss;
        return dismiss;
    }

    /**
     * Reapplies entry states and settings from state.settings, so it needs state to be non-null.
     */
    public static void applyPrivilegesOf(ToolsActivity activity) {
        activity.applyPrivileges();
    }

    /**
     * Passes a login outcome to handleLoginResult, which switches admin mode, counters and menu
     * rows.
     */
    public static void onLoginResult(ToolsActivity activity, Boolean result) {
        activity.handleLoginResult(result);
    }

    /**
     * Builds and shows the privilege notice dialog right away on the calling thread.
     */
    public static void showPrivilegeSettingsOf(ToolsActivity activity) {
        activity.showPrivilegeSettings();
    }

    /**
     * Arms or clears the auto-logout toast that onDestroy shows.
     */
    public static boolean setLogoutPending(ToolsActivity activity, boolean pending) {
        activity.logoutPending = pending;
        return pending;
    }

    /**
     * Exposes the LoadingDialogManager singleton captured in onCreate; it is null before onCreate
     * has run.
     */
    public static LoadingDialogManager getSettings(ToolsActivity activity) {
        return activity.settings;
    }

    /**
     * Rewrites the config file with a token derived from the given password; the disk work runs on
     * the caller's thread.
     */
    public static void changePassword(ToolsActivity activity, String password) {
        activity.replacePasswordInConfig(password);
    }

    /**
     * Lets the password dialog's listeners clear the guard flag once the dialog closes.
     */
    public static boolean setPasswordDialogOpen(ToolsActivity activity, boolean open) {
        activity.passwordDialogOpen = open;
        return open;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(logTag, TextCipher.decodeTextReverse("", (short) (SeedProvider.computeSeed() ^ 0xffff9731)));

        // Switches the window to fullscreen before the layout is set; setKeepScreenOn can clear
        // the flag again later in onResume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.tools);

        setTitle(R.string.tools_title);

        app = (EhsApplication) getApplication();
        // Applies the orientation kept by the application object before any views are built.
        app.restoreOrientation(this);

        styler = TitleBarIconManager.getInstance();

        settings = LoadingDialogManager.getInstance();

        // When extras are present both lists are replaced by the intent's values; with no extras
        // the empty lists from the field initializers stay in place.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            itemTitles = extras.getStringArrayList(OffsetCipher.decodeString("", (short) (SeedSource.nextSeed() ^ 0x7d59)));
            itemKeys = extras.getStringArrayList(StringCipher.decodeString("", (short) (SeedSource.nextSeed() ^ 0x809)));
        }

        // On small-screen devices, rows whose key contains one decoded marker or whose title
        // contains another are dropped. Keys and titles are filtered separately, so the lists stay
        // aligned only if the same rows match in both.
        if (DeviceInfo.hasSmallScreenFeature()) {
            // The marker is rebuilt for every key tested, and each rebuild calls
            // SeedGenerator.nextValue() twice.
            itemKeys.removeIf(item -> {
                short first = (short) (SeedGenerator.nextValue() ^ 0x48fc);
                short second = (short) (SeedGenerator.nextValue() ^ 0x7396);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMap map = CharMap.forCodePoint(codePoint);
                    // Adds both seeds and the position to each map index; with first 3, second 4,
                    // position 1 and index 10 the result is 3 + 1 + 10 + 4 = 18.
                    codes[index] = map.fromIndex(first + index + map.toIndex(codePoint) + second);
                    index++;
                }
                return item.contains(new String(codes, 0, index));
            });
            itemTitles.removeIf(item -> item.contains(TextCipher.decodeTextTable("", (short) (SeedStore.nextInt() ^ 0xffffa17a))));
        }

        // Runs on every creation; because logTag is static, the suffix is appended to the value
        // left by earlier instances.
        logTag = logTag + EhsApplication.adbStatusKey;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Builds the resume log message by adding twice the seed plus the position to each code
        // point's map index.
        short seed = (short) (SeedProvider.computeSeed() ^ 0xffffd04a);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMap map = CharMap.forCodePoint(codePoint);
            codes[index] = map.fromIndex(seed + seed + index + map.toIndex(codePoint));
            index++;
        }
        Log.d(logTag, new String(codes, 0, index));

        // initialize activity state
        state = new AppLister(this);

        // start the inactivity timer
        resetInactivityTimer();

        // get menu items startup
        refreshMenuItems();

        // populate the list item
        listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, itemTitles);
        // The adapter is attached only after refreshMenuItems has fixed this resume's rows, so the
        // first draw already shows the login-dependent entries.
        setListAdapter(listAdapter);

        // Passes the application's enabled state to setKeepScreenOn, which sets or clears the
        // fullscreen flag.
        setKeepScreenOn(EhsApplication.getInstance().isEnabled());

        // initialize action bar
        setupActionBar();
    }

    /**
     * Only the FLAG_FULLSCREEN bit changes, because it is the mask in both calls: true sets it,
     * and false passes 0 under that mask, which clears it and leaves every other window flag
     * alone.
     */
    private void setKeepScreenOn(boolean flag) {
        if (flag)
            this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            this.getWindow().setFlags(
                    0,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Adds the seed XOR the position to each map index; with seed 6 at position 3 the shift is
        // 6 ^ 3 = 5.
        short seed = (short) (SeedSupplier.getSeedInt() ^ 0xfffffdf8);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMap map = CharMap.forCodePoint(codePoint);
            codes[index] = map.fromIndex((seed ^ index) + map.toIndex(codePoint));
            index++;
        }
        Log.d(logTag, new String(codes, 0, index));

        // Drops the per-resume state so it is rebuilt fresh in the next onResume; any code that
        // reads state after this point gets a null.
        this.state = null;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Removes the pending timeout runnable so it cannot fire while the screen is hidden;
        // onResume restarts it.
        stopInactivityTimer();

        // reset flag
        passwordDialogOpen = false;

        // close any dialogs that are open
        if (currentDialog != null) {
            // Since every interaction clears dismissOnStop, an open dialog survives a stop unless
            // something set the flag after the last interaction.
            if (currentDialog.isShowing() && dismissOnStop) {
                currentDialog.dismiss();
            }
        }

        // Debug trace for the stop callback, built by ShiftCipher from two fresh provider seeds.
        Log.d(logTag, ShiftCipher.decodeSubShift("", (short) (SeedProvider.computeSeed() ^ 0xffff8e24), (short) (SeedProvider.computeSeed() ^ 0xfffffaac)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Debug trace for the destroy callback, built by CharCipher from a SeedFactory seed.
        Log.d(logTag, CharCipher.decodeStringShifted("", (short) (SeedFactory.nextInt() ^ 0x24b4)));

        //clear the password dialog flag
        passwordDialogOpen = false;

        // display toast on the launcher screen to indicate auto log out
        if (!app.getStopping()) {
            // The auto-logout toast needs both no active admin session and an armed logoutPending;
            // clearing the flag first means it shows at most once.
            if (logoutPending) {
                logoutPending = false;
                //display toast to indicate auto logged out
                Toast.makeText(getApplicationContext(), app.getString(R.string.admin_logged_out), Toast.LENGTH_SHORT).show();
            }
        }

        //release resources held by view objects
        releaseViews(findViewById(R.id.ToolsLayout));

        // Only asks the runtime for a collection after the view tree has been released; it does
        // not force one.
        System.gc();
    }

    /**
     * Walks the view tree depth first, detaching each background drawable's callback so the
     * drawable stops pointing back at its view.
     */
    private void releaseViews(View v) {
        if (v.getBackground() != null)
            v.getBackground().setCallback(null);

        if (v instanceof ViewGroup) {
            // Each child is released before its parent group is emptied with removeAllViews.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                releaseViews(((ViewGroup) v).getChildAt(i));
                try {
                    ((ViewGroup) v).removeAllViews();
                } catch (UnsupportedOperationException e) {
                    // AdapterView subclasses such as ListView throw UnsupportedOperationException
                    // from removeAllViews, so that case is logged and the walk goes on.
                    Log.d(logTag, OffsetCipher.decodeString("", (short) (SeedProvider.computeSeed() ^ 0xffffd734)) + e.getMessage());
                }
            }
        }
    }

    /**
     * Fires for every touch, key or trackball event sent to this activity, so any input postpones
     * the inactivity timeout.
     */
    @Override
    public void onUserInteraction() {
        //reset inactivity timer
        resetInactivityTimer();
    }

    /**
     * Removes any queued runnable before posting, so at most one timeout is pending. A timeout of
     * zero or less disables the timer, and clearing dismissOnStop keeps onStop from dismissing
     * dialogs after a recent interaction.
     */
    public void resetInactivityTimer() {
        // restart the inactivity timer
        handler.removeCallbacks(inactivityRunnable);
        if (app.getTimeout() > 0) {
            // The delay comes from app.getTimeoutMillis() while app.getTimeout() decides whether
            // to post at all; once the delay passes with no interaction, inactivityRunnable runs.
            handler.postDelayed(inactivityRunnable, app.getTimeoutMillis());
        }
        dismissOnStop = false;
    }

    public void stopInactivityTimer() {
        // Unlike resetInactivityTimer this leaves dismissOnStop unchanged.
        handler.removeCallbacks(inactivityRunnable);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Filled from the clicked row's key and kept null for null or empty keys, which fall
        // through and do nothing.
        String[] params = null;
        try {
            if (itemKeys.get(position) != null) {
                if (itemKeys.get(position).length() > 0) {
                    String item = itemKeys.get(position);
                    // A limit of -1 keeps trailing empty fields, so a key ending in empty fields
                    // still yields entries for them; without it, params[2] and params[3] could be
                    // missing. The delimiter is used as a regular expression.
                    String delimiter = StringCipher.decodeStringWithKey("", (short) (SeedSource.nextSeed() ^ 0xdaa));
                    params = item.split(delimiter, -1);

                    // The first field is matched case-insensitively against the login key; the
                    // three checks below use the same style for the other built-in actions.
                    if (params[0].equalsIgnoreCase(OffsetCipher.decodeWithOffsets("", (short) (SeedProvider.computeSeed() ^ 0xffffbf17), (short) (SeedProvider.computeSeed() ^ 0xfffff5e9)))) {
                        // user requested to toggle login
                        if (!app.getStopping()) {
                            // perform login
                            // check the login attempt limit
                            if ((app.isLimitReached()) || (app.isUnlimited()))
                                if (app.isUnlimited())
                                    showInvalidLoginDialog(v);
                                else {
                                    // set counter check flag to true enabling counting of attempts
                                    EhsApplication.flagC = true;
                                    handleLoginAttempt(v);
                                }
                            else {
                                handleLoginToggle(v);
                            }
                        } else {
                            // perform logout
                            handleLoginToggle(v);
                        }
                        // Built-in actions return here so their key is never handed to the app
                        // launcher.
                        return;
                    }

                    // Rebuilds the change-password key by adding both seeds and the position to
                    // each code point's map index.
                    short pwFirst = (short) (SeedFactory.nextInt() ^ 0x5d9);
                    short pwSecond = (short) (SeedFactory.nextInt() ^ 0x7f9);
                    int[] pwCodes = new int["".length()];
                    CodePointReader pwReader = new CodePointReader("");
                    int pwIndex = 0;
                    while (pwReader.hasNext()) {
                        int codePoint = pwReader.next();
                        CharMap map = CharMap.forCodePoint(codePoint);
                        pwCodes[pwIndex] = map.fromIndex(pwFirst + pwIndex + map.toIndex(codePoint) + pwSecond);
                        pwIndex++;
                    }
                    // Match opens the change-password dialog, which itself refuses without an
                    // admin session.
                    if (params[0].equalsIgnoreCase(new String(pwCodes, 0, pwIndex))) {
                        //init dialog for change password
                        showChangePasswordDialog(v);
                        return;
                    }

                    // Rebuilds the export key; KeyTable.KEYS is reused cyclically, so with a
                    // four-entry table position 5 uses keys[1].
                    short exportSeed = (short) (SeedStore.nextInt() ^ 0xffff9815);
                    int[] exportCodes = new int["".length()];
                    CodePointReader exportReader = new CodePointReader("");
                    int exportIndex = 0;
                    while (exportReader.hasNext()) {
                        int codePoint = exportReader.next();
                        CharMap map = CharMap.forCodePoint(codePoint);
                        int value = map.toIndex(codePoint);
                        short[] keys = KeyTable.KEYS;
                        exportCodes[exportIndex] = map.fromIndex((keys[exportIndex % keys.length] ^ (exportSeed + exportSeed + exportIndex)) + value);
                        exportIndex++;
                    }
                    // Match scans storage and then offers the export folder choice.
                    if (params[0].equalsIgnoreCase(new String(exportCodes, 0, exportIndex))) {
                        //init dialog for exporting the config file
                        startExport(v);
                        return;
                    }

                    // Rebuilds the recovery key by subtracting (position × step) XOR base from
                    // each map index; with step 2, base 1 and position 3 the shift is 6 ^ 1 = 7.
                    short recoveryBase = (short) (SeedSupplier.getSeedInt() ^ 0xffffbfcd);
                    short recoveryStep = (short) (SeedSupplier.getSeedInt() ^ 0xffff9290);
                    int[] recoveryCodes = new int["".length()];
                    CodePointReader recoveryReader = new CodePointReader("");
                    int recoveryIndex = 0;
                    while (recoveryReader.hasNext()) {
                        int codePoint = recoveryReader.next();
                        CharMap map = CharMap.forCodePoint(codePoint);
                        recoveryCodes[recoveryIndex] = map.fromIndex(map.toIndex(codePoint) - ((recoveryIndex * recoveryStep) ^ recoveryBase));
                        recoveryIndex++;
                    }
                    // Match hands recovery to AdminPrivSettings.
                    if (params[0].equalsIgnoreCase(new String(recoveryCodes, 0, recoveryIndex))) {
                        //init password recovery
                        startPasswordRecovery(v);
                        return;
                    }

                    // Any other key is a launch request: field 0 and a non-empty field 1 go into
                    // the ListItem, field 2 carries extras and field 3 tags.
                    try {
                        ListItem intent;
                        if (params[1].length() > 0)
                            intent = new ListItem("", params[0], params[1]);
                        else
                            intent = new ListItem("", params[0]);

                        // One separator splits both the extras list in field 2 and the tag list in
                        // field 3.
                        String separator = CharCipher.decodeString("", (short) (SeedGenerator.nextValue() ^ 0x5701));
                        if (params[2].length() != 0) {
                            String extraParams[] = params[2].split(separator);
                            if (extraParams.length != 0) {
                                for (String extraParam : extraParams) {
                                    // A limit of 2 splits only at the first name/value separator,
                                    // so a value may contain it; an entry without the separator
                                    // yields one part and is skipped.
                                    String extraParamNameValue[] = extraParam.split(KeyedCipher.decodeStringShifted("", (short) (SeedRegistry.nextInt() ^ 0xffffe20a), (short) (SeedRegistry.nextInt() ^ 0xffffa5aa)), 2);
                                    if (extraParamNameValue.length == 2)
                                        intent.putExtra(extraParamNameValue[0], extraParamNameValue[1]);
                                }
                            }
                        }
                        // Tags are set only when field 3 is non-empty; otherwise the ListItem
                        // keeps whatever tags it was built with.
                        if (params[3].length() != 0) {
                            String tags[] = params[3].split(separator);
                            ArrayList<String> tagList = new ArrayList<String>();
                            if (tags.length != 0) {
                                for (String tag : tags) {
                                    tagList.add(tag);
                                }
                            }
                            intent.setTags(tagList);
                        }
                        // Hands the assembled item to the application, which does the actual
                        // launch.
                        app.launchApp(intent);
                    } catch (Exception ex) {
                        // A key with fewer than four fields reaches here through
                        // ArrayIndexOutOfBoundsException, as does any failure from building or
                        // launching the item; the error is logged and the click does nothing else.
                        short launchBase = (short) (SeedFactory.nextInt() ^ 0x3b1f);
                        short launchStep = (short) (SeedFactory.nextInt() ^ 0x2403);
                        int[] launchCodes = new int["".length()];
                        CodePointReader launchReader = new CodePointReader("");
                        int launchIndex = 0;
                        while (launchReader.hasNext()) {
                            int codePoint = launchReader.next();
                            CharMap map = CharMap.forCodePoint(codePoint);
                            int value = map.toIndex(codePoint);
                            short[] keys = KeyTable.KEYS;
                            // Builds the launch-failure log prefix by subtracting a KeyTable entry
                            // XOR (position × step + base) from each map index.
                            launchCodes[launchIndex] = map.fromIndex(value - (keys[launchIndex % keys.length] ^ (launchIndex * launchStep + launchBase)));
                            launchIndex++;
                        }
                        Log.d(logTag, new String(launchCodes, 0, launchIndex) + ex.getMessage());
                    }
                }
            }
        } catch (Exception ex) {
            // Catches failures before the launch block, such as a clicked position that itemKeys
            // has no entry for.
            short first = (short) (SeedRegistry.nextInt() ^ 0xffff8db0);
            short second = (short) (SeedRegistry.nextInt() ^ 0xffffeea6);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMap map = CharMap.forCodePoint(codePoint);
                // Adds the first seed and the position and subtracts the second; with first 9,
                // second 4, position 2 and index 20 the result is 27.
                codes[index] = map.fromIndex(first + index + map.toIndex(codePoint) - second);
                index++;
            }
            Log.d(logTag, new String(codes, 0, index) + ex.getMessage());
        }
    }

    /**
     * The folder list must be refreshed before the dialog reads it, so the scan always runs first.
     */
    private void startExport(View v) {
        scanExternalStorage();
        showExportFolderDialog();
    }

    /**
     * Rebuilds the folder list from the app-specific directories on every storage volume reported
     * by getExternalFilesDirs.
     */
    private void scanExternalStorage() {
        try {
            // refresh the external folders list
            if (externalFolders != null) {
                // Clearing first means volumes removed since the last export are no longer
                // offered.
                externalFolders.clear();
            }
            // scan for external folders
            File[] paths = getExternalFilesDirs(null);
            // getExternalFilesDirs returns one entry per volume, with null for a volume that is
            // not available, so nulls are skipped.
            for (int i = 0; i < paths.length; i++) {
                if (paths[i] != null) {
                    short seed = (short) (SeedGenerator.nextValue() ^ 0x1948);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMap map = CharMap.forCodePoint(codePoint);
                        // Builds the wanted storage state by adding three times the seed plus the
                        // position to each map index.
                        codes[index] = map.fromIndex(seed + seed + seed + index + map.toIndex(codePoint));
                        index++;
                    }
                    String state = new String(codes, 0, index);
                    // Only volumes whose reported state equals that decoded string are offered for
                    // export.
                    if (state.equals(Environment.getExternalStorageState(paths[i]))) {
                        addExternalFolder(paths[i].toString());
                    }
                }
            }
        } catch (Exception ex) {
            short seed = (short) (SeedSource.nextSeed() ^ 0x5b6);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMap map = CharMap.forCodePoint(codePoint);
                int value = map.toIndex(codePoint);
                short[] keys = KeyTable.KEYS;
                // Builds the scan-failure log prefix by subtracting a KeyTable entry XOR (seed +
                // position) from each map index.
                codes[index] = map.fromIndex(value - (keys[index % keys.length] ^ (seed + index)));
                index++;
            }
            Log.d(logTag, new String(codes, 0, index) + ex.getMessage());
        }
    }

    /**
     * Ignores duplicates, so a path reported twice appears once in the dialog.
     */
    private void addExternalFolder(String s) {
        if ((externalFolders != null) && (!externalFolders.contains(s))) {
            externalFolders.add(s);
        }
    }

    private void showExportFolderDialog() {
        // With at least one folder a single-choice list appears; with none, a message dialog with
        // a single OK button explains the lack of storage.
        if (externalFolders.size() != 0) {
            // Preselects the first folder so that OK without touching the list exports there.
            selectedFolder = externalFolders.get(0);
            CharSequence[] storagePath = externalFolders.toArray(new CharSequence[externalFolders.size()]);
            //show storage path selection dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            // Prepare dialog's title
            builder.setTitle(R.string.ExportFolder_title);
            //set single choice items
            builder.setSingleChoiceItems(new ArrayAdapter(this, R.layout.custom_singleselection_view, storagePath), 0, new ToolsItemClickListener(this));
            // Prepare dialog's action buttons
            builder.setPositiveButton(R.string.alert_dialog_ok, new ExportFolderDialogListener(this));
            // Both listeners get this activity; the OK listener is the path toward
            // startConfigExport.
            builder.setNegativeButton(R.string.alert_dialog_cancel, new NoOpClickListener(this));

            // Create dialog
            AlertDialog alert = builder.create();

            // Show dialog
            WindowManager.LayoutParams wmlp = alert.getWindow().getAttributes();
            wmlp.gravity = Gravity.CENTER;
            // The second assignment replaces the first, so the window ends up with CENTER_VERTICAL
            // gravity; the same pair recurs in every dialog below.
            wmlp.gravity = Gravity.CENTER_VERTICAL;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            alert.getWindow().setAttributes(wmlp);
            //dim background behind dialog
            alert.getWindow().setDimAmount(0.20f);
            // Size tweaks follow show() because an AlertDialog creates its buttons and message
            // view only when it is first shown.
            alert.show();

            //increase dialog message text appearance
            try {
                // Small-screen devices get smaller message text and tighter button padding; any
                // failure here only skips the tweak and is logged.
                if (DeviceInfo.hasSmallScreenFeature()) {
                    TextView tv = (TextView) alert.findViewById(android.R.id.message);
                    tv.setTextSize(14);
                    Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    b.setPadding(3, 10, 3, 10);
                    b = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                    b.setPadding(3, 10, 3, 10);
                }
            } catch (Exception ex) {
                Log.d(logTag, KeyedCipher.decodeKeyed("", (short) (SeedRegistry.nextInt() ^ 0xffff85bc), (short) (SeedRegistry.nextInt() ^ 0xffff813a)) + ex.getMessage());
            }
        } else {
            //show storage path selection dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            // Shown when no volume passed the state check in scanExternalStorage.
            builder.setMessage(getString(R.string.export_config_insert_SDcard));
            builder.setPositiveButton(getString(android.R.string.ok), new NoOpDialogListener(this));
            // Create dialog
            AlertDialog alert = builder.create();

            // Show dialog
            WindowManager.LayoutParams wmlp = alert.getWindow().getAttributes();
            wmlp.gravity = Gravity.CENTER;
            wmlp.gravity = Gravity.CENTER_VERTICAL;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            alert.getWindow().setAttributes(wmlp);
            //dim background behind dialog
            alert.getWindow().setDimAmount(0.20f);
            // Shown before the tweaks below for the same reason as above: the buttons exist only
            // after show().
            alert.show();

            //increase dialog message text appearance
            try {
                if (DeviceInfo.hasSmallScreenFeature()) {
                    TextView tv = (TextView) alert.findViewById(android.R.id.message);
                    tv.setTextSize(14);
                    Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    b.setPadding(3, 12, 3, 12);
                    b = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                    b.setPadding(3, 12, 3, 12);
                }
            } catch (Exception ex) {
                // Builds the failure log prefix by subtracting twice the seed plus the position
                // from each map index.
                short seed = (short) (SeedProvider.computeSeed() ^ 0xffffe4ba);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMap map = CharMap.forCodePoint(codePoint);
                    codes[index] = map.fromIndex(map.toIndex(codePoint) - (seed + seed + index));
                    index++;
                }
                Log.d(logTag, new String(codes, 0, index) + ex.getMessage());
            }
        }
    }

    /**
     * Copies the config file named by a decoded string from the directory returned by getLabel()
     * into EXPORT_FOLDER, keeping the same file name.
     */
    private void exportConfigFile() {
        String cfFileName = StringCipher.decodeString("", (short) (SeedGenerator.nextValue() ^ 0x4735));
        File src = null, dest = null;
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        FileChannel inChannel = null, outChannel = null;

        try {
            src = new File(EhsApplication.getInstance().getLabel(), cfFileName);
            dest = new File(EXPORT_FOLDER, cfFileName);
            // A newly created file gets read, write and execute for all users, since ownerOnly is
            // false; a file that already exists keeps its permissions.
            if (!dest.exists()) {
                dest.createNewFile();
                dest.setWritable(true, false);
                dest.setReadable(true, false);
                dest.setExecutable(true, false);
            }

            inStream = new FileInputStream(src);
            inChannel = inStream.getChannel();
            // Opening a FileOutputStream truncates any existing file, so an old export is fully
            // replaced.
            outStream = new FileOutputStream(dest);
            outChannel = outStream.getChannel();
            long bytesTransferred = 0;
            if (outChannel != null && inChannel != null) {
                // A single transferFrom call starting at position 0 for the source's size; its
                // return value decides whether success is reported.
                bytesTransferred = outChannel.transferFrom(inChannel, 0, inChannel.size());
                // A zero-byte result shows no toast and writes no log line, even though the
                // destination was opened and truncated.
                if (bytesTransferred > 0) {
                    //mount the exported file
                    scanExportedFile(dest);
                    //display toast to indicate successfully exported the config file
                    Toast.makeText(getApplicationContext(), getString(R.string.export_config_sucesss) + EXPORT_FOLDER, Toast.LENGTH_LONG).show();
                    //log a message
                    app.logMessage(getString(R.string.export_config_sucesss_log) + EXPORT_FOLDER);
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a missing source or unwritable folder, is shown to the user and
            // logged through the application.
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            app.logMessage(getString(R.string.export_config_failed) + ex.getMessage());
        } finally {
            // Each close is tried on its own, so one failing close does not skip the others;
            // closing a stream also closes its channel, so the later channel closes have nothing
            // left to do.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException ex) {
                    Log.d(logTag, ex.getMessage());
                }
            }
            if (inChannel != null) {
                try {
                    inChannel.close();
                } catch (IOException ex) {
                    Log.d(logTag, ex.getMessage());
                }
            }
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException ex) {
                    Log.d(logTag, ex.getMessage());
                }
            }
            if (outChannel != null) {
                try {
                    outChannel.close();
                } catch (IOException ex) {
                    Log.d(logTag, ex.getMessage());
                }
            }
        }
    }

    /**
     * Turns the new password into a token and rewrites the config file at app.describeState(),
     * replacing each line that holds the password setting with one carrying the token.
     */
    private void replacePasswordInConfig(String s) {
        FileInputStream fIn = null;
        FileOutputStream outStream = null;
        OutputStreamWriter fOut = null;
        File cfFile;
        BufferedReader reader = null;
        String full_file = "";
        //read the config file and rewrite it with the new token
        try {
            // compute token for the password
            String token = CryptoUtils.createToken(s);
            // store the token to status text field
            app.setStatusMessage(token);

            // The same path is used for reading here and for writing below.
            cfFile = new File(app.describeState());
            //open the launcher config file for reading
            fIn = new FileInputStream(cfFile);
            try {
                //create a reader streaming the input file
                reader = new BufferedReader(new InputStreamReader(fIn));
                String line = "";
                // The final pass reads null and appends nothing. An exception while reading breaks
                // out, and the text gathered so far is still written below.
                do {
                    try {
                        line = reader.readLine();
                        if (line != null) {
                            short lineSeed = (short) (SeedStore.nextInt() ^ 0xffffcf1a);
                            int[] lineCodes = new int["".length()];
                            CodePointReader lineReader = new CodePointReader("");
                            int lineIndex = 0;
                            while (lineReader.hasNext()) {
                                int codePoint = lineReader.next();
                                CharMap map = CharMap.forCodePoint(codePoint);
                                // Builds the first setting marker by subtracting the seed plus the
                                // position from each map index; with seed 4, position 1 and index
                                // 30 the result is 25.
                                lineCodes[lineIndex] = map.fromIndex(map.toIndex(codePoint) - (lineSeed + lineIndex));
                                lineIndex++;
                            }
                            String settingKey = new String(lineCodes, 0, lineIndex);
                            // A line is replaced when it holds either of the two markers; every
                            // other line is copied and given the decoded line ending.
                            if (!line.contains(settingKey) && !line.contains(CharCipher.decodeStringShifted("", (short) (SeedProvider.computeSeed() ^ 0xffff9d75)))) {
                                // keep the line unchanged
                                full_file += line + StringCipher.decodeStringWithKey("", (short) (SeedStore.nextInt() ^ 0xfffff89c));
                            } else {
                                // replace the line with the new token setting
                                full_file += OffsetCipher.decodeWithOffsets("", (short) (SeedHolder.nextInt() ^ 0xffffa5e3), (short) (SeedHolder.nextInt() ^ 0xffffd6d1)) + token;
                                // A replaced line ends with a decoded suffix built by adding both
                                // seeds and the position to each map index.
                                short suffixFirst = (short) (SeedSupplier.getSeedInt() ^ 0xffffe597);
                                short suffixSecond = (short) (SeedSupplier.getSeedInt() ^ 0xffffb186);
                                int[] suffixCodes = new int["".length()];
                                CodePointReader suffixReader = new CodePointReader("");
                                int suffixIndex = 0;
                                while (suffixReader.hasNext()) {
                                    int codePoint = suffixReader.next();
                                    CharMap map = CharMap.forCodePoint(codePoint);
                                    suffixCodes[suffixIndex] = map.fromIndex(suffixFirst + suffixIndex + map.toIndex(codePoint) + suffixSecond);
                                    suffixIndex++;
                                }
                                full_file += new String(suffixCodes, 0, suffixIndex);
                            }
                        }
                    } catch (IOException ioe) {
                        Log.d(logTag, ioe.getMessage());
                        break;
                    } catch (Exception ex) {
                        Log.d(logTag, TextCipher.decodeTextTable("", (short) (SeedProvider.computeSeed() ^ 0xffffd8ca)));
                        break;
                    }
                } while (line != null);
            } finally {
                // Closing the reader also closes fIn; the outer finally closes fIn again.
                reader.close();
            }
            cfFile = new File(app.describeState());
            try {
                //write the updated config to disk
                cfFile.createNewFile();
                outStream = new FileOutputStream(cfFile);
                fOut = new OutputStreamWriter(outStream);
                fOut.append(full_file);
                Log.d(logTag, getString(R.string.change_passwd_success));
                //log a message
                app.logMessage(getString(R.string.change_passwd_success));
            } catch (IOException ioe) {
                Log.d(logTag, ioe.getMessage());
            } finally {
                // The writer is closed first so its buffered text is flushed into outStream before
                // that stream closes.
                if (fOut != null) fOut.close();
                if (outStream != null) outStream.close();
            }
        } catch (FileNotFoundException fnf) {
            // Reached when the config file cannot be opened; nothing is written, although the
            // token was already handed to setStatusMessage.
            Log.d(logTag, KeyedCipher.decodeKeyed("", (short) (SeedHolder.nextInt() ^ 0xffffc65a), (short) (SeedHolder.nextInt() ^ 0xffffef26)));
        } catch (Exception ex) {
            Log.d(logTag, CharCipher.decodeString("", (short) (SeedHolder.nextInt() ^ 0xffffabe1)) + ex.getMessage());
        } finally {
            try {
                if (fIn != null)
                    fIn.close();
            } catch (Exception ex) {
                Log.d(logTag, CharCipher.decodeString("", (short) (SeedHolder.nextInt() ^ 0xffffabe1)) + ex.getMessage());
            }
        }
    }

    //called when user selects admin pass change
    private void showChangePasswordDialog(View v) {
        // Offered only during an admin session; otherwise a toast says admin rights are needed.
        if (app.getStopping()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext(), R.style.AlertDialogCustom);
            builder.setTitle(app.getString(R.string.admin_change_passwd));
            builder.setMessage(app.getString(R.string.enter_new_passwd));
            final EditText input = new EditText(v.getContext());
            // The password variation masks the typed text.
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            //set the color to cyan.
            input.getBackground().mutate().setColorFilter(getResources().getColor(android.R.color.holo_blue_dark), PorterDuff.Mode.SRC_ATOP);
            //set the font color to white
            input.setTextColor(Color.WHITE);
            //increase dialog message text appearance
            if (DeviceInfo.hasSmallScreenFeature()) {
                input.setTextSize(14);
            }
            builder.setView(input);
            // The OK listener gets the input field so it can read the typed password.
            builder.setPositiveButton(getString(android.R.string.ok), new ChangePasswordOkListener(this, input));
            builder.setNegativeButton(getString(android.R.string.cancel), new ToolsClickListener(this));
            // Kept in currentDialog so onStop can dismiss it when dismissOnStop is set.
            currentDialog = builder.create();
            // Show dialog
            WindowManager.LayoutParams wmlp = currentDialog.getWindow().getAttributes();
            wmlp.gravity = Gravity.CENTER;
            wmlp.gravity = Gravity.CENTER_VERTICAL;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            currentDialog.getWindow().setAttributes(wmlp);
            //dim background behind dialog
            currentDialog.getWindow().setDimAmount(0.20f);
            currentDialog.show();

            //increase dialog message text appearance
            try {
                // Runs after show() so the dialog's message view and buttons already exist.
                if (DeviceInfo.hasSmallScreenFeature()) {
                    TextView tv = (TextView) currentDialog.findViewById(android.R.id.message);
                    tv.setTextSize(14);
                    Button b = currentDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    b.setPadding(3, 12, 3, 12);
                    b = currentDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    b.setPadding(3, 12, 3, 12);
                }
            } catch (Exception ex) {
                // A failure here skips only the small-screen size tweaks and is logged.
                Log.d(logTag, OffsetCipher.decodeWithOffsets("", (short) (SeedFactory.nextInt() ^ 0x78c1), (short) (SeedFactory.nextInt() ^ 0x77b0)) + ex.getMessage());
            }
        } else {
            Toast.makeText(getApplicationContext(), app.getString(R.string.passwd_not_admin), Toast.LENGTH_SHORT).show();
        }
    }

    // called when user selects admin login
    private void handleLoginToggle(View v) {
        // During an admin session a tap logs out through AdminLogoutTask on the thread-pool
        // executor; without one it opens the password prompt.
        if (app.getStopping()) {
            new AdminLogoutTask(this, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // if this option is clicked when the dialog is already open
            // do not show the same dialog again
            if (!passwordDialogOpen) {
                // set the reset flag
                passwordDialogOpen = true;
                // Passes the application's current attempt counter and limit for the dialog title.
                showPasswordAttemptDialog(v, app.getCounter(), app.getLimit());
            }
        }
    }

    // called when EHS doesn't have an admin log in session.

    private void showPasswordAttemptDialog(View v, Integer passwordAttemptCount, Integer passwordAttemptLimit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext(), R.style.AlertDialogCustom);
        // The title template receives the attempt count and the limit as its two format arguments.
        builder.setTitle(String.format(app.getString(R.string.admin_passwd_attempt_dlg_title), passwordAttemptCount, passwordAttemptLimit));
        builder.setMessage(app.getString(R.string.admin_passwd_dlg_msg));
        final EditText input = new EditText(v.getContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        //set the color to cyan.
        input.getBackground().mutate().setColorFilter(getResources().getColor(android.R.color.holo_blue_dark), PorterDuff.Mode.SRC_ATOP);
        //set the font color to white
        input.setTextColor(Color.WHITE);
        //increase dialog message text appearance
        if (DeviceInfo.hasSmallScreenFeature()) {
            input.setTextSize(14);
        }
        builder.setView(input);
        // The OK listener gets the input so it can check the typed password.
        builder.setPositiveButton(getString(android.R.string.ok), new ToolsInputClickListener(this, input));
        builder.setNegativeButton(getString(android.R.string.cancel), new ToolsDialogClickListener(this));
        currentDialog = builder.create();
        // Show dialog
        WindowManager.LayoutParams wmlp = currentDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        wmlp.gravity = Gravity.CENTER_VERTICAL;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        currentDialog.getWindow().setAttributes(wmlp);
        //dim background behind dialog
        currentDialog.getWindow().setDimAmount(0.20f);
        // Neither back nor an outside tap closes this prompt; only its two buttons do.
        currentDialog.setCancelable(false);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.show();

        //increase dialog message text appearance
        try {
            // Runs after show() so the message view and both buttons exist.
            if (DeviceInfo.hasSmallScreenFeature()) {
                TextView tv = (TextView) currentDialog.findViewById(android.R.id.message);
                tv.setTextSize(14);
                Button b = currentDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setPadding(3, 12, 3, 12);
                b = currentDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                b.setPadding(3, 12, 3, 12);
            }
        } catch (Exception ex) {
            Log.d(logTag, OffsetCipher.decodeStringAlt("", (short) (SeedSource.nextSeed() ^ 0x159f)) + ex.getMessage());
        }
    }

    // called with the result of a login attempt
    private void handleLoginResult(Boolean result) {
        // On success, admin mode is on, the attempt counter and the flagC and dirty flags are
        // cleared, and the rows are rebuilt.
        if (result) {
            app.setAdminMode(true);
            // reset the password attempt counter
            app.resetCounter();
            // clear the entry counter enable flag
            EhsApplication.flagC = false;
            // clear the dirty bit
            EhsApplication.dirty = false;
            // The lists are changed on this thread while the adapter notification below is posted
            // to the UI thread.
            refreshMenuItems();
            // refresh the list
            runOnUiThread(() -> {
                listAdapter.notifyDataSetChanged();
            });
            // start the inactivity timer
            resetInactivityTimer();
            // show dialog to notify about the admin privilege settings
            short base = (short) (SeedHolder.nextInt() ^ 0xfffffbc9);
            // Builds the key of a boolean setting read under configPrefix by subtracting a
            // KeyTable entry XOR (position × step + base) from each map index.
            short step = (short) (SeedHolder.nextInt() ^ 0xffff9323);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMap map = CharMap.forCodePoint(codePoint);
                int value = map.toIndex(codePoint);
                short[] keys = KeyTable.KEYS;
                codes[index] = map.fromIndex(value - (keys[index % keys.length] ^ (index * step + base)));
                index++;
            }
            // When that setting is false (also the default if unset) and the device is not
            // small-screen, an ActivityRunnable is posted to the UI thread.
            if (!app.getSettingBoolean(new String(codes, 0, index), configPrefix, false)) {
                if (!DeviceInfo.hasSmallScreenFeature()) {
                    // show dialog on UI thread
                    runOnUiThread(new ActivityRunnable(this));
                }
            }
        } else {
            // On failure, admin mode is off, the failure is logged and the privileges from
            // state.settings are applied again.
            app.setAdminMode(false);
            Log.d(logTag, KeyedCipher.decodeShifted("", (short) (SeedProvider.computeSeed() ^ 0xffffa5fa), (short) (SeedProvider.computeSeed() ^ 0xffffb137)) + (app.getString(R.string.entered_passwd_incorrect)));
            //log message and show toast to indicate incorrect password
            app.logMessage(getString(R.string.entered_passwd_incorrect));
            applyPrivileges();
            runOnUiThread(() -> {
                Toast.makeText(getApplicationContext(), app.getString(R.string.passwd_incorrect), Toast.LENGTH_SHORT).show();
            });

          // flagC is set only on the path where the limit was already reached; with recovery
          // enabled, that failure starts the recovery timer and shows the lockout dialog instead
          // of counting another attempt.
          if(EhsApplication.flagC && state.settings.recoveryEnabled){
            app.startTimer(state.settings.recoveryTimeout);
              runOnUiThread(() -> {
                  showLockoutDialog(state.settings.recoveryTimeout);
              });
          }
          else{
            // Every other failed attempt raises the application's counter, which the next tap
            // checks against the limit.
            app.incrementCounter();
           }
        }
    }

    /**
     * Reached only with the limit reached. With recovery enabled the flagActive and dirty pair
     * decides: neither set starts lockout and timer, only flagActive shows the remaining time,
     * only dirty reopens the prompt, and both set do nothing.
     */
    private void handleLoginAttempt(View v) {
        if(state.settings.recoveryEnabled) {
            if (!EhsApplication.flagActive && !EhsApplication.dirty) {
                showLockoutDialog(state.settings.recoveryTimeout);
                // start the count down timer to enable login attempts after the timeout period has passed
                app.startTimer(state.settings.recoveryTimeout);
            } else if (EhsApplication.flagActive && !EhsApplication.dirty)
                //show counter active dialog
                showLockoutDialog(app.getRemainingMinutes(state.settings.recoveryTimeout));
            else if (!EhsApplication.flagActive && EhsApplication.dirty) {
                //show password attempt dialog
                showPasswordAttemptDialog(v, EhsApplication.configPathCode, EhsApplication.configPathCode);
            }
        }else{
            // With recovery off, reaching the limit only shows the final attempts-exceeded notice.
            showMaxAttemptsDialog(v);
        }
    }

    // called when user exceeds defined invalid login attempts
    private void showMaxAttemptsDialog(View v) {
        // Shown when the limit is reached and recovery is disabled; the application log entry is
        // written after the dialog appears.
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext(), R.style.AlertDialogCustom);
        builder.setTitle(app.getString(R.string.login_attempts_exceeded_dlg_title));
        builder.setMessage(app.getString(R.string.login_attempts_exceeded_dlg_msg));
        builder.setPositiveButton(getString(android.R.string.ok), new DialogDismissListener(this));
        currentDialog = builder.create();
        // Show dialog
        WindowManager.LayoutParams wmlp = currentDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        wmlp.gravity = Gravity.CENTER_VERTICAL;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        currentDialog.getWindow().setAttributes(wmlp);
        //dim background behind dialog
        currentDialog.getWindow().setDimAmount(0.20f);
        // Shown before the tweak below because its button exists only after show().
        currentDialog.show();

        //increase dialog message text appearance
        try {
            if (DeviceInfo.hasSmallScreenFeature()) {
                TextView tv = (TextView) currentDialog.findViewById(android.R.id.message);
                tv.setTextSize(14);
                Button b = currentDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setPadding(3, 12, 3, 12);
            }
        } catch (Exception ex) {
            // A failure here skips only the button padding and is logged.
            Log.d(logTag, TextCipher.decodeTextReverse("", (short) (SeedFactory.nextInt() ^ 0x6e6f)) + ex.getMessage());
        }
        //log message to indicate exceeded the maximum log in attempts
        app.logMessage(getString(R.string.ehs_admin_max_attempts_exceeded));
    }

    // shows the remaining lock out time
    private void showLockoutDialog(int style) {
        //get the remaining minutes
        int minutes = app.getRemainingMinutes(state.settings.recoveryTimeout);
        //build the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        // The minutes shown come from app.getRemainingMinutes on the recovery timeout, and the
        // same value feeds the message, the application log and the debug line.
        builder.setTitle(app.getString(R.string.login_attempts_exceeded_try_again_dlg_title));
        builder.setMessage(String.format(app.getString(R.string.login_attempts_exceeded_try_again_dlg_msg), minutes));
        builder.setPositiveButton(getString(android.R.string.ok), new ToolsDialogListener(this));
        // Stored in currentDialog so onStop can dismiss it when dismissOnStop is set.
        currentDialog = builder.create();
        // Show dialog
        WindowManager.LayoutParams wmlp = currentDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        wmlp.gravity = Gravity.CENTER_VERTICAL;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        currentDialog.getWindow().setAttributes(wmlp);
        //dim background behind dialog
        currentDialog.getWindow().setDimAmount(0.20f);
        currentDialog.show();

        //increase dialog message text appearance
        try {
            if (DeviceInfo.hasSmallScreenFeature()) {
                TextView tv = (TextView) currentDialog.findViewById(android.R.id.message);
                tv.setTextSize(14);
                Button b = currentDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setPadding(3, 12, 3, 12);
            }
        } catch (Exception ex) {
            short base = (short) (SeedStore.nextInt() ^ 0xfffffe7b);
            short step = (short) (SeedStore.nextInt() ^ 0xffff8e54);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMap map = CharMap.forCodePoint(codePoint);
                // Builds the failure log prefix by adding (position × step) XOR base to each map
                // index.
                codes[index] = map.fromIndex(((index * step) ^ base) + map.toIndex(codePoint));
                index++;
            }
            Log.d(logTag, new String(codes, 0, index) + ex.getMessage());
        }
        //log a message with the remaining lock out time
        app.logMessage(String.format(app.getString(R.string.lock_out_recovery_wait_to_try_again), minutes));
        short seed = (short) (SeedFactory.nextInt() ^ 0x7256);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMap map = CharMap.forCodePoint(codePoint);
            // Builds the debug prefix for the minutes value by adding the seed plus the position
            // to each map index.
            codes[index] = map.fromIndex(seed + index + map.toIndex(codePoint));
            index++;
        }
        Log.d(logTag, new String(codes, 0, index) + minutes);
    }

    /**
     * Shown when app.isUnlimited() is true on a login tap, and also writes an application log
     * entry.
     */
    private void showInvalidLoginDialog(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext(), R.style.AlertDialogCustom);
        builder.setTitle(app.getString(R.string.login_attempts_exceeded_dlg_title));
        builder.setMessage(app.getString(R.string.login_attempts_invalid_dlg_msg));
        builder.setPositiveButton(getString(android.R.string.ok), new NoOpClickListener3(this));
        currentDialog = builder.create();
        // Show dialog
        WindowManager.LayoutParams wmlp = currentDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        wmlp.gravity = Gravity.CENTER_VERTICAL;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        currentDialog.getWindow().setAttributes(wmlp);
        //dim background behind dialog
        currentDialog.getWindow().setDimAmount(0.20f);
        // Shown before the tweak below because its button exists only after show().
        currentDialog.show();

        //increase dialog message text appearance
        try {
            if (DeviceInfo.hasSmallScreenFeature()) {
                Button b = currentDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setPadding(3, 12, 3, 12);
            }
        } catch (Exception ex) {
            Log.d(logTag, StringCipher.decodeStringAlt("", (short) (SeedRegistry.nextInt() ^ 0xfffff1e2)) + ex.getMessage());
        }
        //log message to indicate invalid log in attempts setting
        app.logMessage(getString(R.string.ehs_admin_max_attempts_invalid));
    }

    /*
     * Refresh the menu items based on the login state
     */
    private void refreshMenuItems() {
        // Rebuilds the login row's key by XOR-ing a KeyTable entry with twice the base plus
        // position × step, then adding the map index.
        short loginBase = (short) (SeedHolder.nextInt() ^ 0xffff86d6);
        short loginStep = (short) (SeedHolder.nextInt() ^ 0xffffedf4);
        int[] loginCodes = new int["".length()];
        CodePointReader loginReader = new CodePointReader("");
        int loginIndex = 0;
        while (loginReader.hasNext()) {
            int codePoint = loginReader.next();
            CharMap map = CharMap.forCodePoint(codePoint);
            int value = map.toIndex(codePoint);
            short[] keys = KeyTable.KEYS;
            loginCodes[loginIndex] = map.fromIndex((keys[loginIndex % keys.length] ^ (loginBase + loginBase + loginIndex * loginStep)) + value);
            loginIndex++;
        }
        String loginKey = new String(loginCodes, 0, loginIndex);
        // If no login key is present, a stale logout title is removed, and the login row is added
        // only for the primary user.
        if (itemKeys.indexOf(loginKey) < 0) {
            if (itemTitles.indexOf(app.getString(R.string.admin_logout)) >= 0)
                itemTitles.remove(app.getString(R.string.admin_logout));
            if (app.isPrimaryUser()) {
                itemTitles.add(app.getString(R.string.admin_login));
                itemKeys.add(loginKey);
            }
        }

        // Read once so every row decision below uses the same session state.
        boolean adminLoggedIn = app.getStopping();

        short privilegeBase = (short) (SeedStore.nextInt() ^ 0xffffa30f);
        short privilegeStep = (short) (SeedStore.nextInt() ^ 0xffffc37b);
        int[] privilegeCodes = new int["".length()];
        CodePointReader privilegeReader = new CodePointReader("");
        int privilegeIndex = 0;
        while (privilegeReader.hasNext()) {
            int codePoint = privilegeReader.next();
            CharMap map = CharMap.forCodePoint(codePoint);
            int value = map.toIndex(codePoint);
            short[] keys = KeyTable.KEYS;
            // Builds the privilege-settings key by subtracting a KeyTable entry XOR (position ×
            // step + base) from each map index.
            privilegeCodes[privilegeIndex] = map.fromIndex(value - (keys[privilegeIndex % keys.length] ^ (privilegeIndex * privilegeStep + privilegeBase)));
            privilegeIndex++;
        }
        String privilegeKey = new String(privilegeCodes, 0, privilegeIndex);

        String exportKey = KeyedCipher.decodeShifted("", (short) (SeedHolder.nextInt() ^ 0xffffca33), (short) (SeedHolder.nextInt() ^ 0xffffbb05));

        short passwordSeed = (short) (SeedStore.nextInt() ^ 0xffffdc5e);
        int[] passwordCodes = new int["".length()];
        CodePointReader passwordReader = new CodePointReader("");
        int passwordIndex = 0;
        while (passwordReader.hasNext()) {
            int codePoint = passwordReader.next();
            CharMap map = CharMap.forCodePoint(codePoint);
            // Builds the change-password key by adding the seed XOR the position to each map
            // index.
            passwordCodes[passwordIndex] = map.fromIndex((passwordSeed ^ passwordIndex) + map.toIndex(codePoint));
            passwordIndex++;
        }
        String changePasswordKey = new String(passwordCodes, 0, passwordIndex);

        // With a session, the login title becomes logout and the admin rows are added once each;
        // export and privilege rows are never added on small-screen devices.
        if (adminLoggedIn) {
            if (itemTitles.indexOf(app.getString(R.string.admin_login)) >= 0)
                itemTitles.set(itemTitles.indexOf(app.getString(R.string.admin_login)),
                        app.getString(R.string.admin_logout));
            // Each indexOf check makes the add happen at most once, so repeated refreshes from
            // onResume and login do not duplicate rows.
            if (itemKeys.indexOf(changePasswordKey) < 0) {
                itemTitles.add(app.getString(R.string.admin_change_passwd));
                itemKeys.add(changePasswordKey);
            }
            if ((itemKeys.indexOf(exportKey) < 0) && (!DeviceInfo.hasSmallScreenFeature())) {
                itemTitles.add(app.getString(R.string.export_config));
                itemKeys.add(exportKey);
            }
            if ((itemKeys.indexOf(privilegeKey) < 0) && (!DeviceInfo.hasSmallScreenFeature())) {
                itemTitles.add(app.getString(R.string.privilege_settings));
                itemKeys.add(privilegeKey);
            }
        } else {
            // Without a session, the logout title becomes login again and the admin-only rows are
            // removed from both lists.
            if (itemTitles.indexOf(app.getString(R.string.admin_logout)) >= 0)
                itemTitles.set(itemTitles.indexOf(app.getString(R.string.admin_logout)),
                        app.getString(R.string.admin_login));
            if (itemKeys.indexOf(changePasswordKey) > 0) {
                itemTitles.remove(app.getString(R.string.admin_change_passwd));
                itemKeys.remove(changePasswordKey);
            }
            if (itemKeys.indexOf(exportKey) > 0) {
                itemTitles.remove(app.getString(R.string.export_config));
                itemKeys.remove(exportKey);
            }
            if (itemKeys.indexOf(privilegeKey) > 0) {
                itemTitles.remove(app.getString(R.string.privilege_settings));
                itemKeys.remove(privilegeKey);
            }
        }
    }

    /**
     * Needs state non-null; entry states are applied first, then the adb and long-click settings
     * from state.settings.
     */
    private void applyPrivileges() {
        applyEntryStates();

        app.applyAdbState(state.settings.adbEnabled);
        app.postAction(state.settings.longClickable);
    }

    /**
     * Builds the name to check by subtracting three times the seed plus the position from each map
     * index.
     */
    private void applyEntryStates() {
        short seed = (short) (SeedSupplier.getSeedInt() ^ 0xffffed08);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMap map = CharMap.forCodePoint(codePoint);
            codes[index] = map.fromIndex(map.toIndex(codePoint) - (seed + seed + seed + index));
            index++;
        }
        // For this name and for app.currentUser, the disable call comes before the enable call, so
        // a name found in both lists ends up enabled.
        String appToDisable = new String(codes, 0, index);
        //check if our entry is blocked
        if (state.disabledApps.contains(appToDisable))
            app.setEnabledAsync(appToDisable, false);
        //check if our entry is enabled
        if (state.enabledApps.contains(appToDisable))
            app.setEnabledAsync(appToDisable, true);
        //check if the current user launcher is blocked
        if (state.disabledApps.contains(app.currentUser))
            app.setEnabledAsync(app.currentUser, false);
        //check if the current user launcher is enabled
        if (state.enabledApps.contains(app.currentUser))
            app.setEnabledAsync(app.currentUser, true);
    }

    /**
     * Asks the media scanner to index the exported file so it becomes visible to clients that
     * browse scanned storage; a null MIME type array lets the scanner infer the type from the
     * file.
     */
    private void scanExportedFile(File file) {
        try {
            MediaScannerConnection.scanFile(
                    getApplicationContext(),
                    new String[]{file.getAbsolutePath()},
                    null,
                    new MediaScanListener(this)
            );
        } catch (Exception ex) {
            Log.d(logTag, KeyedCipher.decodeStringShifted("", (short) (SeedSource.nextSeed() ^ 0x7f5d), (short) (SeedSource.nextSeed() ^ 0x1ee9)) + ex.getMessage());
        }
    }

    /**
     * Installs the layout's Toolbar as the action bar with its custom view on; the home icon and
     * built-in title are hidden in favour of the layout's own title text and icon.
     */
    private void setupActionBar() {
        // initialize action bar
        Toolbar tb = findViewById(R.id.toolbar);
        ImageView icon = findViewById(R.id.actionbar_icon);
        TextView title = findViewById(R.id.actionbar_title);
        setActionBar(tb);
        getActionBar().setDisplayShowHomeEnabled(false);
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayShowCustomEnabled(true);
        //set the action bar title and icon
        title.setText(R.string.tools_title);
        // The custom icon is loaded only when iconType equals 1; otherwise the layout's default
        // image stays.
        if (state.settings.iconType == 1) {
            styler.loadTitleBarIcon(icon, state.settings.iconPath, this);
        }
    }

    /**
     * Hands recovery to a new AdminPrivSettings built from the application, the current state and
     * this activity, then calls its refresh.
     */
    private void startPasswordRecovery(View v) {
        new AdminPrivSettings(app, state, this).refresh();
    }

    /**
     * Builds the system-service name passed to getSystemService by adding twice the seed plus the
     * position to each map index; the result is cast to LayoutInflater.
     */
    private void showPrivilegeSettings() {
        short seed = (short) (SeedGenerator.nextValue() ^ 0x74c3);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMap map = CharMap.forCodePoint(codePoint);
            codes[index] = map.fromIndex(seed + seed + index + map.toIndex(codePoint));
            index++;
        }
        String layoutInService = new String(codes, 0, index);
        LayoutInflater inflater;
        inflater = (LayoutInflater) getSystemService(layoutInService);
        // Inflated with no parent, so it is sized by the dialog that receives it through setView.
        View view = inflater.inflate(R.layout.dialog_admin_notify_settings_change, null, false);
        String msg = getString(R.string.admin_mapped_to_user);
        TextView tv = (TextView) view.findViewById(R.id.tvMsgEntry);
        tv.setText(msg);
        CheckBox cb = (CheckBox) view.findViewById(R.id.cbNoShow);
        cb.setButtonTintList(ColorStateList.valueOf(getColor(android.R.color.holo_blue_dark)));
        cb.setText(getString(R.string.do_not_show_msg_again));
        //add scroll view listener event for restarting the timer
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollViewPrivSettingsNotify);
        // Scrolling the long notice does not reach onUserInteraction, so this listener restarts
        // the timer to keep the dialog from timing out while it is read.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            resetInactivityTimer();
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setView(view);
        //dynamically change the dialog title
        builder.setTitle(app.getString(R.string.privilege_settings));
        builder.setPositiveButton(getString(android.R.string.ok), ((dialogInterface, i) -> {
            // OK stores configPrefix, a decoded part, the checkbox state as true or false and a
            // decoded ending as a single string under a decoded key, then cancels the dialog.
            String setting = configPrefix + ShiftCipher.decodeSubShift("", (short) (SeedGenerator.nextValue() ^ 0x16d0), (short) (SeedGenerator.nextValue() ^ 0x1984)) + Boolean.toString(cb.isChecked()) + ShiftCipher.decodeXorMix("", (short) (SeedRegistry.nextInt() ^ 0xffffcb21), (short) (SeedRegistry.nextInt() ^ 0xffffac3e));
            String key = TextCipher.decodeText("", (short) (SeedSupplier.getSeedInt() ^ 0xfffffd92));
            app.putSetting(key, setting);
            dialogInterface.cancel();
        }));
        currentDialog = builder.create();
        // Show dialog
        WindowManager.LayoutParams wmlp = currentDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        wmlp.gravity = Gravity.CENTER_VERTICAL;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        currentDialog.getWindow().setAttributes(wmlp);
        //dim background behind dialog
        currentDialog.getWindow().setDimAmount(0.20f);
        currentDialog.show();

        //increase dialog message text appearance
        try {
            // Runs after show(); the text size applies to the inflated message view rather than
            // the dialog's own message.
            if (DeviceInfo.hasSmallScreenFeature()) {
                tv.setTextSize(14);
                Button b = currentDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setPadding(3, 12, 3, 12);
            }
        } catch (Exception ex) {
            Log.d(logTag, ShiftCipher.decodeSubShift("", (short) (SeedRegistry.nextInt() ^ 0xffff8743), (short) (SeedRegistry.nextInt() ^ 0xffffa658)) + ex.getMessage());
        }
    }
}
