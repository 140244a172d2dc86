package com.symbol.enterprisehomescreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Observer;
import app.support.AppLister;
import shared.BiasSource;
import app.support.CharacterHandler;
import app.support.ConnectTask;
import app.support.ConstantTable;
import app.support.DeviceInfo;
import app.support.EhsApplication;
import app.support.Item;
import shared.KeyedDecoder;
import shared.MaskDecoder;
import shared.MaskSource;
import shared.OffsetSource;
import shared.PadSource;
import app.support.PlayServicesResources;
import shared.SaltSource;
import shared.SeedSource;
import shared.ShiftDecoder;
import shared.ShiftSource;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.TaskRunner;
import app.support.TitleBarIconManager;
import shared.TitleTextTask;
import shared.TwoKeyDecoder;
import app.support.WeightedLayoutParams;

public class HomeScreenActivity extends Activity implements Observer {
    public String logTag = TwoKeyDecoder.decode("", (short) (SeedSource.get() ^ 0x5157),
            (short) (SeedSource.get() ^ 0xfec));
    public AppLister config;
    public EhsApplication appManager;
    public Toolbar toolbar;
    public BroadcastReceiver externalStorageReceiver;
    public TitleBarIconManager deviceState;
    public boolean receiverRegistered = false;

    public Runnable inactivityRunnable2;
    public int gridRows = 2;
    public ArrayList<Integer> addedIds;
    public ArrayList<Integer> hiddenIds;
    public static float textSizeSp;
    public ConnectTask dataStore;
    public AlertDialog dialog = null;

    private void startBlankingService() {
        if (PlayServicesResources.getVersionCode(getBaseContext()) == 0) {
            // Decode the key of the first extra
            short firstKey = (short) (MaskSource.get() ^ 0xffff82a1);
            int[] firstChars = new int["".length()];
            StringCursor firstCursor = new StringCursor("");
            int firstIndex = 0;
            while (firstCursor.hasNext()) {
                int codePoint = firstCursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                firstChars[firstIndex] = handler.encode(firstKey + firstKey + firstKey + firstIndex + handler.decode(codePoint));
                firstIndex++;
            }
            String firstExtra = new String(firstChars, 0, firstIndex);

            // Decode the key of the second extra
            short secondKey = (short) (SaltSource.get() ^ 0x139f);
            int[] secondChars = new int["".length()];
            StringCursor secondCursor = new StringCursor("");
            int secondIndex = 0;
            while (secondCursor.hasNext()) {
                int codePoint = secondCursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                int value = handler.decode(codePoint);
                short[] table = ConstantTable.values;
                secondChars[secondIndex] = handler.encode(value - (table[secondIndex % table.length] ^ secondKey + secondIndex));
                secondIndex++;
            }
            String secondExtra = new String(secondChars, 0, secondIndex);

            try {
                Intent start = new Intent(this, ScreenBlankingService.class);
                start.putExtra(firstExtra, config.settings.extraValueA);
                start.putExtra(secondExtra, config.settings.extraValueB);
                try {
                    TaskRunner.runTasks();
                } catch (Exception delayRunException) {
                    //Don't care
                }
                startService(start);
            } catch (Exception e) {
                short offset = (short) (OffsetSource.get() ^ 0xffff8560);
                short shift = (short) (OffsetSource.get() ^ 0xffff9c91);
                int[] messageChars = new int["".length()];
                StringCursor messageCursor = new StringCursor("");
                int messageIndex = 0;
                while (messageCursor.hasNext()) {
                    int codePoint = messageCursor.next();
                    CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                    messageChars[messageIndex] = handler.encode(handler.decode(codePoint) - (offset + messageIndex) - shift);
                    messageIndex++;
                }
                Log.d(logTag, new String(messageChars, 0, messageIndex) + e.getLocalizedMessage());
            }
        } else {
            Log.d(logTag, StringDecoder.decode("",
                    (short) (ShiftSource.get() ^ 0xffffc12b), (short) (ShiftSource.get() ^ 0xffffb07e)));
        }
    }

