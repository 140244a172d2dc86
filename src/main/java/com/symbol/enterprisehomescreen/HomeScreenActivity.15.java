package com.symbol.enterprisehomescreen;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import java.util.List;
import java.util.Observer;

import support.AppEntry;
import app.support.StringDecoder;
import app.support.SeededRandom;
import app.support.ZipCrcChecker;
import app.support.SeedGenerator;
import app.support.CryptoUtil;
import app.support.LoadAppsTask;
import app.support.RandomSource;
import app.support.SyncEvents;
import app.support.ConstKeyV;
import app.support.ColorHistoryStore;
import app.support.AppHelper;
import app.support.ShiftRegisterRandom;
import app.support.ReflectionHelper;
import app.support.CharacterHandler;
import app.support.ConstantTable;
import app.support.MersenneTwister;
import app.support.AppLister;
import app.support.RandomSource2;
import app.support.EhsApplication;
import app.support.ActivityState;
import app.support.IntegrityChecker;
import app.support.KeyProviderA;
import app.support.StringCursor;

public class HomeScreenActivity extends Activity implements Observer {
    public static int jpegQuality;
    public static int highDensityScale;
    public static int checkCount;
    public static int highDensityMode;
    public AppLister config;
    public EhsApplication appManager;
    public String TAG = StringDecoder.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0x5157), (short) (MersenneTwister.nextInt() ^ 0xfec));
    public LoadAppsTask loadAppsTask;
    public List<ActivityState> activityStates;
    public boolean suppressLaunch;
    public Thread workerThread;
    public boolean startupStarted;
    public List<ApplicationInfo> lockedApplications;
    public ApplicationInfo targetApplicationInfo;
    public final Object lock;
    public Handler handler;

    private void collectLockedApplications() {
        synchronized (this.lock) {
            this.lockedApplications.clear();
            for (ActivityState activityState : this.activityStates) {
                Log.d(this.TAG, IntegrityChecker.decodeTextReverse("", (short) (SeededRandom.nextInt() ^ 0xffffb0eb)) + activityState.name);
                if (activityState.locked) {
                    try {
                        this.lockedApplications.add(getPackageManager().getApplicationInfo(activityState.name, 0));
                        short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffadfb);
                        int[] codes = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int current = cursor.next();
                            CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                            codes[index] = charHandler.fromValue(charHandler.toValue(current) - (key + key + key + index));
                            index++;
                        }
                        Log.d(this.TAG, new String(codes, 0, index) + this.lockedApplications.toString());
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.d(this.TAG, AppHelper.decodeString("", (short) (RandomSource2.nextInt() ^ 0xffffe5ff)) + e.getMessage());
                    }
                }
            }
        }
    }

    private boolean hasLockedActivity() {
        for (ActivityState activityState : this.activityStates) {
            short key = (short) (KeyProviderA.nextInt() ^ 0x26f0);
            short offset = (short) (KeyProviderA.nextInt() ^ 0x2ca0);
            int[] stateCodes = new int["".length()];
            StringCursor stateCursor = new StringCursor("");
            int stateIndex = 0;
            while (stateCursor.hasNext()) {
                int current = stateCursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                stateCodes[stateIndex] = charHandler.fromValue(charHandler.toValue(current) - (key + stateIndex) + offset);
                stateIndex++;
            }
            Log.d(this.TAG, new String(stateCodes, 0, stateIndex) + activityState.name);
            if (activityState.locked) {
                return true;
            }
            short skipKey = (short) (MersenneTwister.nextInt() ^ 0x6c1f);
            short skipStep = (short) (MersenneTwister.nextInt() ^ 0x5edb);
            int[] skipCodes = new int["".length()];
            StringCursor skipCursor = new StringCursor("");
            int skipIndex = 0;
            while (skipCursor.hasNext()) {
                int current = skipCursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                skipCodes[skipIndex] = charHandler.fromValue((skipIndex * skipStep ^ skipKey) + charHandler.toValue(current));
                skipIndex++;
            }
            Log.d(this.TAG, new String(skipCodes, 0, skipIndex));
        }
        return false;
    }

    private boolean isTargetPackageChanged() {
        if (isInChangedItems(this.appManager.targetPackage)) {
            short key = (short) (SeededRandom.nextInt() ^ 0xffffb32b);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int current = cursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                codes[index] = charHandler.fromValue(key + key + key + index + charHandler.toValue(current));
                index++;
            }
            Log.d(this.TAG, new String(codes, 0, index));
            return true;
        }
        return false;
    }

    private boolean isInChangedItems(String packageName) {
        try {
            if (!packageName.isEmpty() && this.config.changedItems.size() > 0) {
                for (AppEntry appEntry : this.config.changedItems) {
                    if (appEntry.getUrl() != null && appEntry.getUrl().equals(packageName)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            short key = (short) (MersenneTwister.nextInt() ^ 0x6e3b);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int current = cursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                codes[index] = charHandler.fromValue(key + key + index + charHandler.toValue(current));
                index++;
            }
            Log.d(this.TAG, new String(codes, 0, index) + e.getMessage());
            return false;
        }
    }

    private boolean isTargetApplicationEnabled() {
        try {
            this.targetApplicationInfo = getPackageManager().getApplicationInfo(this.appManager.targetPackage, 0);
            if (!this.targetApplicationInfo.enabled || this.suppressLaunch) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            short key = (short) (ConstKeyV.nextInt() ^ 0xffffa899);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int current = cursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                codes[index] = charHandler.fromValue(charHandler.toValue(current) - (key + key + index));
                index++;
            }
            Log.d(this.TAG, new String(codes, 0, index) + e.getMessage());
            return false;
        }
        Log.d(this.TAG, StringDecoder.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0x359a), (short) (MersenneTwister.nextInt() ^ 0x720e)));
        return true;
    }

    private boolean hasEnabledApplication() {
        for (ApplicationInfo applicationInfo : this.lockedApplications) {
            if (applicationInfo != null && applicationInfo.enabled) {
                Log.d(this.TAG, AppHelper.decodeString("", (short) (RandomSource.nextSeed() ^ 0x1512)));
                return true;
            }
        }
        return false;
    }

    private void runStartupSequence() {
        this.startupStarted = true;
        short startKey = (short) (RandomSource2.nextInt() ^ 0xffffaa71);
        int[] startCodes = new int["".length()];
        StringCursor startCursor = new StringCursor("");
        int startIndex = 0;
        while (startCursor.hasNext()) {
            int current = startCursor.next();
            CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
            startCodes[startIndex] = charHandler.fromValue(charHandler.toValue(current) - (startKey + startKey + startKey + startIndex));
            startIndex++;
        }
        Log.d(this.TAG, new String(startCodes, 0, startIndex));
        this.appManager.runBackgroundCheck();
        List<String> recentColors = ColorHistoryStore.loadRecentColors(getApplicationContext());
        short colorKey = (short) (RandomSource.nextSeed() ^ 0x6704);
        int[] colorCodes = new int["".length()];
        StringCursor colorCursor = new StringCursor("");
        int colorIndex = 0;
        while (colorCursor.hasNext()) {
            int current = colorCursor.next();
            CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
            colorCodes[colorIndex] = charHandler.fromValue(charHandler.toValue(current) - (colorKey + colorIndex));
            colorIndex++;
        }
        Log.d(this.TAG, new String(colorCodes, 0, colorIndex) + recentColors);
        if (!EhsApplication.bootCompletedLogged) {
            this.appManager.logMessage(getString(R.string.boot_completed));
            EhsApplication.bootCompletedLogged = true;
        }
        if (this.appManager.getFileWatcher() == null) {
            Log.d(this.TAG, CryptoUtil.decodeShifted("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff8074)));
            this.appManager.createFileWatcher();
        } else {
            short watcherKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffd7b3);
            int[] watcherCodes = new int["".length()];
            StringCursor watcherCursor = new StringCursor("");
            int watcherIndex = 0;
            while (watcherCursor.hasNext()) {
                int current = watcherCursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                int value = charHandler.toValue(current);
                short[] table = ConstantTable.table;
                watcherCodes[watcherIndex] = charHandler.fromValue(value - (table[watcherIndex % table.length] ^ watcherKey + watcherIndex));
                watcherIndex++;
            }
            Log.d(this.TAG, new String(watcherCodes, 0, watcherIndex));
            this.appManager.getFileWatcher().stopWatching();
            Log.d(this.TAG, ReflectionHelper.decodePair("", (short) (ConstKeyV.nextInt() ^ 0xffff9c22), (short) (ConstKeyV.nextInt() ^ 0xffffac08)));
            this.appManager.getFileWatcher().startWatching();
        }
        Log.d(this.TAG, ZipCrcChecker.decodeAddShift("", (short) (KeyProviderA.nextInt() ^ 0x3697), (short) (KeyProviderA.nextInt() ^ 0x7bae)));
        DummyWaitingActivity.closeActivity();
        try {
            Log.d(this.TAG, IntegrityChecker.decodeTextGamma("", (short) (ConstKeyV.nextInt() ^ 0xffffda7f)));
            initializeApps();
            if (!EhsApplication.startupDone) {
                startLauncherTasks();
            }
        } catch (Exception e) {
            Log.d(this.TAG, StringDecoder.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0x4f41), (short) (MersenneTwister.nextInt() ^ 0x715)));
        }
        if (!SyncEvents.eventReported && SyncEvents.enabled) {
            SyncEvents.reportEvent(getApplicationContext(), EhsApplication.appVersion, SyncEvents.eventName, SyncEvents.pickKey(this.config.settings.inCustom));
            SyncEvents.eventReported = true;
        }
    }

    private void launchWaitingActivity() {
        try {
            Intent intent = new Intent(getBaseContext(), DummyWaitingActivity.class);
            intent.addFlags(268435456);
            intent.addFlags(8388608);
            this.appManager.launchIntent(this, intent);
            short key = (short) (RandomSource.nextSeed() ^ 0x1936);
            short offset = (short) (RandomSource.nextSeed() ^ 0x389d);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int current = cursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                codes[index] = charHandler.fromValue(charHandler.toValue(current) - (key + index) - offset);
                index++;
            }
            Log.d(this.TAG, new String(codes, 0, index));
        } catch (Exception e) {
            short key = (short) (MersenneTwister.nextInt() ^ 0x351c);
            short offset = (short) (MersenneTwister.nextInt() ^ 0x5292);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int current = cursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                codes[index] = charHandler.fromValue(key + index + charHandler.toValue(current) + offset);
                index++;
            }
            Log.d(this.TAG, new String(codes, 0, index) + e.getMessage());
        }
    }
}
