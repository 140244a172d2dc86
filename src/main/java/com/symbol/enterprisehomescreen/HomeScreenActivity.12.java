package com.symbol.enterprisehomescreen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import app.support.AppHelper;
import app.support.AppLister;
import app.support.CharacterHandler;
import app.support.ConstKeyV;
import app.support.IntegrityChecker;
import app.support.IntentClickListener3;
import app.support.LaunchIntentClickListener;
import app.support.MersenneTwister;
import app.support.RandomSource;
import app.support.SeededRandom;
import app.support.ShiftRegisterRandom;
import app.support.StringCursor;
import app.support.StringDecoder;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Observer;

public class HomeScreenActivity extends Activity implements Observer {
    public void addURIlinkLauncher(final int buttonId, String Label, String url, String imgPath, String packageName) {
        Boolean imgRetrieved = false;

        try {

            Intent intent = null;
            try {
                intent = Intent.parseUri(url, 0);
            } catch (URISyntaxException e) {
                short uriKey1 = (short) (MersenneTwister.nextInt() ^ 0xffffc1ad);
                short uriKey2 = (short) (MersenneTwister.nextInt() ^ 0xffffbbc2);
                int[] uriChars = new int["".length()];
                StringCursor uriCursor = new StringCursor("");
                int uriLen = 0;
                while (uriCursor.hasNext()) {
                    int codePoint = uriCursor.next();
                    CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                    uriChars[uriLen] = handler.fromValue(uriKey1 + uriLen + handler.getValue(codePoint) - uriKey2);
                    uriLen++;
                }
                Log.d(logTag, new String(uriChars, 0, uriLen) + e.getMessage());
                intent = null;
            }

            ImageButton button_app = new ImageButton(this);

            button_app.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            button_app.setId(500 + buttonId);
            ViewGroup.LayoutParams button_lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            button_app.setLayoutParams(button_lp);
            if ((imgPath != null) && (imgPath.length() != 0)) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                    if (bitmap != null) {
                        button_app.setBackground(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true)));
                        imgRetrieved = true;
                    } else {
                        imgRetrieved = true;
                        setLinkIcon(button_app);
                    }
                } catch (Exception e) {
                    imgRetrieved = true;
                    Log.d(logTag, e.getMessage());
                    setLinkIcon(button_app);
                }
            } else if ((packageName != null) && (packageName.length() != 0)) {
                try {
                    PackageManager pm = this.getPackageManager();

                    short sepKey = (short) (ShiftRegisterRandom.shift() ^ 0xffffe40b);
                    int[] sepChars = new int["".length()];
                    StringCursor sepCursor = new StringCursor("");
                    int sepLen = 0;
                    while (sepCursor.hasNext()) {
                        int codePoint = sepCursor.next();
                        CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                        sepChars[sepLen] = handler.fromValue((sepKey ^ sepLen) + handler.getValue(codePoint));
                        sepLen++;
                    }
                    String separator = new String(sepChars, 0, sepLen);

                    String packageNameToCheck = packageName.split(separator)[0];

                    try {
                        Resources res = pm.getResourcesForApplication(packageNameToCheck);
                        int resId = res.getIdentifier(packageName, null, null);
                        if (resId != 0) {

                            Drawable drawable = res.getDrawable(resId, getApplicationContext().getTheme());
                            drawable = scaleDrawable(drawable, iconSize, iconSize);
                            button_app.setBackground(drawable);

                            imgRetrieved = true;
                        } else {
                            Log.d(logTag, AppHelper.decodeStringAlt("", (short) (ConstKeyV.value() ^ 0xffffb247)) + packageName);
                            imgRetrieved = true;
                            setLinkIcon(button_app);
                        }
                    } catch (Exception e) {
                        short resKey1 = (short) (ShiftRegisterRandom.shift() ^ 0xffff900d);
                        short resKey2 = (short) (ShiftRegisterRandom.shift() ^ 0xffffa824);
                        int[] resChars = new int["".length()];
                        StringCursor resCursor = new StringCursor("");
                        int resLen = 0;
                        while (resCursor.hasNext()) {
                            int codePoint = resCursor.next();
                            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                            resChars[resLen] = handler.fromValue(handler.getValue(codePoint) - (resKey1 + resLen) + resKey2);
                            resLen++;
                        }
                        Log.d(logTag, new String(resChars, 0, resLen) + packageName);
                        imgRetrieved = true;
                        setLinkIcon(button_app);
                    }

                } catch (Exception e) {
                    imgRetrieved = false;
                    short errKey1 = (short) (SeededRandom.next() ^ 0xed6);
                    short errKey2 = (short) (SeededRandom.next() ^ 0x3986);
                    int[] errChars = new int["".length()];
                    StringCursor errCursor = new StringCursor("");
                    int errLen = 0;
                    while (errCursor.hasNext()) {
                        int codePoint = errCursor.next();
                        CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                        errChars[errLen] = handler.fromValue((errLen * errKey2 ^ errKey1) + handler.getValue(codePoint));
                        errLen++;
                    }
                    Log.d(logTag, new String(errChars, 0, errLen) + Label
                            + IntegrityChecker.decodeText("", (short) (SeededRandom.next() ^ 0x3f6f)) + packageName
                            + IntegrityChecker.decodeTextReverse("", (short) (MersenneTwister.nextInt() ^ 0xffffa707)) + e.getMessage());
                }
            } else {
                short noImgKey = (short) (RandomSource.nextSeed() ^ 0xa30);
                int[] noImgChars = new int["".length()];
                StringCursor noImgCursor = new StringCursor("");
                int noImgLen = 0;
                while (noImgCursor.hasNext()) {
                    int codePoint = noImgCursor.next();
                    CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                    noImgChars[noImgLen] = handler.fromValue(handler.getValue(codePoint) - (noImgKey + noImgKey + noImgKey + noImgLen));
                    noImgLen++;
                }
                Log.d(logTag, new String(noImgChars, 0, noImgLen));
                imgRetrieved = true;
                setLinkIcon(button_app);
            }

            // create label
            TextView tv_button = new TextView(this);
            tv_button.setId(buttonId);
            tv_button.setText(Label);
            tv_button.setGravity(Gravity.CENTER);
            tv_button.setTextColor(config.settings.textColor);
            tv_button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv_button.setWidth(buttonWidth);
            tv_button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            GradientDrawable shape = new GradientDrawable();
            shape.setColor(config.settings.buttonColor);

            shape.setCornerRadius(5);
            shape.setStroke(1, config.settings.buttonColor);

            tv_button.setBackground(shape);
            tv_button.setTextSize(textSize);

            tv_button.setOnClickListener(new LaunchIntentClickListener(this, intent));

            button_app.setOnClickListener(new IntentClickListener3(this, intent));

            if (imgRetrieved) {
                addAppToTable(buttonId, button_app, tv_button);
                addedCount++;
            }

        } catch (Exception e) {
            Log.d(logTag, e.getMessage());
        }
    }

    private Drawable scaleDrawable(Drawable drawable, int width, int height) {

        Drawable scaledDrawable = drawable;

        if ((drawable != null) && (drawable instanceof BitmapDrawable)) {
            Bitmap originalBitmap = ((BitmapDrawable) drawable).getBitmap();
            scaledDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(originalBitmap, width, height, true));
        }

        return scaledDrawable;
    }

    private boolean isPackageInstalled(String packageName, String activityName, boolean checkActivity) {
        try {
            PackageManager pm = this.getPackageManager();

            List<ApplicationInfo> app_list = pm.getInstalledApplications(0);

            if (app_list != null) {
                for (ApplicationInfo info : app_list) {
                    if (info.packageName.equals(packageName)) {

                        if (!checkActivity || isActivityAvailable(packageName, activityName)) {
                            return true;
                        }
                    }
                }
            } else {
                Log.d(logTag, IntegrityChecker.decodeTextReverse("", (short) (RandomSource.nextSeed() ^ 0x4971)));
                return false;
            }

        } catch (Exception e) {

            short key = (short) (SeededRandom.next() ^ 0x6503);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int len = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                chars[len] = handler.fromValue(handler.getValue(codePoint) - (key + key + key + len));
                len++;
            }
            Log.d(logTag, new String(chars, 0, len) + e.getMessage());
            return false;
        }
        return false;
    }

    public boolean isActivityAvailable(String packageName, String className) {

        PackageManager packageManager = this.getPackageManager();

        Intent intent = new Intent();
        intent.setClassName(packageName, className);

        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (activities.size() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    public AppLister config;

    public ShortcutInfo pinnedShortcut;

    public int textSize = 12;
    public int buttonWidth = 116;
    public int iconSize = 0;

    public String logTag = StringDecoder.decode("", (short) (SeededRandom.next() ^ 0x5157),
            (short) (SeededRandom.next() ^ 0xfec));

    public boolean ready;

    public String label;

    public int addedCount;
}
