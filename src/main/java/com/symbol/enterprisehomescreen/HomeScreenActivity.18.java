package com.symbol.enterprisehomescreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.os.AsyncTask;
import android.util.Log;

import com.symbol.enterprisehomescreen.managedconfig.AppRestrictionsReceiver;
import app.support.ActivityState;
import app.support.AppLister;
import support.ByteSeed;
import support.CharCodec;
import support.CharSeed;
import support.CodePointCursor;
import support.CodeSeed;
import app.support.EhsApplication;
import support.KeySeed;
import support.KeyTable;
import support.MaskSeed;
import support.RefreshTask;
import support.SaltSeed;
import support.ShiftSeed;
import support.StringCodec;
import support.StringMask;
import support.StringShifter;
import support.TextCodec;
import support.TextMask;
import support.TextSeed;
import java.util.HashMap;
import java.util.List;
import java.util.Observer;

public class HomeScreenActivity extends Activity implements Observer {

    public static int displayWidth;
    public static int displayHeight;
    public static float scale;
    public static int textSize;
    public static int iconSize;
    public static int iconSpacing;
    public static float fontScale;

    public AppLister config;

    public EhsApplication app;
    public LauncherApps mLauncherApps;

    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, String> gLabels = new HashMap<>();
    public HashMap<Integer, String> gDescs = new HashMap<>();

    public int rowCount = 2;

    public int tapIconMax = 116;

    public AlertDialog alert = null;

    public String TAG = StringCodec.decode("", (short) (SaltSeed.seed() ^ 0x5157),
            (short) (SaltSeed.seed() ^ 0xfec));     // logcat tag

    public int cols;
    public boolean done;

    public List<ActivityState> entries;
    public boolean statusDone;

    public AppRestrictionsReceiver restrictionReceiver;

    public Runnable checkAppsAndIcon;


    private boolean isWatching() {
        // true as soon as one entry is not hidden
        boolean tempWatch = false;
        if (anyEntryFlagged()) {
            for (ActivityState tmpPE : entries) {
                tempWatch = !tmpPE.hidden;
                Log.d(TAG, TextCodec.decode("",
                        (short) (MaskSeed.seed() ^ 0xffffcb7c), (short) (MaskSeed.seed() ^ 0xffffc160)) + tempWatch);
                if (tempWatch) break;
            }
        }
        return tempWatch;
    } // isWatching()

