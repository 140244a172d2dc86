package com.symbol.enterprisehomescreen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.UserHandle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.enterprise.feedback.KeyedAppStatesReporter;
import com.zebra.symbolsecurity.TrustedDevice;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import app.support.ActivityState;
import support.AppSettings;
import support.BiasSeed;
import support.CharCodec;
import support.CharCursor;
import app.support.ConnectTask;
import support.KeyTable;
import support.LayoutConfig;
import support.MaskSeed;
import support.MixDecoder;
import support.OffsetDecoder;
import support.OffsetSeed;
import support.PadSeed;
import support.PairDecoder;
import support.SaltSeed;
import support.ShiftDecoder;
import support.ShiftSeed;
import support.ShortcutIconClickListener;
import app.support.ShortcutLaunchListener;
import support.StepSeed;
import support.TableDecoder;
import support.XorDecoder;

// Home Screen: inherits from generic Activity, implements Observer interface
public class HomeScreenActivity extends Activity implements Observer {

    public String gmsPackage;
    public int buttonWidth = 116;
    public int iconSize = 0;
    public int textSize = 12;

    public static KeyedAppStatesReporter appStatesReporter;
    public static boolean GMS_IMAGE;
    public List<ActivityState> appEntries;
    public LayoutConfig config;
    public AppSettings appManager;
    public Thread workerThread;

    public List<ApplicationInfo> installedApps;
    public boolean ready;
    public String label;
    public String currentLabel;
    public static String hiddenPrefix;

    public DisplayMetrics displayMetrics = null;
    public int addedCount;
    public String logTag = ShiftDecoder.decode("", (short) (MaskSeed.get() ^ 0x5157), (short) (MaskSeed.get() ^ 0xfec));
    public final Object lock;
    public EHSBroadcastReceiver broadcastReceiver;
    public LauncherApps launcherApps;
    public ShortcutInfo pinnedShortcut;
    public ConnectTask dataStore;

