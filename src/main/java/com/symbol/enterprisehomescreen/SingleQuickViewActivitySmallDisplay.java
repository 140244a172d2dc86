/*
 * Fills two on-screen lists, one with battery details and one with Wi-Fi details, from a shared
 * BatteryStatusStore. updateBatteryInfo turns a battery Intent into text values, and
 * refreshWifiInfo queries the Wi-Fi and connectivity services. Each of them stores every value in
 * the store, refreshes its status view, then rebuilds its list by reading the store back, so the
 * store is what the screen shows. Other classes reach these private methods through the static
 * wrappers. A polling task starts in onStart and is flagged off in onStop, the broadcast receiver
 * lives from onCreate to onDestroy, and an inactivity runnable is rescheduled on resume and on
 * each user interaction and cancelled on stop.
 */
package com.symbol.enterprisehomescreen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.support.AppHelper;
import app.support.AppLister;
import app.support.BatteryLevelView;
import app.support.BatteryStatusStore;
import app.support.CharacterHandler;
import app.support.ConstantTable;
import app.support.CryptoUtil;
import app.support.DisplayReceiver;
import app.support.EhsApplication;
import app.support.MersenneTwister;
import app.support.MessageDecoder;
import app.support.PollingTask;
import app.support.QuickViewCloseTask;
import app.support.QuickViewHandler;
import app.support.RandomSource;
import app.support.RandomSource2;
import app.support.SeedGenerator;
import app.support.SeedProviderA;
import app.support.SeedSource;
import app.support.SeededRandom;
import app.support.ShiftRegisterRandom;
import app.support.StatusListAdapter;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.TextCodec;
import app.support.TextDecoder;
import app.support.WifiSignalView;

/**
 * The fields are public and the instance is handed to the receiver, handler and runnable when they
 * are constructed, so code outside this class can reach its state.
 */
public class SingleQuickViewActivitySmallDisplay extends Activity {
    /**
     * Unit suffixes shared by every instance and set once in the static block. percentUnit follows
     * the battery level and health percentage rows, tempUnit the temperature row, voltUnit the
     * voltage row and signalUnit the signal strength row.
     */
    public static String voltUnit;
    public static String tempUnit;
    public static String signalUnit;
    public static String percentUnit;
    /**
     * Store that both refresh methods write into and both list builders read from. It is taken
     * from BatteryStatusStore.getInstance in onCreate, so it is null until then.
     */
    public BatteryStatusStore batteryInfo;
    /**
     * Application object cast from getApplication in onCreate. It supplies orientation restore,
     * logging, the MAC address and the stopping flag that widens the Wi-Fi list.
     */
    public EhsApplication appState;
    /**
     * Settings holder built in onCreate. Its inactivity timeout drives resetInactivityTimer, and
     * its show flags pick which optional Wi-Fi rows appear.
     */
    public AppLister displayConfig;
    /**
     * Orientation captured once in onCreate and used in this class only to choose the gravity of
     * the two lists.
     */
    public int orientation;
    /**
     * Tag for every Log call here. onCreate appends EhsApplication.adbStatusKey at its very end,
     * so messages logged before that point use the shorter tag.
     */
    public String logTag = AppHelper.decodeString("", (short) (RandomSource2.nextInt() ^ 0xffff9055));
    /**
     * Custom views for the battery level and the Wi-Fi signal. They are found in onCreate and
     * refreshed after each data update, and stopPoll also clears the Wi-Fi one.
     */
    public BatteryLevelView batteryStatusView = null;
    public WifiSignalView wifiStatusView = null;
    /**
     * Last values computed from a battery Intent. Each is set to a readable string on success, or
     * to 0 or an empty string when reading its extra throws, and is then copied into batteryInfo.
     */
    public int batteryPercent = 0;
    public String batteryVoltage = "";
    public String batteryHealth = "";
    public String batteryStatus = "";
    public String batteryTemperature = "";
    public String batteryTechnology = "";
    public String batteryPlugged = "";
    public String batteryCycleCount = "";
    public String chargeCycleSetting = "";
    /**
     * Scratch string reused for each Wi-Fi detail in turn. refreshWifiInfo resets it to an empty
     * string between details so that one detail's value does not carry into the next.
     */
    public String wifiDetail = "";
    /**
     * Set true by startPoll before the polling task is launched and false by stopPoll.
     */
    public boolean polling = false;
    public RecyclerView batteryRecyclerView = null;
    public StatusListAdapter batteryAdapter = null;
    public StatusListAdapter wifiAdapter = null;
    public RecyclerView wifiRecyclerView = null;
    /**
     * Row lists reused on each rebuild: they are cleared, refilled in full, then passed to the
     * matching adapter.
     */
    public List<String> batteryItems = new ArrayList<>();
    public List<String> wifiItems = new ArrayList<>();
    /**
     * Receiver built with this activity. It is registered in onCreate with the action string built
     * there and unregistered in onDestroy.
     */
    public BroadcastReceiver batteryReceiver = new DisplayReceiver(this);
    /**
     * Handler and runnable are used as a pair. resetInactivityTimer removes any pending post of
     * the runnable before posting it again, so that path never queues more than one.
     */
    public Handler inactivityHandler = new QuickViewHandler(this);
    public Runnable inactivityRunnable = new QuickViewCloseTask(this);

