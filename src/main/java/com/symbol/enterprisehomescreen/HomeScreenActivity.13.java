package com.symbol.enterprisehomescreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toolbar;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observer;

import app.support.ListItem;
import app.support.StringDecoder;
import app.support.ZipCrcChecker;
import app.support.KeyProviderLR;
import app.support.SeedGenerator;
import app.support.ShortcutClickListener4;
import app.support.CryptoUtil;
import app.support.ShortcutClickListener5;
import app.support.RandomSource;
import app.support.ConstKeyV;
import app.support.AppHelper;
import app.support.ShiftRegisterRandom;
import app.support.ReflectionHelper;
import app.support.CharacterHandler;
import app.support.ConstantTable;
import app.support.MersenneTwister;
import app.support.AppLister;
import app.support.RandomSource2;
import app.support.EhsApplication;
import app.support.IntegrityChecker;
import app.support.AdminLongPressListener;
import app.support.KeyProviderA;
import app.support.StringCursor;
import app.support.DeviceInfo;

/**
 * The app's main activity which also serves as a launcher.
 */
public class HomeScreenActivity extends Activity implements Observer {

    public Toolbar toolbar;
    public AppLister config;
    public String currentLabel;
    public LauncherApps launcherApps;
    public AlertDialog dialog2;

    public EhsApplication appManager;
    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, String> iconLabels = new HashMap<Integer, String>();
    public HashMap<Integer, String> appDescriptions = new HashMap<Integer, String>();
    public int gridColumns = 4;
    public int gridRows = 2;
    public int textSize = 12;

    public int buttonWidth = 116;
    public int paddingTop;
    public int paddingBottom;

    public int layoutMode;
    public int addedCount;
    public static int pendingCount;
    public static int cellPaddingVertical;
    public int iconSize = 0;

    public DisplayMetrics displayMetrics = null;

    public boolean adminMode;
    public boolean ready;
    public ArrayList<Integer> adminAddedIds;
    public ArrayList<Integer> addedIds;

    public String logTag = StringDecoder.decodeOffset("",(short)(MersenneTwister.nextInt()^0x5157),(short)(MersenneTwister.nextInt()^0xfec));
    public Runnable inactivityRunnable;

    public int maxAttempts;

    public static int badgeLimit;


    public void addAppLauncher(final int id, final ListItem item) {
        final String label = item.getName();
        final String url = item.getUrl();
        final String subtitle = item.getSubtitle();
        final String urlImage = item.getDescription();
        boolean ok = false;
        Intent i = new Intent();
        Intent it = new Intent(StringDecoder.decodeShifted("",(short)(ShiftRegisterRandom.computeSeed()^0xffffaa3f),(short)(ShiftRegisterRandom.computeSeed()^0xffffa362) ));
        it.addCategory(CryptoUtil.decodeStringWithKey("",(short)(MersenneTwister.nextInt()^0x7b4e),(short)(MersenneTwister.nextInt()^0x3676)));
        Drawable icon = null;
        PackageManager pm=getPackageManager();

        try {
            if (subtitle.length() != 0) {
                it.setClassName(url, subtitle);
            }else{
                it = pm.getLaunchIntentForPackage(url);
            }
        } catch (Exception e) {
            short key1 = (short) (RandomSource.nextSeed() ^ 0x747f);
            short key2 = (short) (RandomSource.nextSeed() ^ 0x6262);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharacterHandler handler = CharacterHandler.of(ch);
                codes[n] = handler.fromValue(key1 + n + handler.toValue(ch) - key2);
                n++;
            }
            Log.d(logTag, new String(codes, 0, n) + e.getMessage());
        }

        Bundle e;
        if ((e = item.getExtras()) != null && e.size() > 0
                && it != null) {
            it.putExtras(e);
        }

