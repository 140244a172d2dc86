package com.symbol.enterprisehomescreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;

import com.symbol.enterprisehomescreen.managedconfig.AppRestrictionsReceiver;
import java.util.HashMap;
import java.util.Observer;
import core.CharCodec;
import core.CodePointIterator;
import core.HomeScreenConfig;
import core.HomeScreenManager;
import core.KeyStream;
import core.KeySupplier;
import core.LoadTask;
import core.MaskSource;
import core.NumberSource;
import app.support.SeedGenerator;
import core.SeedStream;
import core.SeedSupplier;
import core.SetupTask;
import core.StringCipher;
import core.StringCodec;
import app.support.StringDecoder;
import core.SyncTask;
import core.TextCipher;
import core.TextCodec;
import core.TextDecoder;
import core.UpdateTask;
import core.ValueStream;

public class HomeScreenActivity extends Activity implements Observer {
    public static boolean EHS_END;
    public static boolean enabled;
    public static int pendingCount;
    public EHSBroadcastReceiver broadcastReceiver;
    public HomeScreenConfig config;
    public HomeScreenManager manager;
    public ModifyKioskModeReceiver kioskModeReceiver;
    public NestedScrollView scrollView;
    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, String> stringsById = new HashMap<>();
    public int iconSize = 116;
    public boolean externalStorageReceiverRegistered = false;
    public String logTag = TextDecoder.decodeOffset("", (short) (KeyStream.nextInt() ^ 0x5157),
            (short) (KeyStream.nextInt() ^ 0xfec));
    public int state;
    public boolean ready;
    public Thread workerThread;
    public Thread loaderThread;
    public String lastError;
    public boolean initialized;
    public SetupTask setupTask;
    public LoadTask loadTask;
    public UpdateTask updateTask;
    public SyncTask syncTask;
    public AppRestrictionsReceiver restrictionsReceiver;
    public HandlerThread handlerThread;
    public BroadcastReceiver externalStorageReceiver;
    public Runnable inactivityRunnable;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        short key = (short) (SeedStream.nextSeed() ^ 0x6f9f);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.fromOffset((key ^ count) + codec.toOffset(codePoint));
            count++;
        }
        Log.d(this.logTag, new String(codes, 0, count));
        boolean bool = enabled;
        savedInstanceState.putBoolean(StringCodec.decodeSimple("", (short) (KeySupplier.nextKey() ^ 0x6074)), bool);
        boolean b = this.manager.getStopping();
        short key1 = (short) (SeedGenerator.computeSeed() ^ 0xffff8306);
        short key2 = (short) (SeedGenerator.computeSeed() ^ 0xffff9920);
        int[] codes1 = new int["".length()];
        CodePointIterator iterator1 = new CodePointIterator("");
        int count1 = 0;
        while (iterator1.hasNext()) {
            int codePoint = iterator1.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes1[count1] = codec.fromOffset(codec.toOffset(codePoint) - (key1 + count1) + key2);
            count1++;
        }
        savedInstanceState.putBoolean(new String(codes1, 0, count1), b);
        Log.d(this.logTag, TextCipher.decode("", (short) (KeySupplier.nextKey() ^ 0x1bfc),
                (short) (KeySupplier.nextKey() ^ 0x56b6)));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        short key = (short) (SeedGenerator.computeSeed() ^ 0xffff9876);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.fromOffset(key + key + key + count + codec.toOffset(codePoint));
            count++;
        }
        enabled = savedInstanceState.getBoolean(new String(codes, 0, count));
        this.manager.setStopping(savedInstanceState.getBoolean(
                StringCodec.decodeStringAlt("", (short) (MaskSource.nextMask() ^ 0xffff9fcb))));
    }

    // Detaches drawable callbacks and child views so the hierarchy can be collected.
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            int i = 0;
            while (true) {
                ViewGroup myview = (ViewGroup) view;
                if (i < myview.getChildCount()) {
                    unbindDrawables(myview.getChildAt(i));
                    i++;
                } else {
                    try {
                        ((ViewGroup) view).removeAllViews();
                    } catch (UnsupportedOperationException e2) {
                        Log.d(this.logTag, e2.getMessage());
                    }
                    return;
                }
            }
        }
    }

    private void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().setFlags(1024, 1024);
        } else {
            getWindow().setFlags(0, 1024);
        }
    }

    public void doOnResumeWork() {
        this.manager.logMessage(StringDecoder.decodeSingleKey("", (short) (ValueStream.nextValue() ^ 0xfffffa74)));
        short key = (short) (SeedGenerator.computeSeed() ^ 0xffff8b6d);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.fromOffset(codec.toOffset(codePoint) - (key + count));
            count++;
        }
        Log.d(this.logTag, new String(codes, 0, count));
        refreshLayout();
        resetInactivityTimer();
        setFullScreen(HomeScreenManager.getInstance().isFullScreen());
        short key1 = (short) (SeedStream.nextSeed() ^ 0x117e);
        int[] codes1 = new int["".length()];
        CodePointIterator iterator1 = new CodePointIterator("");
        int count1 = 0;
        while (iterator1.hasNext()) {
            int codePoint = iterator1.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes1[count1] = codec.fromOffset(key1 + key1 + key1 + count1 + codec.toOffset(codePoint));
            count1++;
        }
        Log.d(this.logTag, new String(codes1, 0, count1));
        loadIcons();
        Log.d(this.logTag, StringCodec.decodeStringAlt("", (short) (SeedGenerator.computeSeed() ^ 0xffff9ada))
                + Boolean.toString(this.initialized));
        this.refreshDataState();
        System.gc();
        this.manager.logMessage(StringDecoder.decodeWithOffsets("", (short) (KeyStream.nextInt() ^ 0x6b4),
                (short) (KeyStream.nextInt() ^ 0x49ab)));
    }

    private void refreshDataState() {
        try {
            if (!this.initialized) {
                if (this.manager.isEnabled()) {
                    this.initialized = true;
                    Log.d(this.logTag, TextCodec.decodeString("", (short) (SeedStream.nextSeed() ^ 0x659e)));
                } else {
                    Log.d(this.logTag, TextDecoder.decodePair("", (short) (ValueStream.nextValue() ^ 0xffffccff),
                            (short) (ValueStream.nextValue() ^ 0xffffdefc)));
                }
            }
            if (this.initialized && !this.manager.getStopping() && this.config.settings.active) {
                if (this.config.currentApp != null) {
                    this.markStopped();
                }
            } else if (!this.initialized && this.config.settings.active) {
                short key = (short) (NumberSource.nextInt() ^ 0xfffff32f);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[count] = codec.fromOffset(codec.toOffset(codePoint) - (key + key + count));
                    count++;
                }
                Log.d(this.logTag, new String(codes, 0, count));
                this.launchWaitingActivity();
            }
        } catch (Exception e2) {
            Log.d(this.logTag, TextDecoder.decodeShifted("", (short) (SeedStream.nextSeed() ^ 0x721c),
                    (short) (SeedStream.nextSeed() ^ 0x6437)) + e2.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        Log.d(this.logTag, StringCipher.decodeString("", (short) (KeySupplier.nextKey() ^ 0x6e67)));
        HomeScreenManager homeScreenManager = this.manager;
        homeScreenManager.lastCheck = null;
        homeScreenManager.lastHash = null;
        this.ready = true;
        EHS_END = true;
        if (this.externalStorageReceiverRegistered) {
            this.externalStorageReceiverRegistered = false;
            unregisterReceiver(this.externalStorageReceiver);
        }
        Thread thread = this.workerThread;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e2) {
                Log.d(this.logTag, TextDecoder.decodeShifted("", (short) (SeedSupplier.getSeedInt() ^ 0xffffb06a),
                        (short) (SeedSupplier.getSeedInt() ^ 0xffffea16)) + e2.getMessage());
                Thread.currentThread().interrupt();
            }
        }
        Thread thread2 = this.loaderThread;
        if (thread2 != null) {
            try {
                thread2.join();
            } catch (InterruptedException e3) {
                Log.d(this.logTag, StringCipher.decodeStringWithKey("", (short) (NumberSource.nextInt() ^ 0xffff8f54),
                        (short) (NumberSource.nextInt() ^ 0xffff86ca)) + e3.getMessage());
                Thread.currentThread().interrupt();
            }
        }
        try {
            SetupTask setup = this.setupTask;
            if (setup != null && setup.getStatus().equals(AsyncTask.Status.RUNNING)) {
                this.setupTask.cancel(true);
                Log.d(this.logTag, TextDecoder.decodeOffset("", (short) (NumberSource.nextInt() ^ 0xffffbd46),
                        (short) (NumberSource.nextInt() ^ 0xffff8b13)));
                this.setupTask = null;
            }
            LoadTask load = this.loadTask;
            if (load != null && load.getStatus().equals(AsyncTask.Status.RUNNING)) {
                this.loadTask.cancel(true);
                Log.d(this.logTag, StringDecoder.decodeWithKey("", (short) (SeedStream.nextSeed() ^ 0x5b2f)));
                this.loadTask = null;
            }
            UpdateTask update = this.updateTask;
            if (update != null && update.getStatus().equals(AsyncTask.Status.RUNNING)) {
                this.updateTask.cancel(true);
                short key = (short) (MaskSource.nextMask() ^ 0xffff87e3);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[count] = codec.fromOffset(key + key + count + codec.toOffset(codePoint));
                    count++;
                }
                Log.d(this.logTag, new String(codes, 0, count));
                this.updateTask = null;
            }
            SyncTask sync = this.syncTask;
            if (sync != null && sync.getStatus().equals(AsyncTask.Status.RUNNING)) {
                this.syncTask.cancel(true);
                short key = (short) (SeedSupplier.getSeedInt() ^ 0xfffffde0);
                short key1 = (short) (SeedSupplier.getSeedInt() ^ 0xfffff400);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[count] = codec.fromOffset(codec.toOffset(codePoint) - (key + count) + key1);
                    count++;
                }
                Log.d(this.logTag, new String(codes, 0, count));
                this.syncTask = null;
            }
        } catch (Exception e4) {
            short key = (short) (SeedGenerator.computeSeed() ^ 0xffffae87);
            short key1 = (short) (SeedGenerator.computeSeed() ^ 0xffffcff9);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[count] = codec.fromOffset((count * key1 ^ key) + codec.toOffset(codePoint));
                count++;
            }
            Log.d(this.logTag, new String(codes, 0, count) + e4.getMessage());
        }
        unregisterReceiver(this.broadcastReceiver);
        unregisterReceiver(this.kioskModeReceiver);
        try {
            Log.d(this.logTag, TextCodec.decodeText("", (short) (SeedGenerator.computeSeed() ^ 0xffffd36d)));
            this.manager.finishSetup();
        } catch (Exception e5) {
            short key = (short) (NumberSource.nextInt() ^ 0xffffd450);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[count] = codec.fromOffset(codec.toOffset(codePoint) - (key ^ count));
                count++;
            }
            Log.d(this.logTag, new String(codes, 0, count) + e5.getMessage());
        }
        releaseResources();
        unbindDrawables(findViewById(R.id.topmost_layout));
        System.gc();
        AppRestrictionsReceiver appRestrictionsReceiver = this.restrictionsReceiver;
        if (appRestrictionsReceiver != null) {
            appRestrictionsReceiver.unregisterReceiver();
        }
        super.onDestroy();
    }
}