    @TargetApi(26)
    public void addPinnedShortcut(int index, String displayName, String packageName) {
        Boolean shouldAdd;
        boolean matched = false;
        Drawable iconDrawable = null;
        Drawable shortcutIcon;
        try {
            if (!isPackageInstalled(packageName, null, false)) {
                Log.d(logTag, PairDecoder.decode("", (short) (ShiftSeed.get() ^ 0xffff854d), (short) (ShiftSeed.get() ^ 0xffffb3fd)));
                return;
            }
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(packageName, 0);
            launcherApps = (LauncherApps) getSystemService(OffsetDecoder.decode("", (short) (ShiftSeed.get() ^ 0xffffdee6)));
            if (!launcherApps.hasShortcutHostPermission()) return;
            List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(new LauncherApps.ShortcutQuery().setPackage(appInfo.packageName).setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED), UserHandle.getUserHandleForUid(appInfo.uid));
            // decode the label of the shortcut count log line
            short countKey = (short) (OffsetSeed.get() ^ 0xffffb2be);
            short countStep = (short) (OffsetSeed.get() ^ 0xffffa672);
            int[] countChars = new int["".length()];
            CharCursor countCursor = new CharCursor("");
            int countLength = 0;
            while (countCursor.hasNext()) {
                int c = countCursor.next();
                CharCodec codec = CharCodec.of(c);
                countChars[countLength] = codec.fromOrdinal(codec.toOrdinal(c) - (countLength * countStep ^ countKey));
                countLength++;
            }
            String countLabel = new String(countChars, 0, countLength);
            Log.d(logTag, appInfo.packageName + countLabel + String.valueOf(shortcuts.size()));
            for (ShortcutInfo shortcut : shortcuts) {
                if (displayName.equalsIgnoreCase(String.valueOf(shortcut.getShortLabel()))) {
                    matched = true;
                    Log.d(logTag, TableDecoder.decode("", (short) (StepSeed.get() ^ 0x94d)) + shortcut.getShortLabel());
                    shortcutIcon = launcherApps.getShortcutIconDrawable(shortcut, getResources().getDisplayMetrics().densityDpi);
                    if (shortcutIcon != null) {
                        Bitmap bitmap = drawableToBitmap(shortcutIcon);
                        iconDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true));
                        pinnedShortcut = shortcut;
                    }
                }
            }
        } catch (Exception e) {
            // decode the prefix of the error log line
            short errorKey = (short) (PadSeed.get() ^ 0xffffeaec);
            short errorStep = (short) (PadSeed.get() ^ 0xffffc9c4);
            int[] errorChars = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int c = errorCursor.next();
                CharCodec codec = CharCodec.of(c);
                int ordinal = codec.toOrdinal(c);
                short[] keys = KeyTable.VALUES;
                errorChars[errorLength] = codec.fromOrdinal((keys[errorLength % keys.length] ^ errorKey + errorKey + errorLength * errorStep) + ordinal);
                errorLength++;
            }
            String errorPrefix = new String(errorChars, 0, errorLength);
            try {
                Log.d(logTag, errorPrefix + e.getMessage());
            } catch (Exception e1) {
                Log.d(logTag, e1.getMessage());
                return;
            }
        }
        ImageButton buttonIcon;
        try {
            buttonIcon = new ImageButton(this);
            buttonIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            buttonIcon.setId(index + 500);
            buttonIcon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (iconDrawable != null) {
                buttonIcon.setBackground(iconDrawable);
                shouldAdd = Boolean.TRUE;
            } else if (!matched) {
                shouldAdd = Boolean.FALSE;
            } else {
                // matching shortcut without an icon: fall back to the link icon
                short noIconKey = (short) (BiasSeed.get() ^ 0x483b);
                short noIconStep = (short) (BiasSeed.get() ^ 0x988);
                int[] noIconChars = new int["".length()];
                CharCursor noIconCursor = new CharCursor("");
                int noIconLength = 0;
                while (noIconCursor.hasNext()) {
                    int c = noIconCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    int ordinal = codec.toOrdinal(c);
                    short[] keys = KeyTable.VALUES;
                    noIconChars[noIconLength] = codec.fromOrdinal(ordinal - (keys[noIconLength % keys.length] ^ noIconLength * noIconStep + noIconKey));
                    noIconLength++;
                }
                Log.d(logTag, new String(noIconChars, 0, noIconLength));
                shouldAdd = Boolean.TRUE;
                setLinkIcon(buttonIcon);
            }
        } catch (Exception e) {
            Log.d(logTag, e.getMessage());
            return;
        }
        TextView buttonText = new TextView(this);
        buttonText.setId(index);
        buttonText.setText(displayName);
        buttonText.setGravity(Gravity.CENTER);
        buttonText.setTextColor(config.settings.textColor);
        buttonText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buttonText.setWidth(buttonWidth);
        buttonText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(config.settings.backgroundColor);
        shape.setCornerRadius(5);
        shape.setStroke(1, config.settings.backgroundColor);
        buttonText.setBackground(shape);
        buttonText.setTextSize(textSize);
        buttonText.setOnClickListener(new ShortcutLaunchListener(this, pinnedShortcut));
        buttonIcon.setOnClickListener(new ShortcutIconClickListener(this, pinnedShortcut));
        if (shouldAdd) {
            addAppToTable(index, buttonIcon, buttonText);
            addedCount++;
        }
    }

    private String findLauncherPackage() {
        String launcher;
        String action;
        short prefixKey = (short) (SaltSeed.get() ^ 0xffff83a5);
        short prefixStep = (short) (SaltSeed.get() ^ 0xffffb15d);
        int[] prefixChars = new int["".length()];
        CharCursor prefixCursor = new CharCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext()) {
            int c = prefixCursor.next();
            CharCodec codec = CharCodec.of(c);
            int ordinal = codec.toOrdinal(c);
            short[] keys = KeyTable.VALUES;
            prefixChars[prefixLength] = codec.fromOrdinal(ordinal - (keys[prefixLength % keys.length] ^ prefixLength * prefixStep + prefixKey));
            prefixLength++;
        }
        String logPrefix = new String(prefixChars, 0, prefixLength);
        if (GMS_IMAGE) {
            launcher = gmsPackage;
        } else {
            launcher = currentLabel;
        }
        short actionKey = (short) (StepSeed.get() ^ 0x3b7c);
        short actionOffset = (short) (StepSeed.get() ^ 0x5f29);
        int[] actionChars = new int["".length()];
        CharCursor actionCursor = new CharCursor("");
        int actionLength = 0;
        while (actionCursor.hasNext()) {
            int c = actionCursor.next();
            CharCodec codec = CharCodec.of(c);
            actionChars[actionLength] = codec.fromOrdinal(actionKey + actionLength + codec.toOrdinal(c) - actionOffset);
            actionLength++;
        }
        action = new String(actionChars, 0, actionLength);
        String homeUri = MixDecoder.decode("", (short) (MaskSeed.get() ^ 0x5ee4));
        try {
            Uri webPage = Uri.parse(homeUri);
            Intent intent = new Intent(action, webPage);
            ResolveInfo resolveInfo = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo != null) {
                launcher = resolveInfo.activityInfo.packageName;
            }
        } catch (Exception e) {
            Log.d(logTag, logPrefix + e.getMessage());
        }
        Log.d(logTag, logPrefix + launcher);
        return launcher;
    }

    private void startLoading() {
        if (!AppSettings.adminActive) {
            dataStore = new ConnectTask();
            dataStore.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    private boolean isTrustedDevice(Context context) {
        boolean isTrusted;
        try {
            isTrusted = new TrustedDevice().lX(context);
        } catch (Exception e) {
            short errorKey = (short) (StepSeed.get() ^ 0x8e4);
            int[] errorChars = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int c = errorCursor.next();
                CharCodec codec = CharCodec.of(c);
                int ordinal = codec.toOrdinal(c);
                short[] keys = KeyTable.VALUES;
                errorChars[errorLength] = codec.fromOrdinal(ordinal - (keys[errorLength % keys.length] ^ errorKey + errorLength));
                errorLength++;
            }
            Log.d(logTag, new String(errorChars, 0, errorLength) + e.getMessage());
            isTrusted = false;
        }
        return isTrusted;
    }

    @Override
    public void update(Observable observable, Object o) {
        try {
            Log.d(logTag, MixDecoder.decodePair("", (short) (MaskSeed.get() ^ 0x192b), (short) (MaskSeed.get() ^ 0x84c)));
            runStartupSequence();
        } catch (Exception e) {
            short errorKey = (short) (SaltSeed.get() ^ 0xffffc509);
            short errorOffset = (short) (SaltSeed.get() ^ 0xffff82f7);
            int[] errorChars = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int c = errorCursor.next();
                CharCodec codec = CharCodec.of(c);
                errorChars[errorLength] = codec.fromOrdinal(errorKey + errorLength + codec.toOrdinal(c) + errorOffset);
                errorLength++;
            }
            Log.d(logTag, new String(errorChars, 0, errorLength) + e.getMessage());
        }
    }

    // Returns the KeyedAppStatesReporter instance, or null if it hasn't been set.
    public static KeyedAppStatesReporter getKeyedAppStatesReporterInstance() {
        return appStatesReporter;
    }

    private synchronized void refreshShortcuts() {
        synchronized (lock) {
            appEntries.clear();
            for (String entry : appManager.entries) {
                Log.d(logTag, TableDecoder.decodeMasked("", (short) (MaskSeed.get() ^ 0x1d8b)) + entry);
                ActivityState appClass = new ActivityState(this);
                appClass.name = entry;
                AppSettings manager = appManager;
                String settingsName = XorDecoder.decode("", (short) (StepSeed.get() ^ 0x2de7));
                StringBuilder keyBuilder = new StringBuilder().append(AppSettings.lockKey)
                        .append(MixDecoder.decodePair("", (short) (BiasSeed.get() ^ 0x2476), (short) (BiasSeed.get() ^ 0x3dfa)))
                        .append(PairDecoder.decode("", (short) (OffsetSeed.get() ^ 0xffffffa5), (short) (OffsetSeed.get() ^ 0xffff80f2)))
                        .append(entry);
                // decode the suffix of the setting key
                short suffixKey = (short) (MaskSeed.get() ^ 0x590d);
                int[] suffixChars = new int["".length()];
                CharCursor suffixCursor = new CharCursor("");
                int suffixLength = 0;
                while (suffixCursor.hasNext()) {
                    int c = suffixCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    int ordinal = codec.toOrdinal(c);
                    short[] keys = KeyTable.VALUES;
                    suffixChars[suffixLength] = codec.fromOrdinal((keys[suffixLength % keys.length] ^ suffixKey + suffixKey + suffixLength) + ordinal);
                    suffixLength++;
                }
                appClass.hidden = manager.getSettingBoolean(settingsName, keyBuilder.append(new String(suffixChars, 0, suffixLength)).toString(), Boolean.TRUE);
                appClass.locked = containsPackage(entry);
                appEntries.add(appClass);

                short entryKey = (short) (BiasSeed.get() ^ 0x4c16);
                short entryStep = (short) (BiasSeed.get() ^ 0x1ec);
                int[] entryChars = new int["".length()];
                CharCursor entryCursor = new CharCursor("");
                int entryLength = 0;
                while (entryCursor.hasNext()) {
                    int c = entryCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    entryChars[entryLength] = codec.fromOrdinal(codec.toOrdinal(c) - (entryLength * entryStep ^ entryKey));
                    entryLength++;
                }
                short separatorKey = (short) (ShiftSeed.get() ^ 0xffffd722);
                int[] separatorChars = new int["\t".length()];
                CharCursor separatorCursor = new CharCursor("\t");
                int separatorLength = 0;
                while (separatorCursor.hasNext()) {
                    int c = separatorCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    separatorChars[separatorLength] = codec.fromOrdinal(codec.toOrdinal(c) - (separatorKey + separatorKey + separatorLength));
                    separatorLength++;
                }
                Log.d(logTag, new String(entryChars, 0, entryLength) + entry + new String(separatorChars, 0, separatorLength) + String.valueOf(appClass.hidden));

                short listKey = (short) (ShiftSeed.get() ^ 0xffffc0d2);
                short listStep = (short) (ShiftSeed.get() ^ 0xffff99d7);
                int[] listChars = new int["".length()];
                CharCursor listCursor = new CharCursor("");
                int listLength = 0;
                while (listCursor.hasNext()) {
                    int c = listCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    int ordinal = codec.toOrdinal(c);
                    short[] keys = KeyTable.VALUES;
                    listChars[listLength] = codec.fromOrdinal((keys[listLength % keys.length] ^ listKey + listKey + listLength * listStep) + ordinal);
                    listLength++;
                }
                Log.d(logTag, new String(listChars, 0, listLength) + appEntries);
            }
        }
    }
}