        if (item.getTags().size() > 0) {
            Iterator bt;

            for (bt = item.getTags().iterator(); bt
                    .hasNext(); ) {
                String name = (String) bt.next();
                final int flag = appManager
                        .getLaunchFlag(name);
                if (flag != 0 && it != null) {
                    it.addFlags(flag);
                }
            }
        }

        ImageButton iconButton = new ImageButton(this);
        iconButton.setId(id +500);
        iconButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iconButton.setLayoutParams(params);
        final Intent intent = it;
        ok = true;
        Bitmap bpm = null;
        if(urlImage != null && urlImage.length() != 0)
            bpm = BitmapFactory.decodeFile(urlImage);
        if (bpm != null) {
            try {
                Drawable img = new BitmapDrawable(getResources(), bpm);
                if(img != null){
                    iconButton.setBackground(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bpm, iconSize, iconSize, true)));
                }
            } catch (Exception e2) {
                setLauncherIcon(iconButton);
            }

        } else {
            try {
                icon = pm.getActivityIcon(intent);
                bpm = this.drawableToBitmap(icon);
                if (bpm != null) {
                    iconButton.setBackground(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bpm, iconSize, iconSize, true)));
                    if (addedIds != null
                            && !addedIds.contains(id)) {
                        addedIds.add(id);
                    }
                } else {
                    short key = (short) (RandomSource2.nextSeed() ^ 0xffff9e31);
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharacterHandler handler = CharacterHandler.of(ch);
                        codes[n] = handler.fromValue((key ^ n) + handler.toValue(ch));
                        n++;
                    }
                    Log.d(logTag, new String(codes, 0, n));
                    return;
                }
            } catch (PackageManager.NameNotFoundException e1) {
                short key1 = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff804e);
                short key2 = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffb58b);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharacterHandler handler = CharacterHandler.of(ch);
                    codes[n] = handler.fromValue(handler.toValue(ch) - (key1 + n) + key2);
                    n++;
                }
                String prefix = new String(codes, 0, n);
                String separator = ZipCrcChecker.decodeXor("",(short)(RandomSource.nextSeed()^0x5d93),(short)(RandomSource.nextSeed()^0xec2));
                Log.d(logTag, prefix + label + separator + url
                        + separator + subtitle);
                Log.d(logTag, IntegrityChecker.decodeText("",(short)(ShiftRegisterRandom.computeSeed()^0xfffff5e4)) + e1.toString());
                if (!isPackageInstalled(url, subtitle, true)) {
                    short msgKey1 = (short) (KeyProviderA.nextKey() ^ 0x69d);
                    short msgKey2 = (short) (KeyProviderA.nextKey() ^ 0x52e7);
                    int[] msgCodes = new int["".length()];
                    StringCursor msgCursor = new StringCursor("");
                    int m = 0;
                    while (msgCursor.hasNext()) {
                        int ch = msgCursor.next();
                        CharacterHandler handler = CharacterHandler.of(ch);
                        msgCodes[m] = handler.fromValue(handler.toValue(ch) - (msgKey1 + m) - msgKey2);
                        m++;
                    }
                    Log.d(logTag, new String(msgCodes, 0, m));
                    return;
                } else {
                    short msgKey = (short) (RandomSource2.nextSeed() ^ 0xffffbd22);
                    int[] msgCodes = new int["".length()];
                    StringCursor msgCursor = new StringCursor("");
                    int m = 0;
                    while (msgCursor.hasNext()) {
                        int ch = msgCursor.next();
                        CharacterHandler handler = CharacterHandler.of(ch);
                        msgCodes[m] = handler.fromValue(handler.toValue(ch) - (msgKey ^ m));
                        m++;
                    }
                    Log.d(logTag, new String(msgCodes, 0, m));
                    adminMode = true;
                    setLauncherIcon(iconButton);
                    if (adminAddedIds != null && !adminAddedIds.contains(id)) {
                        adminAddedIds.add(id);
                        Log.d(logTag, ReflectionHelper.decodeStringA("",(short)(SeedGenerator.getSeedInt()^0xffff97e7)) + id);
                    }
                    if (addedIds != null && !addedIds.contains(id)) {
                        addedIds.add(id);
                    }
                }
            }catch (Exception e3){
                Log.d(logTag, AppHelper.decodeStringAlt("",(short)(RandomSource.nextSeed()^0x1ee8)) + e3.getMessage());
                ok = false;
            }
        }

        TextView ctx = new TextView(this);
        ctx.setId(id);
        if(label.length() > AppLister.headerLimit){
            String cutLabel = label.substring(0,AppLister.headerLimit) + AppHelper.decodeString("",(short)(KeyProviderA.nextKey()^0x44f8));
            if(cutLabel != null){
                ctx.setText(cutLabel);
            }
        } else {
            ctx.setText(label);
        }
        ctx.setGravity(Gravity.CENTER);
        ctx.setTextColor(config.settings.textColor);
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ctx.setLayoutParams(params);
        ctx.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ctx.setWidth(buttonWidth);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(config.settings.borderColor);
        gd.setCornerRadius(5);
        gd.setStroke(1, config.settings.borderColor);
        ctx.setBackground(gd);
        ctx.setTextSize(textSize);

        ctx.setOnLongClickListener(new KeyProviderLR(this));
        ctx.setOnClickListener(new ShortcutClickListener5(this, intent));
        iconButton.setOnLongClickListener(new AdminLongPressListener(this));
        iconButton.setOnClickListener(new ShortcutClickListener4(this, intent));

        short separatorKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffdb53);
        int[] separatorCodes = new int["".length()];
        StringCursor separatorCursor = new StringCursor("");
        int sn = 0;
        while (separatorCursor.hasNext()) {
            int ch = separatorCursor.next();
            CharacterHandler handler = CharacterHandler.of(ch);
            separatorCodes[sn] = handler.fromValue(separatorKey + separatorKey + separatorKey + sn + handler.toValue(ch));
            sn++;
        }
        String separator = new String(separatorCodes, 0, sn);
        iconLabels.put(id, label + separator
                + url + separator + subtitle);
        iconLabels.put(id+500, label + separator
                + url + separator + subtitle);

        short descriptionKey = (short) (KeyProviderA.nextKey() ^ 0x6a3);
        int[] descriptionCodes = new int["".length()];
        StringCursor descriptionCursor = new StringCursor("");
        int dn = 0;
        while (descriptionCursor.hasNext()) {
            int ch = descriptionCursor.next();
            CharacterHandler handler = CharacterHandler.of(ch);
            int value = handler.toValue(ch);
            short[] table = ConstantTable.table;
            descriptionCodes[dn] = handler.fromValue(value - (table[dn % table.length] ^ descriptionKey + dn));
            dn++;
        }
        appDescriptions.put(id, new String(descriptionCodes, 0, dn) + label + separator
                + url + separator + subtitle);
        if (ok) {
            addAppToTable(id, iconButton, ctx);
            ++addedCount;
        }
    }


    private int pageIndexOf(int id, int i) {
        if(id  <= i ){
            return 0;
        }
        if(id % i == 0){
            return (id/i) - 1;
        }
        return id/i;
    }

    private int previousIndexWrapped(int i, int max) {
        if (i > max) {
            i = i % max;
            if(i == 0){
                return  max -1;
            }
        }
        return i-1;
    }

    private void addAppToTable(Integer i, ImageButton tx, TextView tx2) {
        LinearLayout ll = new LinearLayout(this);
        ll.setGravity(Gravity.CENTER);

        ll.setOrientation(LinearLayout.VERTICAL);
        if(tx != null){
            ll.addView(tx);
        }

        if(tx2 != null){
            ll.addView(tx2);
            ll.setContentDescription(tx2.getText());
        }

        TableLayout tl = (TableLayout) findViewById(R.id.app_table);
        if(tl != null){
            tl.setPadding(badgeLimit,pendingCount,badgeLimit,pendingCount);
        }

        if(DeviceInfo.hasSmallScreenFeature()){
            ll.setPadding(18,cellPaddingVertical,18,cellPaddingVertical);
        } else {
            ll.setPadding(layoutMode, paddingTop, layoutMode, paddingBottom);
        }

        if (tl != null) {
            try {
                boolean seen = false;
                if(DeviceInfo.hasSmallScreenFeature()){
                    Log.d(logTag, CryptoUtil.decodeShortKey("",(short)(MersenneTwister.nextInt()^0x1bb7)));
                    if (tl.getChildCount() == 0) {
                        for (int row = 0; row < gridRows; row++) {
                            TableRow tr = new TableRow(this);
                            tl.addView(tr);
                        }
                    }
                    int maxColumnCount = ((TableRow) tl.getChildAt(0)).getChildCount();
                    for (int row = 0; row < gridRows; row++) {
                        TableRow thisRow = (TableRow) tl.getChildAt(row);
                        int columnCount = thisRow.getChildCount();
                        if (maxColumnCount == 0 || columnCount < maxColumnCount) {
                            thisRow.addView(ll);
                            seen = true;
                            break;
                        }
                    }
                    if (!seen) {
                        ((TableRow) tl.getChildAt(0)).addView(ll);
                    }
                } else {
                    short key1 = (short) (RandomSource2.nextSeed() ^ 0xfffff32f);
                    short key2 = (short) (RandomSource2.nextSeed() ^ 0xffffa961);
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharacterHandler handler = CharacterHandler.of(ch);
                        int value = handler.toValue(ch);
                        short[] table = ConstantTable.table;
                        codes[n] = handler.fromValue((table[n % table.length] ^ key1 + key1 + n * key2) + value);
                        n++;
                    }
                    Log.d(logTag, new String(codes, 0, n));
                    TableRow lastRow = (TableRow) tl.getChildAt(tl.getChildCount() - 1);
                    int nbColumn = lastRow.getChildCount();

                    if (nbColumn < gridColumns) {
                        lastRow.addView(ll);
                    } else {
                        TableRow tr = new TableRow(this);
                        tr.addView(ll);
                        tl.addView(tr);
                    }
                }
            } catch (Throwable e) {
                Log.d(logTag, CryptoUtil.decodeStringWithKey("",(short)(RandomSource2.nextSeed()^0xffffa534),(short)(RandomSource2.nextSeed()^0xffffb70b)) + e.getMessage());
                TableRow tr = new TableRow(this);
                tr.addView(ll);
                tl.addView(tr);
            }
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Log.d(logTag, AppHelper.decodeString("",(short)(RandomSource2.nextSeed()^0xffffde8b)));
        menu.findItem(R.id.prefs_menu).setVisible(appManager.getStopping());
        MenuItem actionPref = (MenuItem) menu.findItem(R.id.icon_settings_menu);
        if(!appManager.isPrimaryUser()){
            actionPref.setVisible(false);
        }  else {
            if (appManager.getStopping()) {
                actionPref.setVisible(true);
            } else {

                if (config.settings.hideSettingsMenu) {
                    actionPref.setVisible(false);
                } else {
                    actionPref.setVisible(true);
                }
            }
        }

        return super.onPrepareOptionsMenu(menu);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        short key1 = (short) (ConstKeyV.getValue() ^ 0xffffbac0);
        short key2 = (short) (ConstKeyV.getValue() ^ 0xffffb8e0);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharacterHandler handler = CharacterHandler.of(ch);
            codes[n] = handler.fromValue(handler.toValue(ch) - (n * key2 ^ key1));
            n++;
        }
        Log.d(logTag, new String(codes, 0, n));
        toolbar.inflateMenu(R.menu.main_options_menu);
        return true;
    }

}