    private boolean isWatching2() {
        boolean watching = false;
        if (isTargetListed()) {
            watching = !statusDone;
            String tag = this.TAG;
            short key = (short) (KeySeed.seed() ^ 0xffffc8db);
            short salt = (short) (KeySeed.seed() ^ 0xffffc2b0);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[count] = codec.fromValue(key + count + codec.toValue(codePoint) + salt);
                count++;
            }
            Log.d(tag, new String(codes, 0, count) + watching);
        }
        return watching;
    } // isWatching2


    private void checkApps() {
        Log.d(TAG, StringMask.unmask("",
                (short) (ShiftSeed.seed() ^ 0x11a0), (short) (ShiftSeed.seed() ^ 0x2167)));
        sleep(1000L);
        if (config.settings.startOnBoot) {
            enableAllApps(false);
            Log.d(TAG, StringCodec.decode("",
                    (short) (KeySeed.seed() ^ 0xffff9b35), (short) (KeySeed.seed() ^ 0xffffb836)));
        }
    }

    private void checkApps2() {
        String tag = this.TAG;
        short key = (short) (CodeSeed.seed() ^ 0xffffa752);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            codes[count] = codec.fromValue((key ^ count) + codec.toValue(codePoint));
            count++;
        }
        Log.d(tag, new String(codes, 0, count));
        sleep(500L);
        if (config.settings.startOnLogin) {
            enableMainApp(false);
            Log.d(TAG, TextMask.unmask("", (short) (ShiftSeed.seed() ^ 0x4764)));
        }
    }

    public class EHSBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(HomeScreenActivity.getVersionLabel(HomeScreenActivity.this),
                    StringCodec.reveal("",
                    (short) (ShiftSeed.seed() ^ 0x5557), (short) (ShiftSeed.seed() ^ 0x2245)));

            // refresh request: reload in the background
            String refreshAction = StringMask.strip("", (short) (TextSeed.seed() ^ 0xfffff107));
            try {
                if (refreshAction.equals(intent.getAction())) {
                    new RefreshTask(HomeScreenActivity.this, null)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    return;
                }
            } catch (Exception e) {
                String tag = HomeScreenActivity.getVersionLabel(HomeScreenActivity.this);
                short key = (short) (MaskSeed.seed() ^ 0xffffc1a1);
                short salt = (short) (MaskSeed.seed() ^ 0xffffec87);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] table = KeyTable.values;
                    codes[count] = codec.fromValue((table[count % table.length] ^ key + key + count * salt) + value);
                    count++;
                }
                Log.d(tag, new String(codes, 0, count) + e.getMessage());
            }

            try {
                // any of these actions reloads the icons
                if (StringMask.unmask("",
                        (short) (TextSeed.seed() ^ 0xffffbf0e), (short) (TextSeed.seed() ^ 0xffffe75a)).equals(intent.getAction())
                        || StringCodec.decode("",
                        (short) (ShiftSeed.seed() ^ 0x61da), (short) (ShiftSeed.seed() ^ 0x49c6)).equals(intent.getAction())
                        || TextCodec.unscramble("",
                        (short) (CharSeed.seed() ^ 0xffffa624)).equals(intent.getAction())) {
                    String tag = HomeScreenActivity.getVersionLabel(HomeScreenActivity.this);
                    short key = (short) (CharSeed.seed() ^ 0xffffc4ca);
                    short salt = (short) (CharSeed.seed() ^ 0xffffb9a4);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codes[count] = codec.fromValue((count * salt ^ key) + codec.toValue(codePoint));
                        count++;
                    }
                    String prefix = new String(codes, 0, count);
                    Log.d(tag, prefix + intent.getAction()
                            + StringShifter.unshift("", (short) (MaskSeed.seed() ^ 0xffffab1f)));

                    String doneTag = HomeScreenActivity.getVersionLabel(HomeScreenActivity.this);
                    short doneKey = (short) (CharSeed.seed() ^ 0xffffb924);
                    int[] doneCodes = new int["".length()];
                    CodePointCursor doneCursor = new CodePointCursor("");
                    int doneCount = 0;
                    while (doneCursor.hasNext()) {
                        int codePoint = doneCursor.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        doneCodes[doneCount] = codec.fromValue(codec.toValue(codePoint) - (doneKey ^ doneCount));
                        doneCount++;
                    }
                    Log.d(doneTag, new String(doneCodes, 0, doneCount));
                    HomeScreenActivity.this.loadIcons();
                    return;
                }
                if (TextMask.unmask("", (short) (ShiftSeed.seed() ^ 0x70b0)).equals(intent.getAction())) {
                    String tag = HomeScreenActivity.getVersionLabel(HomeScreenActivity.this);
                    short key = (short) (ByteSeed.seed() ^ 0x65bc);
                    short salt = (short) (ByteSeed.seed() ^ 0x3a4b);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) + salt);
                        count++;
                    }
                    Log.d(tag, new String(codes, 0, count));
                    HomeScreenActivity.setKioskEnabled(true);
                    return;
                }
            } catch (Exception e) {
                String tag = HomeScreenActivity.getVersionLabel(HomeScreenActivity.this);
                short key = (short) (CharSeed.seed() ^ 0xffffd1da);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + count));
                    count++;
                }
                Log.d(tag, new String(codes, 0, count) + e.getMessage());
            }

            short actionKey = (short) (SaltSeed.seed() ^ 0x2587);
            int[] actionCodes = new int["".length()];
            CodePointCursor actionCursor = new CodePointCursor("");
            int actionCount = 0;
            while (actionCursor.hasNext()) {
                int codePoint = actionCursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                actionCodes[actionCount] = codec.fromValue(codec.toValue(codePoint) - (actionKey + actionCount));
                actionCount++;
            }
            String backgroundAction = new String(actionCodes, 0, actionCount);
            try {
                if (backgroundAction.equals(intent.getAction())) {
                    String tag = HomeScreenActivity.getVersionLabel(HomeScreenActivity.this);
                    short key = (short) (MaskSeed.seed() ^ 0xfffffa97);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codes[count] = codec.fromValue(key + key + key + count + codec.toValue(codePoint));
                        count++;
                    }
                    Log.d(tag, new String(codes, 0, count));
                    EhsApplication.active2 = false;
                    EhsApplication.initialized = true;
                    return;
                }

                short foregroundKey = (short) (SaltSeed.seed() ^ 0x6f3d);
                int[] foregroundCodes = new int["".length()];
                CodePointCursor foregroundCursor = new CodePointCursor("");
                int foregroundCount = 0;
                while (foregroundCursor.hasNext()) {
                    int codePoint = foregroundCursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] table = KeyTable.values;
                    foregroundCodes[foregroundCount] = codec.fromValue(value - (table[foregroundCount % table.length] ^ foregroundKey + foregroundCount));
                    foregroundCount++;
                }
                String foregroundAction = new String(foregroundCodes, 0, foregroundCount);
                if (!foregroundAction.equals(intent.getAction())) {
                    return;
                }

                String tag = HomeScreenActivity.getVersionLabel(HomeScreenActivity.this);
                short key = (short) (MaskSeed.seed() ^ 0xffffbace);
                short salt = (short) (MaskSeed.seed() ^ 0xffff9afa);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) - salt);
                    count++;
                }
                Log.d(tag, new String(codes, 0, count));
                String message = HomeScreenActivity.this.getString(R.string.ehs_user_switch_to_foreground) + EhsApplication.currentUser;
                HomeScreenActivity.this.app.logMessage(message);
                EhsApplication.active2 = true;
            } catch (Exception e) {
                String tag = HomeScreenActivity.getVersionLabel(HomeScreenActivity.this);
                short key = (short) (MaskSeed.seed() ^ 0xffffa690);
                short salt = (short) (MaskSeed.seed() ^ 0xfffff35d);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[count] = codec.fromValue(key + count + codec.toValue(codePoint) + salt);
                    count++;
                }
                Log.d(tag, new String(codes, 0, count) + e.getMessage());
            }
        }
    }

}
