package com.symbol.enterprisehomescreen;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import java.io.File;
import java.util.Observer;
import app.support.ActivityUpdateRunnable;
import app.support.AppLister;
import app.support.CharacterHandler;
import app.support.ConstKeyV;
import app.support.ConstantTable;
import app.support.CryptoUtil;
import app.support.DeviceInfo;
import app.support.EhsApplication;
import app.support.IntegrityChecker;
import app.support.KeyProviderA;
import support.KeyedStringDecoder;
import app.support.MersenneTwister;
import app.support.RandomSource;
import app.support.RandomSource2;
import app.support.ReflectionHelper;
import app.support.SeedGenerator;
import app.support.SeededRandom;
import app.support.ShiftRegisterRandom;
import support.SingleKeyDecoder;
import app.support.StringCursor;
import app.support.StringDecoder;

@SuppressWarnings("All")
public class HomeScreenActivity extends Activity implements Observer {

    public static float scaleFactor;
    public static int cellPaddingVertical;
    public AppLister config;
    public String logTag = StringDecoder.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0x5157),
            (short) (MersenneTwister.nextInt() ^ 0x0FEC));
    public Toolbar toolbar;
    public NestedScrollView scrollView;
    public EhsApplication appManager;
    public Runnable refreshTask;
    public ModifyKioskModeReceiver kioskModeReceiver;
    public boolean receiverRegistered = false;
    public String gmsPackage;

    private void applyConfig() {
        synchronized (this) {
            config = new AppLister(this);
            Log.d(logTag, CryptoUtil.decodeStringWithKey(
                    "",
                    (short) (SeedGenerator.getSeedInt() ^ 0xFFFFB9AC),
                    (short) (SeedGenerator.getSeedInt() ^ 0xFFFF98BF)
            ));

            appManager.setFlagEnabled(config.settings.flagEnabled);
            appManager.setCachedValue(config.settings.cachedValue);
            appManager.setStatusMessage(config.currentText2);
            appManager.setCounter(config.currentName);
            appManager.setLimit(Integer.toString(config.settings.limit));
            appManager.setTimeout(config.settings.timeout);

            if (EhsApplication.isRebooting) {
                appManager.cancelTimer();
                Log.d(logTag, StringDecoder.decodeOffset(
                        "", (short) (ConstKeyV.nextValue() ^ 0xFFFF9E38),
                        (short) (ConstKeyV.nextValue() ^ 0xFFFFAEE1)
                ));
                EhsApplication.flagActive = false;
                EhsApplication.dirty = false;
                EhsApplication.isRebooting = false;
            }

            appManager.setMinLimit(config.settings.minLimit);
            appManager.setMaxLimit(config.settings.maxLimit);

            loadWallpaper();

            try {
                View decorView = getWindow().findViewById(android.R.id.title);
                if (decorView != null) {
                    ViewParent parent = decorView.getParent();
                    if (parent != null && parent instanceof View) {
                        View titleBar = (View) parent;
                        try {
                            titleBar.setBackgroundColor(config.settings.backgroundColor);
                        } catch (Exception e) {
                            Log.d(logTag, e.toString());
                        }
                    }
                }
            } catch (Exception e) {
                Log.d(logTag, e.toString());
            }

            boolean showActionBar = config.settings.toolbarVisible;
            boolean configFileExists = hasConfigFile();
            applyToolbarLayout(showActionBar, configFileExists);

            appManager.setMenuVisible(config.settings.menuVisible);
            appManager.setKioskMode(config.settings.kioskMode);
            appManager.applyOrientation(this, config.settings.orientation);
            appManager.setEnabled(config.settings.enabled);
            appManager.setMxBound(true);
            appManager.setAllowedPackages(config.allowedUrlsList);
            appManager.setBlockedPackages(config.blockedUrls);
            appManager.syncPolicies();
            appManager.requestOverlayPermission();

            try {
                if (EhsApplication.debugBuild && appManager.getStopping()) {
                    Log.d(logTag,
                            ReflectionHelper.decodeStringB("",
                                    (short) (RandomSource.nextSeed() ^ 0x0500)));
                } else {
                    appManager.setNotifyEnabled(config.settings.adbEnabled);
                    appManager.applyAdbState(config.settings.adbEnabled);
                    appManager.setGateEnabled(config.settings.gateEnabled);
                    appManager.postAction(config.settings.gateEnabled);
                }
                appManager.setMonitorEnabled(config.settings.monitorEnabled);
                appManager.postAdbChange(config.settings.monitorEnabled);
            } catch (Exception e) {
                // decode the log prefix character by character
                short key = (short) (SeedGenerator.getSeedInt() ^ 0xFFFF96FE);
                int[] codePoints = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                    codePoints[index] = handler.fromValue(key + key + index + handler.toValue(codePoint));
                    index++;
                }
                Log.d(logTag, new String(codePoints, 0, index) + e.getMessage());
            }

            if (!appManager.getStopping()) {
                if (appManager.isPrimaryUser()) {
                    if (!config.excludedKeys.contains(appManager.getString(R.string.admin_login))) {
                        config.excludedKeys.add(appManager.getString(R.string.admin_login));
                    }
                    if (!config.descriptions.contains(KeyedStringDecoder.decode(
                            "",
                            (short) (KeyProviderA.nextValue() ^ 0x5FF1),
                            (short) (KeyProviderA.nextValue() ^ 0x7E3F)))) {
                        short key = (short) (KeyProviderA.nextValue() ^ 0x77B3);
                        short step = (short) (KeyProviderA.nextValue() ^ 0x14A5);
                        int[] codePoints = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                            codePoints[index] = handler.fromValue(((index * step) ^ key) + handler.toValue(codePoint));
                            index++;
                        }
                        config.descriptions.add(new String(codePoints, 0, index));
                    }

                }
            } else {
                config.excludedKeys.add(appManager.getString(R.string.admin_logout));
                config.descriptions.add(IntegrityChecker.decodeText(
                        "", (short) (RandomSource2.nextInt() ^ 0xFFFFFBE5)
                ));
                config.excludedKeys.add(appManager.getString(R.string.admin_change_passwd));
                config.descriptions.add(IntegrityChecker.decodeTextReverse(
                        "", (short) (SeededRandom.nextInt() ^ 0xFFFFF6F1)
                ));
                if (!DeviceInfo.hasSmallScreenFeature()) {
                    config.excludedKeys.add(appManager.getString(R.string.export_config));
                    short key = (short) (ConstKeyV.nextValue() ^ 0xFFFFBA22);
                    int[] codePoints = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                        codePoints[index] = handler.fromValue(handler.toValue(codePoint) - (key + key + key + index));
                        index++;
                    }
                    config.descriptions.add(new String(codePoints, 0, index));
                }
            }

            if (config.settings != null) {
                synchronized (this) {
                    if (config.settings.screenBlanking) {
                        short key = (short) (RandomSource2.nextInt() ^ 0xFFFFA5EF);
                        int[] codePoints = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                            codePoints[index] = handler.fromValue(handler.toValue(codePoint) - (key + index));
                            index++;
                        }
                        Log.d(logTag, new String(codePoints, 0, index));

                        if (!isServiceRunning(ScreenBlankingService.class)) {
                            Log.d(logTag,
                                    CryptoUtil.decodeStringShifted(
                                            "",
                                            (short) (ShiftRegisterRandom.computeSeed() ^ 0xFFFF91FD)
                                    ));
                            startBlankingService();
                        } else {
                            short messageKey = (short) (ShiftRegisterRandom.computeSeed() ^ 0xFFFF8B56);
                            int[] messageCodePoints = new int["".length()];
                            StringCursor messageCursor = new StringCursor("");
                            int messageIndex = 0;
                            while (messageCursor.hasNext()) {
                                int codePoint = messageCursor.next();
                                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                                int value = handler.toValue(codePoint);
                                short[] mask = ConstantTable.keys;
                                messageCodePoints[messageIndex] = handler.fromValue(
                                        value - (mask[messageIndex % mask.length] ^ (messageKey + messageIndex)));
                                messageIndex++;
                            }
                            Log.d(logTag, new String(messageCodePoints, 0, messageIndex));
                            ScreenBlankingService sl = ScreenBlankingService.getInstance();
                            if (sl != null) {
                                sl.updateScreenBlankingAttribute(
                                        config.settings.blankingMessage,
                                        config.settings.blankingTitle);
                            }
                        }
                    } else if (!config.settings.screenBlanking) {
                        stopScreenBlanking();
                    }
                }
            }
            runOnUiThread(new ActivityUpdateRunnable(this));
        }
    }

    private void applyToolbarLayout(boolean showActionBar, boolean configFileExists) {
        View toolBarIncludeLayout = findViewById(R.id.toolBarInclude);
        ViewGroup.MarginLayoutParams toolBarLayoutParams =
                (ViewGroup.MarginLayoutParams) toolBarIncludeLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams scrollViewMarginLayoutParams =
                (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
        LinearLayout innerScrollLayout =
                findViewById(R.id.innerScrollLayout);

        Resources resources = getResources();

        // resource name, type and package are decoded before the lookup
        short nameKey = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFF0D0);
        int[] nameCodePoints = new int["".length()];
        StringCursor nameCursor = new StringCursor("");
        int nameIndex = 0;
        while (nameCursor.hasNext()) {
            int codePoint = nameCursor.next();
            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
            nameCodePoints[nameIndex] = handler.fromValue(nameKey + nameKey + nameKey + nameIndex + handler.toValue(codePoint));
            nameIndex++;
        }
        String resourceName = new String(nameCodePoints, 0, nameIndex);
        String resourceType = SingleKeyDecoder.decode("", (short) (ConstKeyV.nextValue() ^ 0xFFFFCF1B));
        short packageKey = (short) (MersenneTwister.nextInt() ^ 0x7C5D);
        short packageOffset = (short) (MersenneTwister.nextInt() ^ 0x048B);
        int[] packageCodePoints = new int["".length()];
        StringCursor packageCursor = new StringCursor("");
        int packageIndex = 0;
        while (packageCursor.hasNext()) {
            int codePoint = packageCursor.next();
            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
            packageCodePoints[packageIndex] = handler.fromValue(handler.toValue(codePoint) - (packageKey + packageIndex) - packageOffset);
            packageIndex++;
        }
        int resourceId = resources.getIdentifier(
                resourceName,
                resourceType,
                new String(packageCodePoints, 0, packageIndex));

        int configSpace = resources.getDimensionPixelSize(resourceId);

        if (!configFileExists && !showActionBar) {
            short key = (short) (ConstKeyV.nextValue() ^ 0xFFFF9980);
            short offset = (short) (ConstKeyV.nextValue() ^ 0xFFFFF311);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                codePoints[index] = handler.fromValue(key + index + handler.toValue(codePoint) + offset);
                index++;
            }
            Log.d(logTag, new String(codePoints, 0, index));

            if (!DeviceInfo.hasSmallScreenFeature()) {
                scrollView.setFitsSystemWindows(false);
                clearScrollMargins(toolBarLayoutParams);
                scrollViewMarginLayoutParams.setMargins(0,
                        (int) getResources().getDimension(R.dimen.actionBarSize),
                        0, 0);
                innerScrollLayout.setPadding(0, 0, 0, 0);
            }
        } else if (!configFileExists && showActionBar) {
            short key = (short) (MersenneTwister.nextInt() ^ 0x2EF6);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                int value = handler.toValue(codePoint);
                short[] mask = ConstantTable.keys;
                codePoints[index] = handler.fromValue((mask[index % mask.length] ^ (key + key + index)) + value);
                index++;
            }
            Log.d(logTag, new String(codePoints, 0, index));

            if (!DeviceInfo.hasSmallScreenFeature()) {
                scrollView.setFitsSystemWindows(false);
                clearScrollMargins(toolBarLayoutParams);
                scrollViewMarginLayoutParams.setMargins(
                        0,
                        (int) getResources().getDimension(R.dimen.actionBarSize),
                        0, 0);
                innerScrollLayout.setPadding(
                        0, 30, 0, 0);
            }
        } else if (configFileExists && !showActionBar) {
            Log.d(logTag, StringDecoder.decodeKeyed(
                    "", (short) (ShiftRegisterRandom.computeSeed() ^ 0xFFFFB8F0),
                    (short) (ShiftRegisterRandom.computeSeed() ^ 0xFFFFD693)
            ));

            if (!DeviceInfo.hasSmallScreenFeature()) {
                scrollView.setFitsSystemWindows(!DeviceInfo.hasSmallScreenFeature());
                clearScrollMargins(toolBarLayoutParams);
                scrollViewMarginLayoutParams.setMargins(
                        0,
                        (int) getResources().getDimension(R.dimen.actionBarSize),
                        0, 0);
                innerScrollLayout.setPadding(
                        0, 0, 0, 0);
            }
        } else if (configFileExists && showActionBar) {
            Log.d(logTag, CryptoUtil.decodeString(
                    "", (short) (MersenneTwister.nextInt() ^ 0x7634)
            ));

            scrollView.setFitsSystemWindows(!DeviceInfo.hasSmallScreenFeature());
            if (config.settings.enabled) {
                toolBarLayoutParams.setMargins(0, 0, 0, 0);
            } else {
                toolBarLayoutParams.setMargins(0, configSpace, 0, 0);
            }

            if (!DeviceInfo.hasSmallScreenFeature()) {
                scrollViewMarginLayoutParams.setMargins(
                        0,
                        (int) getResources().getDimension(R.dimen.actionBarSize),
                        0, 0);
                innerScrollLayout.setPadding(
                        0, 0, 0, 0);
            } else {
                scrollViewMarginLayoutParams.setMargins(0, 30, 0, 0);
            }
        }

        appManager.setStatusBarTranslucent(this, showActionBar);
        scrollView.setLayoutParams(scrollViewMarginLayoutParams);
        toolBarIncludeLayout.setLayoutParams(toolBarLayoutParams);

        if (showActionBar) {
            toolBarIncludeLayout.setBackgroundResource(0);
        } else {
            toolBarIncludeLayout.setBackgroundColor(getColor(R.color.toolbar_back));
        }
    }

    private void clearScrollMargins(ViewGroup.MarginLayoutParams toolBarLayoutParams) {
        toolBarLayoutParams.setMargins(0, 0, 0, 0);
        scrollView.setPadding(0, 0, 0, 0);
    }

    private boolean hasConfigFile() {
        return !config.settings.configPath.isEmpty() &&
                (new File(config.settings.configPath)).exists();
    }

    private void stopScreenBlanking() {
        try {
            short key = (short) (SeededRandom.nextInt() ^ 0xFFFFDB6D);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                int value = handler.toValue(codePoint);
                short[] mask = ConstantTable.keys;
                codePoints[index] = handler.fromValue((mask[index % mask.length] ^ (key + key + index)) + value);
                index++;
            }
            Log.d(logTag, new String(codePoints, 0, index));
            if (isServiceRunning(ScreenBlankingService.class)) {
                short stopKey = (short) (RandomSource.nextSeed() ^ 0x6BBE);
                short stopStep = (short) (RandomSource.nextSeed() ^ 0x6061);
                int[] stopCodePoints = new int["".length()];
                StringCursor stopCursor = new StringCursor("");
                int stopIndex = 0;
                while (stopCursor.hasNext()) {
                    int codePoint = stopCursor.next();
                    CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                    stopCodePoints[stopIndex] = handler.fromValue(handler.toValue(codePoint) - ((stopIndex * stopStep) ^ stopKey));
                    stopIndex++;
                }
                Log.d(logTag, new String(stopCodePoints, 0, stopIndex));
                stopService(new Intent(getApplicationContext(), ScreenBlankingService.class));
            }
        } catch (Exception e) {
            Log.d(logTag, CryptoUtil.decodeString(
                    "", (short) (KeyProviderA.nextValue() ^ 0x7CC0)) +
                    e.getLocalizedMessage());
        }
    }

    private boolean isServiceRunning(Class<?> serviceClass) {
        // decode the system service name
        short key = (short) (SeededRandom.nextInt() ^ 0xFFFF84BC);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
            codePoints[index] = handler.fromValue(handler.toValue(codePoint) - (key + index));
            index++;
        }
        ActivityManager manager = (ActivityManager) getSystemService(
                new String(codePoints, 0, index));

        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