    // The unit suffixes are decoded at class load time
    static {
        // Each character's code is raised by three times the key plus the character's index, and
        // the handler maps the sum back to a character. The key is a generator value XORed with a
        // constant.
        final short voltKey = (short) (SeedProviderA.nextInt() ^ 0x12a5);
        final int[] voltChars = new int["".length()];
        final StringCursor voltCursor = new StringCursor("");
        int voltLength = 0;
        while (voltCursor.hasNext()) {
            final int ch = voltCursor.next();
            final CharacterHandler handler = CharacterHandler.forChar(ch);
            voltChars[voltLength] = handler.charFor(voltKey + voltKey + voltKey + voltLength + handler.codeOf(ch));
            voltLength++;
        }
        SingleQuickViewActivitySmallDisplay.voltUnit = new String(voltChars, 0, voltLength);
        // The temperature suffix comes from AppHelper.decodeString instead of an inline loop.
        SingleQuickViewActivitySmallDisplay.tempUnit = AppHelper.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffffe515));
        // Here the shift is subtracted rather than added: each code loses three times the key plus
        // its index.
        final short signalKey = (short) (MersenneTwister.nextInt() ^ 0x1ebc);
        final int[] signalChars = new int["".length()];
        final StringCursor signalCursor = new StringCursor("");
        int signalLength = 0;
        while (signalCursor.hasNext()) {
            final int ch = signalCursor.next();
            final CharacterHandler handler = CharacterHandler.forChar(ch);
            signalChars[signalLength] = handler.charFor(handler.codeOf(ch) - (signalKey + signalKey + signalKey + signalLength));
            signalLength++;
        }
        SingleQuickViewActivitySmallDisplay.signalUnit = new String(signalChars, 0, signalLength);
        // For the percent suffix, the key XORed with the character index is subtracted from each
        // code.
        final short percentKey = (short) (SeededRandom.nextInt() ^ 0xfffffca1);
        final int[] percentChars = new int["".length()];
        final StringCursor percentCursor = new StringCursor("");
        int percentLength = 0;
        while (percentCursor.hasNext()) {
            final int ch = percentCursor.next();
            final CharacterHandler handler = CharacterHandler.forChar(ch);
            percentChars[percentLength] = handler.charFor(handler.codeOf(ch) - (percentKey ^ percentLength));
            percentLength++;
        }
        SingleQuickViewActivitySmallDisplay.percentUnit = new String(percentChars, 0, percentLength);
    }

    /**
     * Static accessors and forwarders give code that holds an activity reference the log tag, the
     * application object and the two private refresh methods.
     */
    public static String getLogTag(final SingleQuickViewActivitySmallDisplay singleQuickViewActivitySmallDisplay) {
        return singleQuickViewActivitySmallDisplay.logTag;
    }

    /**
     * Forwards a battery Intent to updateBatteryInfo. Every extra is read inside its own try, so
     * even a null intent only makes each value fall back to its failure value.
     */
    public static void handleBatteryIntent(final SingleQuickViewActivitySmallDisplay singleQuickViewActivitySmallDisplay, final Intent intent) {
        singleQuickViewActivitySmallDisplay.updateBatteryInfo(intent);
    }

    /**
     * Forwards to refreshWifiInfo, which needs onCreate to have run first because it writes to
     * batteryInfo and wifiStatusView.
     */
    public static void refreshWifi(final SingleQuickViewActivitySmallDisplay singleQuickViewActivitySmallDisplay) {
        singleQuickViewActivitySmallDisplay.refreshWifiInfo();
    }

    public static EhsApplication getAppState(final SingleQuickViewActivitySmallDisplay singleQuickViewActivitySmallDisplay) {
        return singleQuickViewActivitySmallDisplay.appState;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // The whole setup runs in one try. A failure at any step is logged and creation continues,
        // with every field set after the failing step left at its initial value, for example null
        // views or a null batteryInfo.
        super.onCreate(bundle);
        try {
            // Builds and logs an entry message. For each character, a ConstantTable.table entry
            // chosen by the index modulo the table length is XORed with the index times a step
            // plus a key, and the result is subtracted from the code.
            final short messageKey = (short) (ShiftRegisterRandom.nextInt() ^ 0xffff82c0);
            final short messageStep = (short) (ShiftRegisterRandom.nextInt() ^ 0xffffacb8);
            final int[] messageChars = new int["".length()];
            final StringCursor messageCursor = new StringCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                final int ch = messageCursor.next();
                final CharacterHandler handler = CharacterHandler.forChar(ch);
                final int code = handler.codeOf(ch);
                final short[] keys = ConstantTable.table;
                messageChars[messageLength] = handler.charFor(code - (keys[messageLength % keys.length] ^ messageLength * messageStep + messageKey));
                messageLength++;
            }
            Log.d(this.logTag, new String(messageChars, 0, messageLength));
            // Feature 1 is the no-title window feature. Android requires window features to be
            // requested before setContentView, so this line must stay ahead of it.
            this.requestWindowFeature(1);
            // 1024 is the window's fullscreen flag, passed as both value and mask to turn it on.
            // onResume may clear it again through setFullscreen.
            this.getWindow().setFlags(1024, 1024);
            this.setContentView(R.layout.activity_single_quick_view_small_display);
            // Builds the action string that the battery receiver's IntentFilter matches. Each
            // character is shifted by the key plus its index minus an offset.
            final short actionKey = (short) (MersenneTwister.nextInt() ^ 0x7bc1);
            final short actionOffset = (short) (MersenneTwister.nextInt() ^ 0x28db);
            final int[] actionChars = new int["".length()];
            final StringCursor actionCursor = new StringCursor("");
            int actionLength = 0;
            while (actionCursor.hasNext()) {
                final int ch = actionCursor.next();
                final CharacterHandler handler = CharacterHandler.forChar(ch);
                actionChars[actionLength] = handler.charFor(actionKey + actionLength + handler.codeOf(ch) - actionOffset);
                actionLength++;
            }
            // Registered once per creation and unregistered in onDestroy, so the two calls must
            // stay paired.
            this.registerReceiver(this.batteryReceiver, new IntentFilter(new String(actionChars, 0, actionLength)));
            this.batteryStatusView = (BatteryLevelView) this.findViewById(R.id.batteryStatus_smallDisplay);
            this.batteryRecyclerView = (RecyclerView) this.findViewById(R.id.batteryStatusSmallDisplayRecyclerView);
            this.wifiStatusView = (WifiSignalView) this.findViewById(R.id.wifiStatus_smallDisplay);
            this.wifiRecyclerView = (RecyclerView) this.findViewById(R.id.wifiStatusSmallDisplayRecyclerView);
            // The application, the settings and the store are obtained before either list is
            // configured, because both refresh methods use all three.
            this.appState = (EhsApplication) this.getApplication();
            this.displayConfig = new AppLister(this);
            // Runs before the current orientation is read below.
            this.appState.restoreOrientation(this);
            this.batteryInfo = BatteryStatusStore.getInstance();
            // One adapter per list. Each is filled only through setItems from the matching list
            // builder.
            this.batteryAdapter = new StatusListAdapter();
            this.wifiAdapter = new StatusListAdapter();
            this.batteryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.batteryRecyclerView.setAdapter(this.batteryAdapter);
            // A null item animator turns off RecyclerView change animations, so rows replaced on
            // each refresh redraw without animating.
            this.batteryRecyclerView.setItemAnimator(null);
            this.wifiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.wifiRecyclerView.setAdapter(this.wifiAdapter);
            this.wifiRecyclerView.setItemAnimator(null);
            this.orientation = this.getResources().getConfiguration().orientation;
            final LinearLayout.LayoutParams linearLayout$LayoutParams = (LinearLayout.LayoutParams) this.batteryRecyclerView.getLayoutParams();
            final LinearLayout.LayoutParams linearLayout$LayoutParams2 = (LinearLayout.LayoutParams) this.wifiRecyclerView.getLayoutParams();
            // Orientation 1 is portrait. There both lists get gravity 8388611 (start); in any
            // other orientation they get 17 (center). The layout params objects are changed in
            // place.
            if (this.orientation == 1) {
                linearLayout$LayoutParams.gravity = 8388611;
                linearLayout$LayoutParams2.gravity = 8388611;
            }
            else {
                linearLayout$LayoutParams.gravity = 17;
                linearLayout$LayoutParams2.gravity = 17;
            }
        }
        catch (Exception ex) {
            // Logs a prefix whose characters are shifted by the key XORed with the index, followed
            // by the exception message.
            final short errorKey = (short) (ShiftRegisterRandom.nextInt() ^ 0xffffad0e);
            final int[] errorChars = new int["".length()];
            final StringCursor errorCursor = new StringCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                final int ch = errorCursor.next();
                final CharacterHandler handler = CharacterHandler.forChar(ch);
                errorChars[errorLength] = handler.charFor((errorKey ^ errorLength) + handler.codeOf(ch));
                errorLength++;
            }
            Log.d(this.logTag, new String(errorChars, 0, errorLength) + ex.getMessage());
        }
        // Runs after the try whether or not setup failed, so every later log call carries the
        // appended key.
        this.logTag += EhsApplication.adbStatusKey;
    }

    @Override
    public void onStart() {
        // Logs once before starting the poll and once after, each message built with its own key
        // and step.
        super.onStart();
        final short startKey = (short) (MersenneTwister.nextInt() ^ 0x3c15);
        final short startOffset = (short) (MersenneTwister.nextInt() ^ 0x3996);
        final int[] startChars = new int["".length()];
        final StringCursor startCursor = new StringCursor("");
        int startLength = 0;
        while (startCursor.hasNext()) {
            final int ch = startCursor.next();
            final CharacterHandler handler = CharacterHandler.forChar(ch);
            startChars[startLength] = handler.charFor(handler.codeOf(ch) - (startKey + startLength) + startOffset);
            startLength++;
        }
        Log.d(this.logTag, new String(startChars, 0, startLength));
        // Starts one polling task each time the activity becomes visible; stopPoll in onStop is
        // its counterpart.
        this.startPoll();
        final short startedKey = (short) (RandomSource.nextInt() ^ 0xffffa387);
        final short startedStep = (short) (RandomSource.nextInt() ^ 0xffffaea6);
        final int[] startedChars = new int["".length()];
        final StringCursor startedCursor = new StringCursor("");
        int startedLength = 0;
        while (startedCursor.hasNext()) {
            final int ch = startedCursor.next();
            final CharacterHandler handler = CharacterHandler.forChar(ch);
            startedChars[startedLength] = handler.charFor((startedLength * startedStep ^ startedKey) + handler.codeOf(ch));
            startedLength++;
        }
        Log.d(this.logTag, new String(startedChars, 0, startedLength));
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(this.logTag, AppHelper.decodeText("", (short) (SeedGenerator.nextInt() ^ 0xffffb339)));
        // Resuming restarts the inactivity countdown at its full interval; onStop removed any
        // pending post, so time spent stopped is not counted.
        this.resetInactivityTimer();
        // Fullscreen is applied again from the application's current setting on each resume, so a
        // change made while this activity was away takes effect on return.
        this.setFullscreen(EhsApplication.getInstance().isEnabled());
    }

    @Override
    public void onStop() {
        // Teardown runs before super.onStop. Polling is flagged off first, then the pending
        // inactivity post is removed so the runnable cannot fire while the activity is stopped.
        Log.d(this.logTag, StringDecoder.decodeNegated("", (short) (ShiftRegisterRandom.nextInt() ^ 0xffffcf2d)));
        this.stopPoll();
        Log.d(this.logTag, StringDecoder.decodeOffset("", (short) (SeedGenerator.nextInt() ^ 0xffffc7b8)));
        this.stopInactivityTimer();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate.
        this.unregisterReceiver(this.batteryReceiver);
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        // Every touch or key event restarts the inactivity countdown before normal handling.
        this.resetInactivityTimer();
        super.onUserInteraction();
    }

    /**
     * Window.setFlags(value, mask) changes only the bits in the mask. Passing 0 with mask 1024
     * therefore clears the fullscreen flag and leaves every other window flag as it was.
     */
    private void setFullscreen(final boolean b) {
        if (b) {
            this.getWindow().setFlags(1024, 1024);
        }
        else {
            this.getWindow().setFlags(0, 1024);
        }
    }

    /**
     * Reads status, level, health, voltage, temperature, technology, power source and cycle or
     * health-percentage data from a battery Intent. Each value is read in its own try, so one bad
     * extra does not stop the rest, and a failure leaves an empty string or 0. The setter after
     * each block always runs, except in the cycle block, whose setters sit inside its try.
     */
    private void updateBatteryInfo(final Intent intent) {
        // Builds the status extra name by adding three times the key plus the index to each code.
        final short statusKey = (short) (RandomSource2.nextInt() ^ 0xffffebc9);
        final int[] statusChars = new int["".length()];
        final StringCursor statusCursor = new StringCursor("");
        int statusLength = 0;
        while (statusCursor.hasNext()) {
            final int ch = statusCursor.next();
            final CharacterHandler handler = CharacterHandler.forChar(ch);
            statusChars[statusLength] = handler.charFor(statusKey + statusKey + statusKey + statusLength + handler.codeOf(ch));
            statusLength++;
        }
        final String statusExtra = new String(statusChars, 0, statusLength);
        try {
            // A missing status reads as 0 and falls to the unknown string, as does any code
            // outside 2 to 5.
            switch (intent.getIntExtra(statusExtra, 0)) {
                case 2:
                    this.batteryStatus = this.getString(R.string.battery_status_charging);
                    break;
                case 3:
                    this.batteryStatus = this.getString(R.string.battery_status_discharging);
                    break;
                case 4:
                    this.batteryStatus = this.getString(R.string.battery_status_not_charging);
                    break;
                case 5:
                    this.batteryStatus = this.getString(R.string.battery_status_full);
                    break;
                default:
                    this.batteryStatus = this.getString(R.string.battery_status_unknown);
                    break;
            }
        }
        catch (Exception ex) {
            this.batteryStatus = "";
            // The log prefix shifts each code down by a ConstantTable entry XORed with the key
            // plus the index.
            final short errorKey = (short) (ShiftRegisterRandom.nextInt() ^ 0xffffce79);
            final int[] errorChars = new int["".length()];
            final StringCursor errorCursor = new StringCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                final int ch = errorCursor.next();
                final CharacterHandler handler = CharacterHandler.forChar(ch);
                final int code = handler.codeOf(ch);
                final short[] keys = ConstantTable.table;
                errorChars[errorLength] = handler.charFor(code - (keys[errorLength % keys.length] ^ errorKey + errorLength));
                errorLength++;
            }
            Log.d(this.logTag, new String(errorChars, 0, errorLength) + ex.toString());
        }
        this.batteryInfo.setBatteryStatus(this.batteryStatus);
        // Scale and level are read in one try, so a failure in either sets the percentage to 0.
        final String scaleExtra = TextCodec.decodeWithKeys("", (short) (SeededRandom.nextInt() ^ 0xffffa56a), (short) (SeededRandom.nextInt() ^ 0xffff96db));
        try {
            final int scale = intent.getIntExtra(scaleExtra, 0);
            final short levelKey = (short) (RandomSource2.nextInt() ^ 0xffff8667);
            final short levelOffset = (short) (RandomSource2.nextInt() ^ 0xffff9a16);
            final int[] levelChars = new int["".length()];
            final StringCursor levelCursor = new StringCursor("");
            int levelLength = 0;
            while (levelCursor.hasNext()) {
                final int ch = levelCursor.next();
                final CharacterHandler handler = CharacterHandler.forChar(ch);
                levelChars[levelLength] = handler.charFor(levelKey + levelLength + handler.codeOf(ch) + levelOffset);
                levelLength++;
            }
            final String levelExtra = new String(levelChars, 0, levelLength);
            // Level is divided by scale in float arithmetic, multiplied by 100 and truncated.
            // Level 2 on scale 3 gives 66.66 and stores 66; level 45 on scale 50 gives 90.
            this.batteryPercent = (int) ((float) intent.getIntExtra(levelExtra, 0) / (float) scale * 100.0F);
        }
        catch (Exception ex) {
            this.batteryPercent = 0;
            // This prefix adds a ConstantTable entry XORed with twice the key plus the index to
            // each code.
            final short errorKey = (short) (SeededRandom.nextInt() ^ 0xfffff343);
            final int[] errorChars = new int["".length()];
            final StringCursor errorCursor = new StringCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                final int ch = errorCursor.next();
                final CharacterHandler handler = CharacterHandler.forChar(ch);
                final int code = handler.codeOf(ch);
                final short[] keys = ConstantTable.table;
                errorChars[errorLength] = handler.charFor((keys[errorLength % keys.length] ^ errorKey + errorKey + errorLength) + code);
                errorLength++;
            }
            Log.d(this.logTag, new String(errorChars, 0, errorLength) + ex.toString());
        }
        this.batteryInfo.setBatteryLevel(this.batteryPercent);
        // The health extra name comes from CryptoUtil.decodeString with two generator-derived
        // keys.
        final String healthExtra = CryptoUtil.decodeString("", (short) (SeedGenerator.nextInt() ^ 0xffffd72d), (short) (SeedGenerator.nextInt() ^ 0xffffb570));
        try {
            // Codes 2 through 7 map to their health strings; 0 from a missing extra, and any other
            // code, map to unknown.
            switch (intent.getIntExtra(healthExtra, 0)) {
                case 2:
                    this.batteryHealth = this.getString(R.string.battery_health_good);
                    break;
                case 3:
                    this.batteryHealth = this.getString(R.string.battery_health_overheat);
                    break;
                case 4:
                    this.batteryHealth = this.getString(R.string.battery_health_dead);
                    break;
                case 5:
                    this.batteryHealth = this.getString(R.string.battery_health_over_voltage);
                    break;
                case 6:
                    this.batteryHealth = this.getString(R.string.battery_health_unspecified_failure);
                    break;
                case 7:
                    this.batteryHealth = this.getString(R.string.battery_health_cold);
                    break;
                default:
                    this.batteryHealth = this.getString(R.string.battery_health_unknown);
                    break;
            }
        }
        catch (Exception ex) {
            this.batteryHealth = "";
            Log.d(this.logTag, MessageDecoder.decode("", (short) (ShiftRegisterRandom.nextInt() ^ 0xfffff0f8)) + ex.toString());
        }
        this.batteryInfo.setBatteryHealth(this.batteryHealth);
        // Builds the voltage extra name: a ConstantTable entry XORed with twice the key plus the
        // index times a step is added to each code.
        final short voltageKey = (short) (ShiftRegisterRandom.nextInt() ^ 0xffffa9d1);
        final short voltageStep = (short) (ShiftRegisterRandom.nextInt() ^ 0xffffbb37);
        final int[] voltageChars = new int["".length()];
        final StringCursor voltageCursor = new StringCursor("");
        int voltageLength = 0;
        while (voltageCursor.hasNext()) {
            final int ch = voltageCursor.next();
            final CharacterHandler handler = CharacterHandler.forChar(ch);
            final int code = handler.codeOf(ch);
            final short[] keys = ConstantTable.table;
            voltageChars[voltageLength] = handler.charFor((keys[voltageLength % keys.length] ^ voltageKey + voltageKey + voltageLength * voltageStep) + code);
            voltageLength++;
        }
        final String voltageExtra = new String(voltageChars, 0, voltageLength);
        // For example, an extra of 4123 becomes 4.123, and a missing extra gives 0.0.
        try {
            // The extra is in millivolts
            this.batteryVoltage = String.valueOf(intent.getIntExtra(voltageExtra, 0) / 1000.0F);
        }
        catch (Exception ex) {
            this.batteryVoltage = "";
            final short errorKey = (short) (SeededRandom.nextInt() ^ 0xfffff5db);
            final short errorStep = (short) (SeededRandom.nextInt() ^ 0xffffb552);
            final int[] errorChars = new int["".length()];
            final StringCursor errorCursor = new StringCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                final int ch = errorCursor.next();
                final CharacterHandler handler = CharacterHandler.forChar(ch);
                final int code = handler.codeOf(ch);
                final short[] keys = ConstantTable.table;
                errorChars[errorLength] = handler.charFor(code - (keys[errorLength % keys.length] ^ errorLength * errorStep + errorKey));
                errorLength++;
            }
            Log.d(this.logTag, new String(errorChars, 0, errorLength) + ex.toString());
        }
        this.batteryInfo.setBatteryVoltage(this.batteryVoltage);
        final short temperatureKey = (short) (RandomSource.nextInt() ^ 0xfffff8b4);
        final short temperatureOffset = (short) (RandomSource.nextInt() ^ 0xffffce30);
        final int[] temperatureChars = new int["".length()];
        final StringCursor temperatureCursor = new StringCursor("");
        int temperatureLength = 0;
        while (temperatureCursor.hasNext()) {
            final int ch = temperatureCursor.next();
            final CharacterHandler handler = CharacterHandler.forChar(ch);
            temperatureChars[temperatureLength] = handler.charFor(temperatureKey + temperatureLength + handler.codeOf(ch) - temperatureOffset);
            temperatureLength++;
        }
        final String temperatureExtra = new String(temperatureChars, 0, temperatureLength);
        // An extra of 285 gives 28.5, and a missing extra gives 0.0. Float.valueOf boxes the
        // quotient only so that toString can be called on it.
        try {
            // The extra is in tenths of a degree
            this.batteryTemperature = Float.valueOf(intent.getIntExtra(temperatureExtra, 0) / 10.0F).toString();
        }
        catch (Exception ex) {
            this.batteryTemperature = "";
            final short errorKey = (short) (RandomSource2.nextInt() ^ 0xffff9d77);
            final int[] errorChars = new int["".length()];
            final StringCursor errorCursor = new StringCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                final int ch = errorCursor.next();
                final CharacterHandler handler = CharacterHandler.forChar(ch);
                errorChars[errorLength] = handler.charFor((errorKey ^ errorLength) + handler.codeOf(ch));
                errorLength++;
            }
            Log.d(this.logTag, new String(errorChars, 0, errorLength) + ex.toString());
        }
        this.batteryInfo.setBatteryTemperature(this.batteryTemperature);
        try {
            // getExtras is called inside the try. An Intent without extras returns null here, so
            // the string lookup throws and leaves the technology empty. A Bundle without this key
            // returns null, which gives the unknown string instead.
            final Bundle extras = intent.getExtras();
            final short technologyKey = (short) (SeedGenerator.nextInt() ^ 0xffffd43d);
            final int[] technologyChars = new int["".length()];
            final StringCursor technologyCursor = new StringCursor("");
            int technologyLength = 0;
            while (technologyCursor.hasNext()) {
                final int ch = technologyCursor.next();
                final CharacterHandler handler = CharacterHandler.forChar(ch);
                technologyChars[technologyLength] = handler.charFor(technologyKey + technologyKey + technologyLength + handler.codeOf(ch));
                technologyLength++;
            }
            final String technology = extras.getString(new String(technologyChars, 0, technologyLength));
            if (technology != null) {
                this.batteryTechnology = technology;
            }
            else {
                this.batteryTechnology = this.getString(R.string.battery_technology_unknown);
            }
        }
        catch (Exception ex) {
            this.batteryTechnology = "";
            Log.d(this.logTag, TextDecoder.decodeWithKeys("", (short) (SeededRandom.nextInt() ^ 0xffffcf6b), (short) (SeededRandom.nextInt() ^ 0xffff9501)) + ex.toString());
        }
        this.batteryInfo.setBatteryTechnology(this.batteryTechnology);
        // Builds the plugged extra name, adding the index times a step XORed with the key to each
        // code.
        final short pluggedKey = (short) (MersenneTwister.nextInt() ^ 0x48b1);
        final short pluggedStep = (short) (MersenneTwister.nextInt() ^ 0x354);
        final int[] pluggedChars = new int["".length()];
        final StringCursor pluggedCursor = new StringCursor("");
        int pluggedLength = 0;
        while (pluggedCursor.hasNext()) {
            final int ch = pluggedCursor.next();
            final CharacterHandler handler = CharacterHandler.forChar(ch);
            pluggedChars[pluggedLength] = handler.charFor((pluggedLength * pluggedStep ^ pluggedKey) + handler.codeOf(ch));
            pluggedLength++;
        }
        final String pluggedExtra = new String(pluggedChars, 0, pluggedLength);
        try {
            // The default is -1, so a missing extra lands on unknown rather than on 0, which maps
            // to the None string. Code 3 has no case and also gives unknown.
            switch (intent.getIntExtra(pluggedExtra, -1)) {
                case 0:
                    this.batteryPlugged = this.getString(R.string.battery_plugged_None);
                    break;
                case 1:
                    this.batteryPlugged = this.getString(R.string.battery_plugged_ac);
                    break;
                case 2:
                    this.batteryPlugged = this.getString(R.string.battery_plugged_usb);
                    break;
                case 4:
                    this.batteryPlugged = this.getString(R.string.battery_plugged_wireless);
                    break;
                default:
                    this.batteryPlugged = this.getString(R.string.battery_plugged_unknown);
                    break;
            }
        }
        catch (Exception ex) {
            this.batteryPlugged = "";
            final short errorKey = (short) (RandomSource.nextInt() ^ 0xffffa3ac);
            final int[] errorChars = new int["".length()];
            final StringCursor errorCursor = new StringCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                final int ch = errorCursor.next();
                final CharacterHandler handler = CharacterHandler.forChar(ch);
                errorChars[errorLength] = handler.charFor(errorKey + errorLength + handler.codeOf(ch));
                errorLength++;
            }
            Log.d(this.logTag, new String(errorChars, 0, errorLength) + ex.toString());
        }
        this.batteryInfo.setBatteryPower(this.batteryPlugged);
        // Resolver fetched before the try for the secure settings lookup in the charge-cycle
        // branch.
        final ContentResolver contentResolver = this.getContentResolver();
        try {
            // The battery type picks one of two reports: a health percentage from its own extra,
            // or a charge cycle count. The matching info type is recorded in the store so that
            // updateBatteryList chooses the right last row.
            if (intent.getIntExtra(EhsApplication.EXTRA_BATTERY_TYPE, 0) == EhsApplication.TYPE_HEALTH_PERCENTAGE) {
                this.batteryInfo.setBatteryInfoType(EhsApplication.TYPE_HEALTH_PERCENTAGE);
                if (intent.hasExtra(EhsApplication.EXTRA_HEALTH_PERCENTAGE)) {
                    this.batteryCycleCount = Integer.toString(intent.getExtras().getInt(EhsApplication.EXTRA_HEALTH_PERCENTAGE));
                }
                else {
                    this.batteryCycleCount = this.getString(R.string.battery_charge_cycle_unknown);
                }
                this.batteryInfo.setBatteryHealthPercentage(this.batteryCycleCount);
            }
            else {
                this.batteryInfo.setBatteryInfoType(EhsApplication.TYPE_CHARGE_CYCLE);
                // The secure setting takes precedence over the intent extras
                this.chargeCycleSetting = Settings.Secure.getString(contentResolver, EhsApplication.SETTING_CHARGE_CYCLES);
                // The extras are tried only when the setting is absent: first EXTRA_CHARGE_CYCLES,
                // then EXTRA_CYCLE_COUNT, then the unknown string. A setting that is present is
                // used as it stands.
                if (this.chargeCycleSetting == null) {
                    if (intent.hasExtra(EhsApplication.EXTRA_CHARGE_CYCLES)) {
                        this.chargeCycleSetting = Integer.toString(intent.getExtras().getInt(EhsApplication.EXTRA_CHARGE_CYCLES));
                    }
                    else if (intent.hasExtra(EhsApplication.EXTRA_CYCLE_COUNT)) {
                        this.chargeCycleSetting = Integer.toString(intent.getExtras().getInt(EhsApplication.EXTRA_CYCLE_COUNT));
                    }
                    else {
                        this.chargeCycleSetting = this.getString(R.string.battery_charge_cycle_unknown);
                    }
                }
                this.batteryInfo.setBatteryCycleCount(this.chargeCycleSetting);
            }
        }
        catch (Exception ex) {
            // On failure both fields are emptied but no setter runs, so the store keeps its cycle
            // or percentage value from the previous Intent.
            this.chargeCycleSetting = "";
            this.batteryCycleCount = "";
            final short errorKey = (short) (SeedProviderA.nextInt() ^ 0x2dea);
            final int[] errorChars = new int["".length()];
            final StringCursor errorCursor = new StringCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                final int ch = errorCursor.next();
                final CharacterHandler handler = CharacterHandler.forChar(ch);
                errorChars[errorLength] = handler.charFor(handler.codeOf(ch) - (errorKey ^ errorLength));
                errorLength++;
            }
            Log.d(this.logTag, new String(errorChars, 0, errorLength) + ex.toString());
        }
        // Redraws happen only after all setters have run, so the view and the list see one
        // complete set of values.
        this.batteryStatusView.refresh();
        this.updateBatteryList();
    }

    /**
     * polling is set before the launch, so the flag is already true when the task starts.
     * THREAD_POOL_EXECUTOR lets the task run in parallel instead of waiting behind other
     * AsyncTasks on the default serial executor.
     */
    public void startPoll() {
        this.polling = true;
        try {
            new PollingTask(this, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
        catch (Exception ex) {
            // A failed launch is logged at error level, with each prefix code lowered by three
            // times the key plus the index.
            final short errorKey = (short) (SeedSource.nextInt() ^ 0xce4);
            final int[] errorChars = new int["".length()];
            final StringCursor errorCursor = new StringCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                final int ch = errorCursor.next();
                final CharacterHandler handler = CharacterHandler.forChar(ch);
                errorChars[errorLength] = handler.charFor(handler.codeOf(ch) - (errorKey + errorKey + errorKey + errorLength));
                errorLength++;
            }
            Log.e(this.logTag, new String(errorChars, 0, errorLength) + ex.getMessage());
        }
    }

    /**
     * Logs through the application's logMessage rather than Log, flags polling off, then clears
     * the Wi-Fi signal view; a failure while clearing is only logged.
     */
    public void stopPoll() {
        final EhsApplication appState = this.appState;
        final short stopKey = (short) (RandomSource2.nextInt() ^ 0xffffb7ee);
        final int[] stopChars = new int["".length()];
        final StringCursor stopCursor = new StringCursor("");
        int stopLength = 0;
        while (stopCursor.hasNext()) {
            final int ch = stopCursor.next();
            final CharacterHandler handler = CharacterHandler.forChar(ch);
            // Each character's code is lowered by the key plus its index.
            stopChars[stopLength] = handler.charFor(handler.codeOf(ch) - (stopKey + stopLength));
            stopLength++;
        }
        appState.logMessage(new String(stopChars, 0, stopLength));
        this.polling = false;
        try {
            this.wifiStatusView.clearLevels();
        }
        catch (Exception ex) {
            final short errorKey = (short) (ShiftRegisterRandom.nextInt() ^ 0xfffff148);
            final int[] errorChars = new int["".length()];
            final StringCursor errorCursor = new StringCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                final int ch = errorCursor.next();
                final CharacterHandler handler = CharacterHandler.forChar(ch);
                errorChars[errorLength] = handler.charFor(errorKey + errorKey + errorKey + errorLength + handler.codeOf(ch));
                errorLength++;
            }
            Log.d(this.logTag, new String(errorChars, 0, errorLength) + ex.getMessage());
        }
    }

    /**
     * Removes any pending run of inactivityRunnable before posting, so repeated calls keep at most
     * one post and push its deadline later. A timeout of 0 or less only cancels.
     */
    public void resetInactivityTimer() {
        this.inactivityHandler.removeCallbacks(this.inactivityRunnable);
        final AppLister displayConfig = this.displayConfig;
        // The on/off test uses the raw inactivityTimeout setting, while the delay itself comes
        // from getIntervalMillis.
        if (displayConfig.settings.inactivityTimeout > 0) {
            this.inactivityHandler.postDelayed(this.inactivityRunnable, displayConfig.getIntervalMillis());
        }
    }

    public void stopInactivityTimer() {
        // Cancels without reposting; onStop calls it.
        this.inactivityHandler.removeCallbacks(this.inactivityRunnable);
    }

    /**
     * Collects Wi-Fi state, network state, supplicant state, BSSID, SSID, IP, MAC, access point
     * MAC and RSSI, and stores each in batteryInfo. Most details follow one pattern on wifiDetail:
     * reset it, set it to the unavailable text, then replace that with a real value when one
     * exists. The method ends by refreshing the signal view and rebuilding the Wi-Fi list.
     */
    private void refreshWifiInfo() {
        // Prefix built once and reused by both BSSID failure logs below.
        final String bssidErrorPrefix = TextCodec.decode("", (short) (ShiftRegisterRandom.nextInt() ^ 0xffff8548));
        // Service names are built at run time, and the services returned are cast to WifiManager
        // and ConnectivityManager.
        final WifiManager wifiManager = (WifiManager) this.getSystemService(AppHelper.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffff9696)));
        final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        final short connectivityKey = (short) (ShiftRegisterRandom.nextInt() ^ 0xffffc7dc);
        final int[] connectivityChars = new int["".length()];
        final StringCursor connectivityCursor = new StringCursor("");
        int connectivityLength = 0;
        while (connectivityCursor.hasNext()) {
            final int ch = connectivityCursor.next();
            final CharacterHandler handler = CharacterHandler.forChar(ch);
            connectivityChars[connectivityLength] = handler.charFor(connectivityKey + connectivityKey + connectivityKey + connectivityLength + handler.codeOf(ch));
            connectivityLength++;
        }
        // getActiveNetworkInfo returns null when no network is active; the null check comes
        // further down.
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.getSystemService(new String(connectivityChars, 0, connectivityLength))).getActiveNetworkInfo();
        try {
            // States 0 to 3 map to disabling, disabled, enabling and enabled; any other value maps
            // to unknown.
            switch (wifiManager.getWifiState()) {
                case 0:
                    this.wifiDetail = this.getString(R.string.wifi_state_disabling);
                    break;
                case 1:
                    this.wifiDetail = this.getString(R.string.wifi_state_disabled);
                    break;
                case 2:
                    this.wifiDetail = this.getString(R.string.wifi_state_enabling);
                    break;
                case 3:
                    this.wifiDetail = this.getString(R.string.wifi_state_enabled);
                    break;
                default:
                    this.wifiDetail = this.getString(R.string.wifi_state_unknown);
                    break;
            }
        }
        catch (Exception ex) {
            final short errorKey = (short) (SeedGenerator.nextInt() ^ 0xffffb395);
            final int[] errorChars = new int["".length()];
            final StringCursor errorCursor = new StringCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                final int ch = errorCursor.next();
                final CharacterHandler handler = CharacterHandler.forChar(ch);
                final int code = handler.codeOf(ch);
                final short[] keys = ConstantTable.table;
                errorChars[errorLength] = handler.charFor(code - (keys[errorLength % keys.length] ^ errorKey + errorLength));
                errorLength++;
            }
            Log.d(this.logTag, new String(errorChars, 0, errorLength) + ex.toString());
        }
        this.batteryInfo.setWifiState(this.wifiDetail);
        // Cleared between details so that no detail starts with the previous detail's text.
        this.wifiDetail = "";
        try {
            this.wifiDetail = this.getString(R.string.wifi_value_unavailable);
            // With no active network, or a null state, the unavailable text is stored. Otherwise
            // describeNetworkState receives that text as its third argument, and its result
            // replaces it.
            if (activeNetworkInfo != null) {
                final NetworkInfo.State state = activeNetworkInfo.getState();
                if (state != null) {
                    this.wifiDetail = this.batteryInfo.describeNetworkState(this, state, this.wifiDetail);
                }
            }
        }
        catch (Exception ex) {
            final short errorKey = (short) (ShiftRegisterRandom.nextInt() ^ 0xffff9b83);
            final short errorOffset = (short) (ShiftRegisterRandom.nextInt() ^ 0xffffb63f);
            final int[] errorChars = new int["".length()];
            final StringCursor errorCursor = new StringCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                final int ch = errorCursor.next();
                final CharacterHandler handler = CharacterHandler.forChar(ch);
                errorChars[errorLength] = handler.charFor(handler.codeOf(ch) - (errorKey + errorLength) - errorOffset);
                errorLength++;
            }
            Log.d(this.logTag, new String(errorChars, 0, errorLength) + ex.toString());
        }
        this.batteryInfo.setWifiNetwork(this.wifiDetail);
        this.wifiDetail = "";
        try {
            this.wifiDetail = this.getString(R.string.wifi_value_unavailable);
            // Same pattern for the supplicant state. A null connectionInfo throws here and is
            // caught, which leaves the unavailable text.
            final SupplicantState supplicantState = connectionInfo.getSupplicantState();
            if (supplicantState != null) {
                this.wifiDetail = this.batteryInfo.describeSupplicantState(this, supplicantState, this.wifiDetail);
            }
        }
        catch (Exception ex) {
            Log.d(this.logTag, TextDecoder.decodeMasked("", (short) (SeedSource.nextInt() ^ 0x610b), (short) (SeedSource.nextInt() ^ 0x574b)) + ex.toString());
        }
        this.batteryInfo.setSupplicantState(this.wifiDetail);
        this.wifiDetail = "";
        try {
            this.wifiDetail = this.getString(R.string.wifi_value_unavailable);
            // A null or zero-length BSSID keeps the unavailable text.
            final String bssid = connectionInfo.getBSSID();
            if (bssid != null && bssid.length() > 0) {
                this.wifiDetail = bssid;
            }
        }
        catch (Exception ex) {
            Log.d(this.logTag, bssidErrorPrefix + ex.toString());
        }
        this.batteryInfo.setBssid(this.wifiDetail);
        this.wifiDetail = "";
        try {
            this.wifiDetail = this.getString(R.string.wifi_value_unavailable);
            // SSID follows the BSSID rule: null or zero length keeps the unavailable text.
            final String ssid = connectionInfo.getSSID();
            if (ssid != null && ssid.length() > 0) {
                this.wifiDetail = ssid;
            }
        }
        catch (Exception ex) {
            Log.d(this.logTag, StringDecoder.decodeShifted("", (short) (RandomSource.nextInt() ^ 0xffff9e1c)) + ex.toString());
        }
        this.batteryInfo.setWifiSsid(this.wifiDetail);
        this.wifiDetail = "";
        try {
            // getIpAddress returns an int. For 0x04030201, ipBytes holds 4, 3, 2, 1, and the
            // format receives them as 1, 2, 3, 4.
            final int ipAddress = connectionInfo.getIpAddress();
            final byte[] ipBytes = new byte[]{(byte) (ipAddress >>> 24 & 0xff), (byte) (ipAddress >>> 16 & 0xff), (byte) (ipAddress >>> 8 & 0xff), (byte) (ipAddress & 0xff)};
            // An exception anywhere in this block leaves wifiDetail as the empty string from the
            // reset above, without the unavailable text.
            final String ipFormat = CryptoUtil.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x3311), (short) (MersenneTwister.nextInt() ^ 0x656a));
            // The address is stored little-endian, so the lowest byte comes first
            this.wifiDetail = String.format(ipFormat, ipBytes[3] & 0xff, ipBytes[2] & 0xff, ipBytes[1] & 0xff, ipBytes[0] & 0xff);
        }
        catch (Exception ex) {
            Log.d(this.logTag, MessageDecoder.decode("", (short) (SeedGenerator.nextInt() ^ 0xffffbf09)) + ex.toString());
        }
        this.batteryInfo.setWifiIpAddress(this.wifiDetail);
        this.wifiDetail = "";
        try {
            // The MAC is stored inside the try, so if getWifiMacAddress throws, setWifiMacAddress
            // is skipped and the store keeps its earlier MAC.
            final String macAddress = this.wifiDetail = this.appState.getWifiMacAddress();
            this.batteryInfo.setWifiMacAddress(macAddress);
        }
        catch (Exception ex) {
            Log.d(this.logTag, CryptoUtil.decodeReversed("", (short) (RandomSource2.nextInt() ^ 0xffff877f), (short) (RandomSource2.nextInt() ^ 0xffffd702)) + ex.toString());
        }
        this.wifiDetail = "";
        try {
            // The BSSID is read again for the access point MAC. Unlike the BSSID row, a missing
            // value here stores an empty string, not the unavailable text.
            final String bssid = connectionInfo.getBSSID();
            if (bssid != null && bssid.length() > 0) {
                this.wifiDetail = bssid;
            }
        }
        catch (Exception ex) {
            Log.d(this.logTag, bssidErrorPrefix + ex.toString());
        }
        this.batteryInfo.setWifiApMacAddress(this.wifiDetail);
        // RSSI is stored twice, as text for the list row and as an int for the signal view. Both
        // reads sit outside any try.
        this.batteryInfo.setWifiSignalStrength(String.valueOf(connectionInfo.getRssi()));
        this.batteryInfo.setSignalLevel(connectionInfo.getRssi());
        // Redraws come last, after every setter, as in updateBatteryInfo.
        this.wifiStatusView.refresh();
        this.updateWifiList();
    }

    /**
     * Rebuilds the eight battery rows from the store in a fixed order. Each row is a label string
     * followed by the stored value; the level, temperature, voltage and health percentage rows
     * also get their unit suffix.
     */
    private void updateBatteryList() {
        this.batteryItems.clear();
        this.batteryItems.add(this.getString(R.string.quick_view_battery_level) + this.batteryInfo.getBatteryLevel() + SingleQuickViewActivitySmallDisplay.percentUnit);
        this.batteryItems.add(this.getString(R.string.quick_view_battery_health) + this.batteryInfo.getBatteryHealth());
        this.batteryItems.add(this.getString(R.string.quick_view_battery_status) + this.batteryInfo.getBatteryStatus());
        this.batteryItems.add(this.getString(R.string.quick_view_battery_temp) + this.batteryInfo.getBatteryTemperature() + SingleQuickViewActivitySmallDisplay.tempUnit);
        this.batteryItems.add(this.getString(R.string.quick_view_battery_volts) + this.batteryInfo.getBatteryVoltage() + SingleQuickViewActivitySmallDisplay.voltUnit);
        this.batteryItems.add(this.getString(R.string.quick_view_battery_tech) + this.batteryInfo.getBatteryTechnology());
        this.batteryItems.add(this.getString(R.string.quick_view_battery_power) + this.batteryInfo.getBatteryPower());
        // The last row depends on the info type recorded by updateBatteryInfo: the health
        // percentage with a percent suffix, or the cycle count with no suffix.
        if (this.batteryInfo.getBatteryInfoType() == EhsApplication.TYPE_HEALTH_PERCENTAGE) {
            this.batteryItems.add(this.getString(R.string.quick_view_battery_healthpercentage) + this.batteryInfo.getBatteryHealthPercentage() + SingleQuickViewActivitySmallDisplay.percentUnit);
        }
        else {
            this.batteryItems.add(this.getString(R.string.quick_view_battery_cycle) + this.batteryInfo.getBatteryCycleCount());
        }
        // The same list object is handed to the adapter on every rebuild.
        this.batteryAdapter.setItems(this.batteryItems);
    }

    /**
     * Builds three to seven Wi-Fi rows. State, network and signal are always present; SSID, IP,
     * MAC and access point MAC are optional.
     */
    private void updateWifiList() {
        this.wifiItems.clear();
        this.wifiItems.add(this.getString(R.string.quick_view_wifi_state) + this.batteryInfo.getWifiState());
        this.wifiItems.add(this.getString(R.string.quick_view_wifi_network) + this.batteryInfo.getWifiNetwork());
        // The condition reduces to stopping OR the show flag. While the application reports
        // stopping, every optional row is shown whatever the settings say; otherwise showSsid
        // decides. The next three checks follow the same rule with their own flags.
        if (this.appState.getStopping() || (!this.appState.getStopping() && this.displayConfig.settings.showSsid)) {
            this.wifiItems.add(this.getString(R.string.quick_view_wifi_ssid) + this.batteryInfo.getWifiSsid());
        }
        if (this.appState.getStopping() || (!this.appState.getStopping() && this.displayConfig.settings.showIpAddress)) {
            this.wifiItems.add(this.getString(R.string.quick_view_wifi_ip) + this.batteryInfo.getWifiIpAddress());
        }
        if (this.appState.getStopping() || (!this.appState.getStopping() && this.displayConfig.settings.showMacAddress)) {
            this.wifiItems.add(this.getString(R.string.quick_view_wifi_mac) + this.batteryInfo.getWifiMacAddress());
        }
        if (this.appState.getStopping() || (!this.appState.getStopping() && this.displayConfig.settings.showApMacAddress)) {
            this.wifiItems.add(this.getString(R.string.quick_view_wifi_apmac) + this.batteryInfo.getWifiApMacAddress());
        }
        // The signal row uses the RSSI text stored by refreshWifiInfo, followed by signalUnit.
        this.wifiItems.add(this.getString(R.string.quick_view_wifi_signal) + this.batteryInfo.getWifiSignalStrength() + SingleQuickViewActivitySmallDisplay.signalUnit);
        this.wifiAdapter.setItems(this.wifiItems);
    }
}
