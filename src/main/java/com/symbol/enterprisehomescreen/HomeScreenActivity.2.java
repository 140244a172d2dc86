package com.symbol.enterprisehomescreen;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.enterprise.feedback.KeyedAppStatesReporter;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import common.AlternateRandomSource;
import app.support.AppHelper;
import app.support.AppLister;
import app.support.CharacterHandler;
import app.support.ConstKeyV;
import app.support.CryptoUtil;
import app.support.DeviceInfo;
import app.support.EhsApplication;
import app.support.IntegrityChecker;
import common.KeyProvider;
import app.support.MersenneTwister;
import app.support.ObservableNotifier;
import app.support.QueueDrainTask;
import app.support.RandomSource;
import app.support.SeedGenerator;
import app.support.SeededRandom;
import app.support.ShiftRegisterRandom;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.SyncEvents;
import app.support.TitleBarIconManager;
import app.support.WarmupTask;
import app.support.ZdmClient;
import app.support.ZipCrcChecker;

public class HomeScreenActivity extends Activity implements Observer {
    public String logTag = StringDecoder.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0x5157), (short) (MersenneTwister.nextInt() ^ 0xfec));
    public Thread workerThread;
    public WarmupTask controller;
    public Runnable refreshTask;
    public ArrayList<Integer> hiddenIds;
    public AppLister config;
    public List<ApplicationInfo> installedApps;
    public int layoutMode;
    public EhsApplication appManager;
    public DisplayMetrics displayMetrics = null;
    public boolean bootCompleted;
    public QueueDrainTask deviceInfo;
    public TitleBarIconManager deviceState;
    public Toolbar toolbar;
    public NestedScrollView scrollView;
    public String lastError;
    public String configKey;
    public String configValue;
    public static int highDensityMode;
    public static float densityScale;
    public static int defaultLayoutMode;
    public static int SYSTEM_MAX_BITMAP_SIZE;
    public static boolean GMS_IMAGE;
    public static KeyedAppStatesReporter appStatesReporter;
    public static String hiddenPrefix;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // literals are stored encoded and rebuilt one code point at a time
        short labelKey = (short) (MersenneTwister.nextInt() ^ 0x25e3);
        int[] labelCodes = new int["".length()];
        StringCursor labelCursor = new StringCursor("");
        int labelLength = 0;
        while (labelCursor.hasNext()) {
            int codePoint = labelCursor.next();
            CharacterHandler handler = CharacterHandler.of(codePoint);
            labelCodes[labelLength] = handler.encode(handler.decode(codePoint) - (labelKey + labelLength));
            labelLength++;
        }
        final String logLabel = new String(labelCodes, 0, labelLength);
        super.onCreate(savedInstanceState);

        short startKey = (short) (ConstKeyV.getConstant() ^ 0xffffb067);
        int[] startCodes = new int["".length()];
        StringCursor startCursor = new StringCursor("");
        int startLength = 0;
        while (startCursor.hasNext()) {
            int codePoint = startCursor.next();
            CharacterHandler handler = CharacterHandler.of(codePoint);
            startCodes[startLength] = handler.encode(startKey + startKey + startKey + startLength + handler.decode(codePoint));
            startLength++;
        }
        Log.d(logTag, new String(startCodes, 0, startLength));

        if (!isTrustedDevice(getApplicationContext())) {

            Log.d(logTag, AppHelper.decodeStringWithKey("", (short)(SeedGenerator.getSeedInt() ^ 0xffffe55f)));

            this.finish();
            System.exit(0);
        }else {
            short key = (short) (MersenneTwister.nextInt() ^ 0x583a);
            short offset = (short) (MersenneTwister.nextInt() ^ 0x7d57);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.of(codePoint);
                codes[length] = handler.encode(handler.decode(codePoint) - (key + length) - offset);
                length++;
            }
            Log.d(logTag, new String(codes, 0, length));
        }
        lastError = getString(R.string.ehs_version_label_log);

        appManager = ((EhsApplication) getApplication());

        deviceState = TitleBarIconManager.getInstance();

        logTag = logTag + EhsApplication.adbStatusKey;

        SYSTEM_MAX_BITMAP_SIZE = DeviceInfo.getMaxTextureSize();

        registerReceivers();

        config = new AppLister(this);

        if (appManager.isPrimaryUser() && !EhsApplication.locked) {

            appManager.saveStatus(false);

            short key = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffff2df);
            short offset = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffc25f);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.of(codePoint);
                codes[length] = handler.encode(key + length + handler.decode(codePoint) + offset);
                length++;
            }
            Log.d(logTag, new String(codes, 0, length));

            appManager.logMessage(IntegrityChecker.decodeTextTable("", (short)(RandomSource.nextSeed() ^ 0x6e6f)));

        }

        SyncEvents.registerObserver(getApplicationContext());

        if(Build.MANUFACTURER.contains(configKey) && Build.MANUFACTURER. contains(configValue)){

            short propertyKey = (short) (AlternateRandomSource.nextInt() ^ 0xffffd028);
            short propertyStep = (short) (AlternateRandomSource.nextInt() ^ 0xffffc175);
            int[] propertyCodes = new int["".length()];
            StringCursor propertyCursor = new StringCursor("");
            int propertyLength = 0;
            while (propertyCursor.hasNext()) {
                int codePoint = propertyCursor.next();
                CharacterHandler handler = CharacterHandler.of(codePoint);
                propertyCodes[propertyLength] = handler.encode(handler.decode(codePoint) - (propertyLength * propertyStep ^ propertyKey));
                propertyLength++;
            }
            String propertyValue = appManager.invokeStaticString(new String(propertyCodes, 0, propertyLength));

            short expectedKey = (short) (SeededRandom.nextInt() ^ 0xffffcf75);
            int[] expectedCodes = new int["".length()];
            StringCursor expectedCursor = new StringCursor("");
            int expectedLength = 0;
            while (expectedCursor.hasNext()) {
                int codePoint = expectedCursor.next();
                CharacterHandler handler = CharacterHandler.of(codePoint);
                expectedCodes[expectedLength] = handler.encode(handler.decode(codePoint) - (expectedKey + expectedKey + expectedLength));
                expectedLength++;
            }
            String expectedValue = new String(expectedCodes, 0, expectedLength);

            if(!propertyValue.equalsIgnoreCase(expectedValue) &&
                    !appManager.invokeStaticString(StringDecoder.decodeAlternate("", (short)(SeedGenerator.getSeedInt() ^ 0xffffa53b), (short)(SeedGenerator.getSeedInt() ^ 0xffffa828))).equalsIgnoreCase(expectedValue)){

                GMS_IMAGE = false;

                Log.d(logTag, CryptoUtil.decodeStringWithKey("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffbbd5), (short)(ShiftRegisterRandom.computeSeed() ^ 0xfffff69e)));

            }else{

                GMS_IMAGE = true;

                short key = (short) (SeededRandom.nextInt() ^ 0xffffc8e3);
                short offset = (short) (SeededRandom.nextInt() ^ 0xffffcb4b);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharacterHandler handler = CharacterHandler.of(codePoint);
                    codes[length] = handler.encode(key + length + handler.decode(codePoint) - offset);
                    length++;
                }
                Log.d(logTag, new String(codes, 0, length));
            }
        }

        if(GMS_IMAGE) {

            short key = (short) (ConstKeyV.getConstant() ^ 0xffffe3e0);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.of(codePoint);
                codes[length] = handler.encode((key ^ length) + handler.decode(codePoint));
                length++;
            }
            appManager.currentUser = new String(codes, 0, length);

        }else {

            short key = (short) (SeededRandom.nextInt() ^ 0xffffb4b8);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.of(codePoint);
                codes[length] = handler.encode(key + key + length + handler.decode(codePoint));
                length++;
            }
            appManager.currentUser = new String(codes, 0, length);

        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.main);

        ZdmClient zdmClient = ZdmClient.getInstance();

        if(!zdmClient.isServiceAvailable(getApplicationContext()))
                startLoading();

        try {

            if (!bootCompleted) {

                if (appManager.queryEnabledViaReflection()) {

                    bootCompleted = true;

                    Log.d(logTag, ZipCrcChecker.decodeSubShift("", (short)(SeededRandom.nextInt() ^ 0xffffa44a), (short)(SeededRandom.nextInt() ^ 0xffff980a)));

                } else {

                    Log.d(logTag, ZipCrcChecker.decodeXorShift("", (short)(MersenneTwister.nextInt() ^ 0x692c), (short)((MersenneTwister.nextInt() ^ 0x5cee))));

                    (controller = new WarmupTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    ObservableNotifier.getInstance().addObserver(this);

                    Log.d(logTag, IntegrityChecker.decodeText("", (short)(KeyProvider.getKey() ^ 0xd94)));

                    Log.d(logTag, IntegrityChecker.decodeTextReverse("", (short)(ConstKeyV.getConstant() ^ 0xffffa8c8)));

                    launchWaitingActivity();

                }
            }

            if (bootCompleted) {

                if (!EhsApplication.blockEnabled) {

                    appManager.logMessage(getString(R.string.boot_completed));

                    EhsApplication.blockEnabled = true;
                }

                if(!zdmClient.isServiceAvailable(getApplicationContext()))
                    appManager.runBackgroundCheck();

                if (appManager.getFileWatcher() == null) {

                    short key = (short) (RandomSource.nextSeed() ^ 0x520e);
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharacterHandler handler = CharacterHandler.of(codePoint);
                        codes[length] = handler.encode(handler.decode(codePoint) - (key + key + key + length));
                        length++;
                    }
                    Log.d(logTag, new String(codes, 0, length));
                    appManager.startObserving();
                }

            } else {

                appManager.logMessage(getString(R.string.no_boot_completed));

                Log.d(logTag, AppHelper.decodeString("", (short)(KeyProvider.getKey() ^ 0x70ed)));

            }
        } catch (Exception e) {

            Log.d(logTag, CryptoUtil.decodeMessage("", (short)(AlternateRandomSource.nextInt() ^ 0xffffbdc4))  + e.getMessage());
        }

        appManager.resetState();

        if (bootCompleted) {

            if (EhsApplication.appVersion.length() == 0) {

                try {

                    EhsApplication.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

                    Log.d(logTag, logLabel + lastError + EhsApplication.appVersion);

                } catch (PackageManager.NameNotFoundException e) {

                    Log.d(logTag, logLabel + lastError + e.getMessage());
                }

            }

            if (!SyncEvents.enabled && SyncEvents.cachedFlag) {

                SyncEvents.reportEvent(getApplicationContext(),  EhsApplication.appVersion, SyncEvents.tertiaryKey, SyncEvents.pickKey(config.settings.keyFlag));

                SyncEvents.enabled = true;
            }
        }

        String threadTag = AppHelper.decodeStringWithKey("", (short)(SeededRandom.nextInt() ^ 0xffffa1b7));
        short messageKey = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff9e96);
        short messageOffset = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff8475);
        int[] messageCodes = new int["".length()];
        StringCursor messageCursor = new StringCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int codePoint = messageCursor.next();
            CharacterHandler handler = CharacterHandler.of(codePoint);
            messageCodes[messageLength] = handler.encode(handler.decode(codePoint) - (messageKey + messageLength) - messageOffset);
            messageLength++;
        }
        String threadMessage = new String(messageCodes, 0, messageLength);

        try {
            Log.d(threadTag, threadMessage);

            workerThread = new Thread(refreshTask);

            workerThread.start();

        } catch (Exception e) {

            Log.d(logTag,ZipCrcChecker.decodeAddShift("", (short)(SeedGenerator.getSeedInt() ^ 0xffff9c6e), (short)(SeedGenerator.getSeedInt() ^ 0xffffc339)) + e.getMessage());
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        scrollView = findViewById( R.id.topmost_layout );

        displayMetrics = getResources().getDisplayMetrics();

        try {
            if (displayMetrics.density > densityScale) {

                    layoutMode = highDensityMode;

            }else {
                layoutMode = defaultLayoutMode;
            }

            DeviceInfo.setDensity(displayMetrics.density);

            DeviceInfo.setHeight(displayMetrics.heightPixels);

            DeviceInfo.setWidth(displayMetrics.widthPixels);

        } catch (Exception e) {

            Log.d(logTag, IntegrityChecker.decodeTextTable("", (short)(AlternateRandomSource.nextInt() ^ 0xffff8818)) + e.getMessage());
        }

        registerStorageReceiver();

        if(appStatesReporter == null)
            appStatesReporter = KeyedAppStatesReporter.create(getApplicationContext());
    }

    @Override
    public void onStart() {

        super.onStart();

        Log.d(logTag, IntegrityChecker.decodeText("", (short)(RandomSource.nextSeed() ^ 0x2bcf)));

        if (DeviceInfo.hasSmallScreenFeature()) {
            if (toolbar.getMenu().findItem(R.id.tools_menu) == null) {

                toolbar.inflateMenu(R.menu.main_options_menu);

                removeExtraMenuItems();

            }
        }

        if (DeviceInfo.hasSmallScreenFeature()) {

            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);

                }
            });
        }
    }

    private void removeExtraMenuItems() {

        if (DeviceInfo.hasSmallScreenFeature()) {

            toolbar.getMenu().removeItem(R.id.single_view);

            toolbar.getMenu().removeItem(R.id.wireless_info_menu);

            toolbar.getMenu().removeItem(R.id.battery_info_menu);

            toolbar.getMenu().removeItem(R.id.icon_settings_menu);

            toolbar.getMenu().removeItem(R.id.prefs_menu);

        }
    }
}
