package com.symbol.enterprisehomescreen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Observer;
import app.support.ShortcutClickListener2;
import app.support.StringDecoder;
import app.support.AdminLongClickListener;
import app.support.SeededRandom;
import app.support.IntentClickListener;
import app.support.SeedGenerator;
import app.support.CryptoUtil;
import app.support.RandomSource;
import app.support.ConstKeyV;
import app.support.AppHelper;
import app.support.ShiftRegisterRandom;
import app.support.ReflectionHelper;
import app.support.CharacterHandler;
import app.support.ConstantTable;
import app.support.MersenneTwister;
import app.support.AppLister;
import app.support.IntegrityChecker;
import app.support.KeyProviderA;
import app.support.IntentClickListener5;
import app.support.StringCursor;
import app.support.HomeLongClickListener;
import app.support.HomeClickListener;

public class HomeScreenActivity extends Activity implements Observer {

    public static float densityScale;
    public static float scaleFactor;

    public static int gridSpacingPx;
    public static int highDensityScale;
    public static int jpegQuality;

    public AppLister config;

    // Fields controlling the appearance of user interface elements
    // (grid size, icon size, text size and width of labels)
    public int gridColumns = 4;
    public int gridRows = 2;
    public int iconSize2 = 96;
    public int textSize = 12;
    public int buttonWidth = 116;
    public int iconSize = 0;

    public static int checkCount;
    public static float cellHeight;
    public static int baseScale;

    public int layoutMode;

    public LauncherApps launcherApps;
    public int currentPage;

    public DisplayMetrics displayMetrics = null;
    public ArrayList<Integer> adminAddedIds;
    public ArrayList<Integer> addedIds;

    public String logTag = StringDecoder.decodeOffset("", (short)(MersenneTwister.nextInt() ^ 0x5157), (short)(MersenneTwister.nextInt()^ 0xfec));

