package com.symbol.enterprisehomescreen;

import android.app.Activity;
import android.app.KeyguardManager;
import android.os.AsyncTask;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import app.support.AppHelper;
import app.support.AppLister;
import app.support.CharacterHandler;
import support.CodecUtil;
import app.support.ConstantTable;
import app.support.CryptoUtil;
import app.support.EhsApplication;
import app.support.ItemProcessingTask;
import support.KeyProvider;
import support.KeySchedule;
import app.support.MersenneTwister;
import app.support.QueueDrainTask;
import app.support.RandomSource;
import app.support.SeedGenerator;
import support.SeedSource;
import app.support.SeededRandom;
import app.support.ShiftRegisterRandom;
import app.support.StringCursor;
import app.support.StringDecoder;
import support.SymbolDecoder;
import support.TextDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observer;

public class HomeScreenActivity extends Activity implements Observer {

    public static int          gridSpacingPx;
    public static int          defaultLayoutMode;
    public static int          displayMode;
    public AppLister           config;
    public EhsApplication      appManager;
    public String logTag = StringDecoder.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0x5157), (short) (MersenneTwister.nextInt() ^ 0x0fec));
    public boolean bound, dismissed, registered, paused, cancelled;
    public QueueDrainTask      deviceInfo;
    public ItemProcessingTask  appListTask;
    public String              label;
    public final Object        lock;
    public HandlerThread       backgroundThread;
    public Handler             backgroundHandler;
    public ConditionVariable   readyCondition;

    // Enables or disables all listed apps, through the bound service when available.
    private void enableAllApps(boolean bEnable) {
        Iterator<String> iterator = appManager.entries.iterator();
        short seed = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff8acf);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharacterHandler handler = CharacterHandler.forChar(ch);
            codes[index] = handler.fromCode(seed + seed + seed + index + handler.toCode(ch));
            index++;
        }
        String enableDisableStatus = new String(codes, 0, index);
        String appenable_disable = "";
        while (iterator.hasNext()) {
            String appName = iterator.next();
            appenable_disable = appManager.formatKey(appName, bEnable);
            Log.d(logTag, appenable_disable);
            enableDisableStatus = enableDisableStatus + appenable_disable;
            appenable_disable = appManager.buildFullUri(appName, bEnable);
        }
        enableDisableStatus = enableDisableStatus + AppHelper.decodeStringWithKey("", (short) (MersenneTwister.nextInt() ^ 0x0a96));
        readyCondition.close();
        if (appManager.isServiceBound()) {
            short first = (short) (SeedGenerator.getSeedInt() ^ 0xffffdad4);
            short second = (short) (SeedGenerator.getSeedInt() ^ 0xffffd6f0);
            int[] codes2 = new int["".length()];
            StringCursor cursor2 = new StringCursor("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.next();
                CharacterHandler handler = CharacterHandler.forChar(ch);
                codes2[index2] = handler.fromCode(handler.toCode(ch) - (first + index2) - second);
                index2++;
            }
            Log.d(logTag, new String(codes2, 0, index2));
            postResult(enableDisableStatus, (bEnable ? EhsApplication.fullPrefix : EhsApplication.basePrefix), appenable_disable);
            StringBuilder builder = new StringBuilder();
            short third = (short) (RandomSource.nextSeed() ^ 0x0a19);
            short fourth = (short) (RandomSource.nextSeed() ^ 0x0ee0);
            int[] codes3 = new int["".length()];
            StringCursor cursor3 = new StringCursor("");
            int index3 = 0;
            while (cursor3.hasNext()) {
                int ch = cursor3.next();
                CharacterHandler handler = CharacterHandler.forChar(ch);
                codes3[index3] = handler.fromCode(third + index3 + handler.toCode(ch) + fourth);
                index3++;
            }
            builder.append(new String(codes3, 0, index3)).append(enableDisableStatus);
            short key = (short) (KeyProvider.nextKey() ^ 0x6a31);
            int[] codes4 = new int["".length()];
            StringCursor cursor4 = new StringCursor("");
            int index4 = 0;
            while (cursor4.hasNext()) {
                int ch = cursor4.next();
                CharacterHandler handler = CharacterHandler.forChar(ch);
                int code = handler.toCode(ch);
                short[] table = ConstantTable.table;
                codes4[index4] = handler.fromCode((table[index4 % table.length] ^ key + key + index4) + code);
                index4++;
            }
            Log.d(logTag, builder.append(new String(codes4, 0, index4)).append(appenable_disable).toString());
            readyCondition.block();
        } else {
            Log.d(logTag,
                  StringDecoder.decodeMixed("", (short) (MersenneTwister.nextInt() ^ 0x1855), (short) (MersenneTwister.nextInt() ^ 0x7c19)));
            enableEachApp(bEnable);
        }
    }

    // Enables or disables the current app, through the bound service when available.
    private void setCurrentAppEnabled(boolean bEnable) {
        String formatted = appManager.formatKey(appManager.currentUser, bEnable);
        Log.d(logTag, formatted);
        StringBuilder builder = new StringBuilder();
        short seed = (short) (SeedGenerator.getSeedInt() ^ 0xfffff336);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharacterHandler handler = CharacterHandler.forChar(ch);
            codes[index] = handler.fromCode((seed ^ index) + handler.toCode(ch));
            index++;
        }
        String enableDisableStatus = builder.append(new String(codes, 0, index)).append(formatted).toString();
        String appenable_disable = appManager.buildUri(appManager.currentUser, bEnable);
        enableDisableStatus = enableDisableStatus + AppHelper.decodeStringWithOffset("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffb5d1));
        readyCondition.close();
        if (appManager.isServiceBound()) {
            Log.d(logTag,
                  TextDecoder.decodeOffset("", (short) (SeedGenerator.getSeedInt() ^ 0xffffa755), (short) (SeedGenerator.getSeedInt() ^ 0xffffb097)));
            postResult(enableDisableStatus, (bEnable ? EhsApplication.fullPrefix : EhsApplication.basePrefix), appenable_disable);
            Log.d(logTag, TextDecoder.decodeAddShift("", (short) (KeyProvider.nextKey() ^ 0x0a1b), (short) (KeyProvider.nextKey() ^ 0x442e)) + enableDisableStatus
                    + CodecUtil.decodeMixed("", (short) (SeedSource.currentSeed() ^ 0xffffb3ad)) + appenable_disable);
            readyCondition.block();
        } else {
            Log.d(logTag,
                  CodecUtil.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 0x44c4)));
            enableCurrentApp(bEnable);
        }
    }

    // Fallback when the service is not bound: sets the current app's state directly.
    private void enableCurrentApp(boolean bEnable) {
        short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffa2a4);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharacterHandler handler = CharacterHandler.forChar(ch);
            codes[index] = handler.fromCode(handler.toCode(ch) - (seed + seed + index));
            index++;
        }
        String message = new String(codes, 0, index);
        try {
            Log.d(logTag, message);
            appManager.setAppEnabled(appManager.currentUser, bEnable);
        } catch (Exception e) {
            Log.d(logTag,
                  StringDecoder.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 0x4e17), (short) (MersenneTwister.nextInt() ^ 0x7b77)) + e.toString());
            EhsApplication manager = appManager;
            StringBuilder builder = new StringBuilder()
                    .append(CryptoUtil.decodeStringWithKey("",
                                                           (short) (KeyProvider.nextKey() ^ 0x4792),
                                                           (short) (KeyProvider.nextKey() ^ 0x5385)))
                    .append(getString(R.string.ehs_app_enable_disable)).append(appManager.currentUser);
            short first = (short) (RandomSource.nextSeed() ^ 0x600f);
            short second = (short) (RandomSource.nextSeed() ^ 0x3a3c);
            int[] codes2 = new int["".length()];
            StringCursor cursor2 = new StringCursor("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.next();
                CharacterHandler handler = CharacterHandler.forChar(ch);
                codes2[index2] = handler.fromCode(first + index2 + handler.toCode(ch) - second);
                index2++;
            }
            manager.postToast(builder.append(new String(codes2, 0, index2)).append(e.toString()).toString());
        }
    }

    // Fallback when the service is not bound: sets each listed app's state directly.
    private void enableEachApp(boolean bEnable) {
        for (String packageName : appManager.entries) {
            String message = CodecUtil.decodeMixed("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff91ab));
            try {
                Log.d(logTag, message);
                appManager.setAppEnabled(packageName, bEnable);
            } catch (Exception e) {
                Log.d(logTag,
                      CodecUtil.decodeShifted("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffcc49)) + e.toString());
                appManager.postToast(SymbolDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffffcc57))
                        + getString(R.string.ehs_app_enable_disable)
                        + packageName
                        + AppHelper.decodeStringShifted("", (short) (MersenneTwister.nextInt() ^ 0x4091))
                        + e.toString());
            }
        }
    }

    // Sends the request on the background thread and releases the waiting caller when done.
    private void postResult(final String postXml, final String sPackage, final String appName) {
        backgroundHandler.post(() -> {
            Log.d(logTag, TextDecoder.decodeRotated("", (short) (SeededRandom.nextInt() ^ 0xffffb21b), (short) (SeededRandom.nextInt() ^ 0xffffb720)));
            String postXmlString = appManager.processXml(postXml);
            StringBuilder builder = new StringBuilder();
            short key = (short) (SeededRandom.nextInt() ^ 0xffffdd8a);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharacterHandler handler = CharacterHandler.forChar(ch);
                int code = handler.toCode(ch);
                short[] table = ConstantTable.table;
                codes[index] = handler.fromCode((table[index % table.length] ^ key + key + index) + code);
                index++;
            }
            Log.d(logTag, builder.append(new String(codes, 0, index)).append(postXmlString).toString());
            appManager.routeMessage(postXmlString, sPackage);
            EhsApplication manager = appManager;
            short first = (short) (KeySchedule.currentKey() ^ 0xffffbb23);
            short second = (short) (KeySchedule.currentKey() ^ 0xffffa626);
            int[] codes2 = new int["".length()];
            StringCursor cursor2 = new StringCursor("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.next();
                CharacterHandler handler = CharacterHandler.forChar(ch);
                codes2[index2] = handler.fromCode(handler.toCode(ch) - (index2 * second ^ first));
                index2++;
            }
            manager.putSetting(new String(codes2, 0, index2), appName);
            readyCondition.open();
            short seed = (short) (SeedSource.currentSeed() ^ 0xffffd27d);
            int[] codes3 = new int["".length()];
            StringCursor cursor3 = new StringCursor("");
            int index3 = 0;
            while (cursor3.hasNext()) {
                int ch = cursor3.next();
                CharacterHandler handler = CharacterHandler.forChar(ch);
                codes3[index3] = handler.fromCode(handler.toCode(ch) - (seed + seed + index3));
                index3++;
            }
            Log.d(logTag, new String(codes3, 0, index3));
        });

    }

    // Uses the stored lock state when present, otherwise asks the keyguard.
    private boolean isDeviceLocked() {
        String response = appManager.invokeStaticMethod(label);
        if (response != null && !response.isEmpty())
            return Boolean.parseBoolean(response);
        else
            return ((KeyguardManager) getSystemService(CodecUtil.decodeMixed("", (short) (SeedGenerator.getSeedInt() ^ 0xffffcbfe)))).isKeyguardLocked();
    }

    private void markStopped() {
        synchronized (this) {
            Log.d(logTag, SymbolDecoder.decode("", (short) (SeededRandom.nextInt() ^ 0xffff93d1)));
            EhsApplication.settingsApplied = true;
            appManager.launchApp(config.currentApp);
            Log.d(logTag,
                  AppHelper.decodeStringShifted("", (short) (SeedSource.currentSeed() ^ 0xffffdbfa)));
        }
    }

    // Starts each enabled background task once.
    private void startTasks() {
        try {
            if (config.settings.deviceInfoEnabled) {
                short seed = (short) (MersenneTwister.nextInt() ^ 0x11d1);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharacterHandler handler = CharacterHandler.forChar(ch);
                    codes[index] = handler.fromCode(seed + seed + index + handler.toCode(ch));
                    index++;
                }
                Log.d(logTag, new String(codes, 0, index));
                synchronized (this) {
                    if (!registered) {
                        Log.d(logTag, TextDecoder.decodeOffset("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffc4a2), (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffbe22)));
                        registered = true;
                        deviceInfo = new QueueDrainTask(this, null);
                        deviceInfo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    }
                }
            }
            if (config.settings.appListEnabled) {
                synchronized (this) {
                    if (!paused) {
                        Log.d(logTag, TextDecoder.decodeAddShift("", (short) (SeedSource.currentSeed() ^ 0xffffcf9e), (short) (SeedSource.currentSeed() ^ 0xffffe20f)));
                        paused = true;
                        appListTask = new ItemProcessingTask(this, null);
                        appListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new ArrayList[]{config.addedGroups});
                    }
                }
            }
            if (config.settings.itemListEnabled) {
                synchronized (this) {
                    if (!cancelled) {
                        short seed = (short) (SeedSource.currentSeed() ^ 0xffff9985);
                        int[] codes = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.next();
                            CharacterHandler handler = CharacterHandler.forChar(ch);
                            codes[index] = handler.fromCode(seed + index + handler.toCode(ch));
                            index++;
                        }
                        Log.d(logTag, new String(codes, 0, index));
                        cancelled = true;
                        appListTask = new ItemProcessingTask(this, null);
                        appListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new ArrayList[]{config.failedEntries});
                    }
                }
            }
        } catch (Exception e) {
            Log.d(logTag, CodecUtil.decodeShifted("", (short) (SeededRandom.nextInt() ^ 0xffffcc4e)) + e.getMessage());
        }
    }

}