    private synchronized void setupActionBar() {
        ImageView icon = (ImageView) findViewById(R.id.actionbar_icon);

        if (!config.settings.hideIcon) {
            icon.setVisibility(View.VISIBLE);
            if (!config.settings.iconPath.isEmpty()) {
                if (new File(config.settings.iconPath).exists()) {
                    deviceState.loadTitleBarIcon(icon, config.settings.iconPath, this);
                } else {
                    Log.d(logTag, getString(R.string.ehs_pref_title_bar_icon_file_invalid_log));
                    appManager.logMessage(getString(R.string.ehs_pref_title_bar_icon_file_invalid_log));
                }
            } else {
                deviceState.loadTitleBarIcon(icon, null, this);
            }
        } else {
            icon.setImageDrawable(null);
            icon.setVisibility(View.GONE);
        }

        TextView title = (TextView) findViewById(R.id.actionbar_title);
        if (DeviceInfo.hasSmallScreenFeature()) {
            short logKey = (short) (PadSource.get() ^ 0xffff99f0);
            int[] logChars = new int["".length()];
            StringCursor logCursor = new StringCursor("");
            int logIndex = 0;
            while (logCursor.hasNext()) {
                int codePoint = logCursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                logChars[logIndex] = handler.encode(handler.decode(codePoint) - (logKey ^ logIndex));
                logIndex++;
            }
            Log.d(logTag, new String(logChars, 0, logIndex));
            ViewGroup.LayoutParams layoutParamsToolbar = icon.getLayoutParams();
            layoutParamsToolbar.width = 64;
            layoutParamsToolbar.height = 64;
            icon.setLayoutParams(layoutParamsToolbar);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            if (toolbar.getParent() instanceof Item) {
                ((Item) toolbar.getParent()).setExpandedState(false, true);
            }
        } else {
            WeightedLayoutParams text = (WeightedLayoutParams) toolbar.getLayoutParams();
            text.setOrder(32);
        }

        if ((config.settings.titleText != null) && (config.settings.titleText.length() > 0)) {
            new TitleTextTask(this, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else if ((config.settings.titleTemplate != null) && (config.settings.titleTemplate.length() > 0)) {
            short suffixKey = (short) (MaskSource.get() ^ 0xfffffaf8);
            int[] suffixChars = new int["".length()];
            StringCursor suffixCursor = new StringCursor("");
            int suffixIndex = 0;
            while (suffixCursor.hasNext()) {
                int codePoint = suffixCursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                suffixChars[suffixIndex] = handler.encode(handler.decode(codePoint) - (suffixKey + suffixKey + suffixKey + suffixIndex));
                suffixIndex++;
            }
            title.setText(appManager.unescapeText(config.settings.titleTemplate) + new String(suffixChars, 0, suffixIndex));
        }

        toolbar.getOverflowIcon().setTint(getColor(R.color.white));
        setActionBar(toolbar);
        Log.d(logTag, KeyedDecoder.decode("", (short) (ShiftSource.get() ^ 0xfffff6b3)));
        getActionBar().setDisplayShowHomeEnabled(false);
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayShowCustomEnabled(true);
    }

    private void applyDefaults() {
        ArrayList<String> enabledList = config.excludedNames;
        short key = (short) (SeedSource.get() ^ 0x527e);
        short step = (short) (SeedSource.get() ^ 0x7bb5);
        int[] nameChars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
            int value = handler.decode(codePoint);
            short[] table = ConstantTable.values;
            nameChars[index] = handler.encode((table[index % table.length] ^ key + key + index * step) + value);
            index++;
        }
        String launchInfo = new String(nameChars, 0, index);
        if (enabledList.contains(launchInfo))
            appManager.setEnabledAsync(launchInfo, true);
        if (config.excludedNames.contains(appManager.currentUser))
            appManager.setEnabledAsync(appManager.currentUser, true);
    }

    private void registerStorageReceiver() {
        String state = Environment.getExternalStorageState();
        short stateKey = (short) (SeedSource.get() ^ 0x4f7d);
        int[] stateChars = new int["".length()];
        StringCursor stateCursor = new StringCursor("");
        int stateIndex = 0;
        while (stateCursor.hasNext()) {
            int codePoint = stateCursor.next();
            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
            stateChars[stateIndex] = handler.encode(stateKey + stateKey + stateKey + stateIndex + handler.decode(codePoint));
            stateIndex++;
        }
        if (!state.equals(new String(stateChars, 0, stateIndex)))

        {
            IntentFilter filter = new IntentFilter();
            filter.addAction(KeyedDecoder.unmask("", (short) (MaskSource.get() ^ 0xffffef50)));
            short offset = (short) (SaltSource.get() ^ 0xc14);
            short shift = (short) (SaltSource.get() ^ 0x57e6);
            int[] actionChars = new int["".length()];
            StringCursor actionCursor = new StringCursor("");
            int actionIndex = 0;
            while (actionCursor.hasNext()) {
                int codePoint = actionCursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                actionChars[actionIndex] = handler.encode(handler.decode(codePoint) - (offset + actionIndex) - shift);
                actionIndex++;
            }
            filter.addAction(new String(actionChars, 0, actionIndex));
            filter.addDataScheme(StringDecoder.decode("", (short) (PadSource.get() ^ 0xffffa952),
                    (short) (PadSource.get() ^ 0xffffcbf6)));
            registerReceiver(externalStorageReceiver, filter);
            receiverRegistered = true;
        } else {
            Log.d(logTag, ShiftDecoder.decode("", (short) (BiasSource.get() ^ 0x1c9a)) + Environment.getExternalStorageState());
        }
    }

    private boolean isActivityAvailable2(String packageName, String name) {
        PackageManager packageManager = getPackageManager();
        if (packageName == null)
            return false;
        else {
            Intent resolveIntent = new Intent();
            resolveIntent = new Intent(TwoKeyDecoder.decode("", (short) (ShiftSource.get() ^ 0xffffcd8a),
                    (short) (ShiftSource.get() ^ 0xffffd300)));
            resolveIntent.addCategory(MaskDecoder.decode("", (short) (ShiftSource.get() ^ 0xffffca45)));

            if (name.length() != 0) {
                resolveIntent.setClassName(packageName, name);
            } else {
                resolveIntent = packageManager.getLaunchIntentForPackage(packageName);
            }

            try {
                packageManager.getActivityIcon(resolveIntent);
                return true;
            } catch (Exception ex) {
                return false;
            }

        }
    }

    private int findPositionIndex(int id) {
        int index = 0;
        for (int i = 0; i < addedIds.size(); i++) {
            if (addedIds.get(i) == id) {
                index = i + 1;
            }
        }
        return index;
    }

}