    /** Replaces the tile at the given position with a tile that opens the given link or file. */
    public void loadFailedLinkIcon(int bIndex, int orgIndex, String label, String dataUri,
                                   String packageName, String className) {

        //Check if it is link or file.
        short s = (short) (SeededRandom.nextInt() ^ 0xffff848c);
        int[] codes = new int["".length()];
        StringCursor stringCursor4 = new StringCursor("");
        int n4 = 0;
        while (stringCursor4.hasNext()) {
            int n5 = stringCursor4.nextChar();
            CharacterHandler handler5 = CharacterHandler.forCode(n5);
            codes[n4] = handler5.mapIn((s ^ n4) + handler5.mapOut(n5));
            n4++;
        }
        String intentValue = new String(codes, 0, n4);
        boolean startsWithValue = dataUri.startsWith(intentValue);
        String filePrefix = AppHelper.decodeString("", (short) (ConstKeyV.getValue() ^ 0xffffbb7b));

        if (!startsWithValue) {
            short s5 = (short) (KeyProviderA.getKey() ^ 0x1b1a);
            short ss = (short) (KeyProviderA.getKey() ^ 0x4a26);
            int[] codes2 = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int i7 = 0;
            while (stringCursor.hasNext()) {
                int n6 = stringCursor.nextChar();
                CharacterHandler handler6 = CharacterHandler.forCode(n6);
                codes2[i7] = handler6.mapIn(handler6.mapOut(n6) - (s5 + i7) + ss);
                i7++;
            }
            String s_value2 = new String(codes2, 0, i7);

            if (!dataUri.startsWith(s_value2) && !dataUri.startsWith(filePrefix)) {
                dataUri = intentValue + dataUri;
            }
        }

        boolean v2 = dataUri.startsWith(filePrefix);

        // create this intent
        short shortVal = (short) (MersenneTwister.nextInt() ^ 0x2803);
        short shortVal2 = (short) (MersenneTwister.nextInt() ^ 0x24f);
        int[] actionCodes = new int["".length()];
        StringCursor actionCursor = new StringCursor("");
        int actionIndex = 0;
        while (actionCursor.hasNext()) {
            int c = actionCursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(c);
            actionCodes[actionIndex] = handler.mapIn((actionIndex * shortVal2 ^ shortVal) + handler.mapOut(c));
            actionIndex++;
        }
        String actionView = new String(actionCodes, 0, actionIndex);
        Intent dataIntent;

        if (v2) {
            short fileLabel = (short) (RandomSource.nextSeed() ^ 0x2a4d);
            int[] labelCodes = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelIndex = 0;
            while (labelCursor.hasNext()) {
                int c = labelCursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(c);
                labelCodes[labelIndex] = handler.mapIn(fileLabel + labelIndex + handler.mapOut(c));
                labelIndex++;
            }
            String packageLabel = new String(labelCodes, 0, labelIndex);
            String[] uriParts = dataUri.split(packageLabel);
            File fileData = new File(IntegrityChecker.decodeTextReverse("", (short) (ConstKeyV.getValue() ^ 0xffffefb4)) + uriParts[1]);
            dataIntent = new Intent(actionView);
            dataIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            dataIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            dataIntent.setData(FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ReflectionHelper.decodeStringA("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffcc68)), fileData));
        }
        else{
            dataIntent = new Intent(actionView, Uri.parse(dataUri));
        }

        // update the intent with activity
        final Intent intent = dataIntent;
        if (packageName.length() > 0 && className.length() == 0) {
            intent.setPackage(packageName);
        } else if (packageName.length() > 0 && className.length() > 0) {
            intent.setClassName(packageName, className);
        } else if (packageName.length() == 0 && className.length() == 0) { // Default
            String launcherPackage = findLauncherPackage();
            intent.setPackage(launcherPackage);
        }

        // Make icon button
        ImageButton iconButton = new ImageButton(HomeScreenActivity.this);
        iconButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        iconButton.setId(bIndex + 500);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconButton.setLayoutParams(layoutParams);

        // Begin: set icon from application file automatically
        final PackageManager pm = getPackageManager();
        Drawable iconApp = null;

        try {
            try {
                if (packageName.length() == 0 && className.length() == 0) {
                    String launcherPackage = findLauncherPackage();
                    iconApp = pm.getApplicationIcon(launcherPackage);
                } else if (packageName.length() > 0) {
                    iconApp = pm.getApplicationIcon(packageName);
                }
            } catch (PackageManager.NameNotFoundException e2) {
                short localPkgVal = (short) (KeyProviderA.getKey() ^ 0x3ab7);
                int[] pkgCodes = new int["".length()];
                StringCursor pkgCursor = new StringCursor("");
                int pkgIndex = 0;
                while (pkgCursor.hasNext()) {
                    int c = pkgCursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(c);
                    pkgCodes[pkgIndex] = handler.mapIn(handler.mapOut(c) - (localPkgVal + pkgIndex));
                    pkgIndex++;
                }
                String pkgString = new String(pkgCodes, 0, pkgIndex);
                Log.d(this.logTag, pkgString);
                return;
            }
            Bitmap iconBitmap = drawableToBitmap(iconApp);
            Resources res = getResources();
            Bitmap finalBitmap = Bitmap.createScaledBitmap(iconBitmap, iconSize, iconSize, true);
            Drawable finalDrawable = new BitmapDrawable(res, finalBitmap);
            iconButton.setBackground(finalDrawable);
            TableRow tableRow = (TableRow) ((TableLayout) findViewById(R.id.app_table)).getChildAt(pageIndexOf(orgIndex, HomeScreenActivity.this.gridColumns));
            int offset = previousIndexWrapped(orgIndex, HomeScreenActivity.this.gridColumns);
            tableRow.removeViewAt(offset);

            // Make label text view
            TextView labelText = new TextView(HomeScreenActivity.this);
            labelText.setId(bIndex);
            labelText.setText(label);
            labelText.setGravity(Gravity.CENTER);
            labelText.setTextColor(this.config.settings.textColor);
            labelText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            labelText.setWidth(this.buttonWidth);
            labelText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            GradientDrawable labelDrawable = new GradientDrawable();
            labelDrawable.setColor(this.config.settings.borderColor);
            labelDrawable.setCornerRadius(5);
            labelDrawable.setStroke(1, this.config.settings.borderColor);
            labelText.setBackground(labelDrawable);

            labelText.setTextSize(this.textSize);

            // Collect icon and label views to holder
            LinearLayout tileButton = new LinearLayout(HomeScreenActivity.this);
            tileButton.setGravity(Gravity.CENTER);
            tileButton.setPadding(2, 2, 2, 2);
            tileButton.setOrientation(LinearLayout.VERTICAL);
            tileButton.setContentDescription(label);
            tileButton.addView(iconButton);
            tileButton.addView(labelText);

            // Add holder to table row
            tableRow.addView(tileButton, offset);

            labelText.setOnClickListener(new ShortcutClickListener2(HomeScreenActivity.this, intent));
            iconButton.setOnClickListener(new IntentClickListener(HomeScreenActivity.this, intent));
        } catch (Exception e) {
            short errorKey = (short) (RandomSource.nextSeed() ^ 0x6967);
            int[] errorCodes = new int["".length()];
            StringCursor errorCursor = new StringCursor("");
            int errorIndex = 0;
            while (errorCursor.hasNext()) {
                int c = errorCursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(c);
                errorCodes[errorIndex] = handler.mapIn(errorKey + errorKey + errorKey + errorIndex + handler.mapOut(c));
                errorIndex++;
            }
            String errorMsg = new String(errorCodes, 0, errorIndex);
            Log.d(this.logTag, errorMsg + e.getMessage());
        }
    } // end of loadFailedLinkIcon(.....)



    // Replaces the tile at the given position with a tile that starts the given activity.
    public void loadFailedAppIcon(int buttonIndex, int customIndex, String title, String packageName,
                                  String className) {
        Intent intent = new Intent();

        final String category;
        short s =(short) (SeedGenerator.getSeedInt() ^ 0xffff83f7);
        short key1 = (short) (SeedGenerator.getSeedInt() ^ 0xffffdc5d);
        int[] codes0 = new int["".length()];
        StringCursor cursor0 = new StringCursor("");
        int idx0 = 0;

        while (cursor0.hasNext()) {
            int c = cursor0.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(c);
            int mapped = handler.mapOut(c);
            short[] t = ConstantTable.table;
            codes0[idx0] = handler.mapIn((t[idx0 % t.length] ^ s + s + idx0 * key1) + mapped);
            idx0++;
        }

        category = new String(codes0, 0, idx0);
        intent.setAction(category);

        short catKey = (short) (SeededRandom.nextInt() ^ 0xffff9901);
        short auxKey = (short) (SeededRandom.nextInt() ^ 0xffff9fea);
        intent.addCategory(CryptoUtil.decodeStringWithKey("", catKey, auxKey));

        final PackageManager pm = HomeScreenActivity.this.getPackageManager();

        if (className.length() != 0)
            intent.setClassName(packageName, className);
        else
            intent = pm.getLaunchIntentForPackage(packageName);

        final Intent finalIntent = intent;
        ImageButton appButton = new ImageButton(HomeScreenActivity.this);
        appButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        appButton.setId(buttonIndex + 500);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        appButton.setLayoutParams(layoutParams);

        // Begin: set icon from application file automatically
        try {
            Drawable iconApp;
            try {
                iconApp = pm.getActivityIcon(intent);
            }catch (PackageManager.NameNotFoundException e){
                Log.d(logTag,e.getMessage());
                return;
            }

            Bitmap iconBitmap = drawableToBitmap(iconApp);
            Resources res = getResources();
            Bitmap finalBitmap = Bitmap.createScaledBitmap(iconBitmap, iconSize, iconSize, true);
            Drawable finalDrawable = new BitmapDrawable(res, finalBitmap);
            TableRow tableRow = (TableRow) ((TableLayout) findViewById(R.id.app_table)).getChildAt(pageIndexOf(customIndex, HomeScreenActivity.this.gridColumns));
            int offset = previousIndexWrapped(customIndex, HomeScreenActivity.this.gridColumns);
            tableRow.removeViewAt(offset);
            appButton.setBackground(finalDrawable);

            // Make label text view
            TextView labelText = new TextView(HomeScreenActivity.this);
            labelText.setId(buttonIndex);
            labelText.setText(title);
            labelText.setGravity(Gravity.CENTER);
            labelText.setTextColor(config.settings.textColor);
            labelText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            labelText.setWidth(buttonWidth);
            labelText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            GradientDrawable tvD = new GradientDrawable();
            tvD.setColor(config.settings.borderColor);
            tvD.setCornerRadius(5);
            tvD.setStroke(1, config.settings.borderColor);
            labelText.setBackground(tvD);
            labelText.setTextSize(textSize);

            // Collect icon and label views to holder
            LinearLayout tileButton = new LinearLayout(HomeScreenActivity.this);
            tileButton.setGravity(Gravity.CENTER);
            tileButton.setPadding(2, 2, 2, 2);
            tileButton.setOrientation(LinearLayout.VERTICAL);
            tileButton.addView(appButton);
            tileButton.addView(labelText);

            tileButton.setContentDescription(title);

            // Add holder to table row
            tableRow.addView(tileButton, offset);

            labelText.setOnLongClickListener(new HomeLongClickListener(HomeScreenActivity.this));
            labelText.setOnClickListener(new IntentClickListener5(HomeScreenActivity.this, finalIntent));

            appButton.setOnLongClickListener(new AdminLongClickListener(HomeScreenActivity.this));
            appButton.setOnClickListener(new HomeClickListener(HomeScreenActivity.this, finalIntent));
        } catch (Exception e) {
            short e2Key = (short) (RandomSource.nextSeed() ^ 0x6df7);
            short e3Key = (short) (RandomSource.nextSeed() ^ 0x3838);
            String e2String = StringDecoder.decodeOffset("", e2Key, e3Key);
            Log.d(logTag, e2String+e.getMessage());

        }
    }


    /**
     * Returns the factor applied to the base label widths, chosen by the
     * device model in the current settings.
     */
    private float computeScaleFactor() {
        float devDensity = 1f;
        short m_key = (short) (SeededRandom.nextInt() ^ 0xfffff424);
        int[] m_codes = new int["".length()];
        StringCursor m_cursor = new StringCursor("");
        int m_counter = 0;

        while (m_cursor.hasNext()) {
            int m_char = m_cursor.nextChar();
            CharacterHandler m_handler = CharacterHandler.forCode(m_char);
            m_codes[m_counter] = m_handler.mapIn(m_key + m_key + m_counter + m_handler.mapOut(m_char));
            m_counter += 1;
        }

        String str = new String(m_codes, 0, m_counter);
        if (this.config.settings.deviceModel.equalsIgnoreCase(str)) {
            devDensity = (float) HomeScreenActivity.baseScale / 5f;
        } else {
            short devKey, devKey2;
            int devCounter2 = 0;

            devKey = (short) (KeyProviderA.getKey() ^ 0x5ed);
            devKey2 = (short) (KeyProviderA.getKey() ^ 0x776e);
            int[] codes2 = new int["".length()];
            StringCursor devCursor2 = new StringCursor("");
            while (devCursor2.hasNext()) {
                int char2 = devCursor2.nextChar();
                CharacterHandler handler2 = CharacterHandler.forCode(char2);
                int sub2 = handler2.mapOut(char2);
                int keyAdjust2 = devKey + devCounter2;
                int adjusted2 = sub2 - keyAdjust2;
                adjusted2 += devKey2;
                codes2[devCounter2] = handler2.mapIn(adjusted2);
                devCounter2 += 1;
            }
            String str2 = new String(codes2, 0, devCounter2);
            if (this.config.settings.deviceModel.equalsIgnoreCase(str2))
                devDensity = (float) HomeScreenActivity.baseScale / 4f;
            else {
                int devCounter3 = 0;

                short k3 = (short) (SeededRandom.nextInt() ^ 0xffffc36c);
                short l3 = (short) (SeededRandom.nextInt() ^ 0xffff950a);
                int[] codes3 = new int["".length()];
                StringCursor sc3 = new StringCursor("");
                while (sc3.hasNext()) {
                    int char3 = sc3.nextChar();
                    CharacterHandler handler3 = CharacterHandler.forCode(char3);
                    codes3[devCounter3] = handler3.mapIn((devCounter3 * l3 ^ k3) + handler3.mapOut(char3));
                    devCounter3 += 1;
                }
                String str3 = new String(codes3, 0, devCounter3);
                if (this.config.settings.deviceModel.equalsIgnoreCase(str3))
                    devDensity = (float) HomeScreenActivity.baseScale / 3f;
                else if (this.config.settings.deviceModel.equalsIgnoreCase(IntegrityChecker.decodeText("", (short)(MersenneTwister.nextInt() ^ 0x7a50))))
                    devDensity = (float) HomeScreenActivity.baseScale / 3f;
                else if (this.config.settings.deviceModel.equalsIgnoreCase(IntegrityChecker.decodeTextReverse("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffff9e05)))) {
                    devDensity = (float) HomeScreenActivity.baseScale / 2f;
                }
            }
        }
        return devDensity;
    }


    /**
     * Sets the label width from the screen density and width, scaled by
     * the device model factor.
     */
    private void updateTextWidth() {
        int buttonWidthCopy = buttonWidth;
        int checkCountCopy = checkCount;

        float m_wk = this.computeScaleFactor();

        short m_key = (short) (RandomSource.nextSeed() ^ 0x367);
        short m_shift2 = (short) (RandomSource.nextSeed() ^ 0x2d1d);
        String m_actMgr = StringDecoder.decodeOffset("", m_key, m_shift2);
        WindowManager wm = (WindowManager) getSystemService(m_actMgr);
        Display display = wm.getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);

        float devDensity = displayMetrics.density;

        if (devDensity < scaleFactor) {
            buttonWidthCopy = (int) (HomeScreenActivity.jpegQuality * m_wk);
        } else if (devDensity > cellHeight) {
            buttonWidthCopy = (int) (HomeScreenActivity.highDensityScale * m_wk);
        } else if (devDensity > densityScale) {
            buttonWidthCopy = (int) (HomeScreenActivity.gridSpacingPx * m_wk);
        } else {
            if (displaySize.x == 480) {
                buttonWidthCopy = (int) (checkCountCopy * m_wk) - 3;
            } else {
                buttonWidthCopy = (int) (checkCountCopy * m_wk);
            }
        }
        buttonWidth = buttonWidthCopy;
    }


}
