package com.symbol.enterprisehomescreen;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.UserManager;
import android.util.Log;

import com.symbol.enterprisehomescreen.managedconfig.AppRestrictionsReceiver;
import java.util.Observer;
import app.support.AppLister;
import support.CharIterator;
import app.support.CharacterHandler;
import app.support.ConstantTable;
import app.support.EhsApplication;
import support.KeyProvider;
import support.MaskProvider;
import support.OffsetProvider;
import support.PadProvider;
import support.PhraseDecoder;
import app.support.QueueDrainTask;
import support.SaltProvider;
import support.SeedProvider;
import support.ShiftProvider;
import app.support.StringDecoder;
import support.TextDecoder;
import support.XorProvider;

/**
 * This is the launcher activity that is used in the ehs app.
 */
public class HomeScreenActivity extends Activity implements Observer {

    public EhsApplication appManager;
    public boolean receiverRegistered = false;
    public QueueDrainTask deviceInfo;
    public EHSBroadcastReceiver broadcastReceiver;
    public static String kioskModeAction;
    public static String hiddenPrefix;
    public AppRestrictionsReceiver restrictionsReceiver;
    public ModifyKioskModeReceiver kioskModeReceiver;
    public AppLister config;
    public LauncherApps launcherApps;
    public String logTag = StringDecoder.decode("", (short) (KeyProvider.value() ^ 0x5157),
            (short) (KeyProvider.value() ^ 0xfec));


    /**
     * Draws a vector, bitmap or adaptive icon drawable into a new bitmap.
     * @param drawable the drawable to draw.
     * @return the bitmap, or null if the drawable is null, of another kind or cannot be drawn.
     */
     private Bitmap drawableToBitmap(Drawable drawable) {
         if (null == drawable) {
             return null;
         } else {
             try {
                 if ((drawable instanceof VectorDrawable)
                         || (drawable instanceof BitmapDrawable)
                         || (drawable instanceof AdaptiveIconDrawable)) {
                     Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                             drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                     Canvas canvas = new Canvas(bitmap);
                     drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                     drawable.draw(canvas);
                     return bitmap;
                 } else {
                     // Decode the obfuscated log message character by character
                     short offset = (short) (SeedProvider.value() ^ 0xffffc72e);
                     short step = (short) (SeedProvider.value() ^ 0xfffffb57);
                     int[] codes = new int["".length()];
                     CharIterator chars = new CharIterator("");
                     int index = 0;
                     while (chars.hasNext()) {
                         int code = chars.next();
                         CharacterHandler handler = CharacterHandler.of(code);
                         codes[index] = handler.fromCode(handler.toCode(code) - (offset + index) + step);
                         index++;
                     }
                     Log.d(logTag, new String(codes, 0, index));
                 }
             } catch (NoClassDefFoundError err) {
                 short offset = (short) (OffsetProvider.value() ^ 0x2e43);
                 int[] codes = new int["".length()];
                 CharIterator chars = new CharIterator("");
                 int index = 0;
                 while (chars.hasNext()) {
                     int code = chars.next();
                     CharacterHandler handler = CharacterHandler.of(code);
                     codes[index] = handler.fromCode(offset + index + handler.toCode(code));
                     index++;
                 }
                 Log.d(logTag, new String(codes, 0, index) + err.getMessage());
             } catch (Exception e) {
                 short offset = (short) (KeyProvider.value() ^ 0x145d);
                 short step = (short) (KeyProvider.value() ^ 0x1d1d);
                 int[] codes = new int["".length()];
                 CharIterator chars = new CharIterator("");
                 int index = 0;
                 while (chars.hasNext()) {
                     int code = chars.next();
                     CharacterHandler handler = CharacterHandler.of(code);
                     codes[index] = handler.fromCode((index * step ^ offset) + handler.toCode(code));
                     index++;
                 }
                 Log.d(logTag, new String(codes, 0, index) + e.getMessage());
             }
         }
         return null;
     }

    /**
     * This method sets the wallpaper.
     */
    private void loadWallpaper() {
        try {
            String wallPaperName= config.settings.wallpaper;
            appManager.setWallpaperPath(wallPaperName);
            appManager.loadWallpaper(this, R.id.bgImage);
        } catch(OutOfMemoryError oome) {
            // Decode the obfuscated log message character by character
            short offset = (short) (SeedProvider.value() ^ 0xffffbcc0);
            int[] codes = new int["".length()];
            CharIterator chars = new CharIterator("");
            int index = 0;
            while (chars.hasNext()) {
                int code = chars.next();
                CharacterHandler handler = CharacterHandler.of(code);
                codes[index] = handler.fromCode(offset + index + handler.toCode(code));
                index++;
            }
            Log.d(logTag, new String(codes, 0, index));
            appManager.logMessage(getString(R.string.wallpaper_too_large));

        } catch (Exception e) {

            Log.d(logTag, TextDecoder.decode("", (short) (MaskProvider.value() ^ 0xfffff6ff),
                    (short) (MaskProvider.value() ^ 0xffffcf7b)) + e.getMessage());
        }
    }

    /**
     * This method registers the broadcast receiver for listening to various actions and events.
     */
    private void registerReceivers() {
        try {
            broadcastReceiver = new EHSBroadcastReceiver();
            IntentFilter registerUpdate = new IntentFilter(PhraseDecoder.decode("",
                    (short) (MaskProvider.value() ^ 0xffffc0ba), (short) (MaskProvider.value() ^ 0xffffe8d9)));
            registerReceiver(broadcastReceiver, registerUpdate);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(TextDecoder.unmask("",
                    (short) (ShiftProvider.value() ^ 0xffff9bf0), (short) (ShiftProvider.value() ^ 0xfffff81f)));

            // The remaining actions are decoded character by character
            short offset = (short) (PadProvider.value() ^ 0xffffa467);
            int[] codes = new int["".length()];
            CharIterator chars = new CharIterator("");
            int index = 0;
            while (chars.hasNext()) {
                int code = chars.next();
                CharacterHandler handler = CharacterHandler.of(code);
                int value = handler.toCode(code);
                short[] table = ConstantTable.values;
                codes[index] = handler.fromCode((table[index % table.length] ^ offset + offset + index) + value);
                index++;
            }
            intentFilter.addAction(new String(codes, 0, index));

            offset = (short) (SaltProvider.value() ^ 0xffffb3a4);
            short step = (short) (SaltProvider.value() ^ 0xffffc82b);
            codes = new int["".length()];
            chars = new CharIterator("");
            index = 0;
            while (chars.hasNext()) {
                int code = chars.next();
                CharacterHandler handler = CharacterHandler.of(code);
                codes[index] = handler.fromCode(handler.toCode(code) - (index * step ^ offset));
                index++;
            }
            intentFilter.addAction(new String(codes, 0, index));

            offset = (short) (OffsetProvider.value() ^ 0x3a43);
            codes = new int["".length()];
            chars = new CharIterator("");
            index = 0;
            while (chars.hasNext()) {
                int code = chars.next();
                CharacterHandler handler = CharacterHandler.of(code);
                codes[index] = handler.fromCode(handler.toCode(code) - (offset + offset + index));
                index++;
            }
            intentFilter.addAction(new String(codes, 0, index));
            intentFilter.addDataScheme(StringDecoder.unmask("",
                    (short) (MaskProvider.value() ^ 0xffff8fd9), (short) (MaskProvider.value() ^ 0xfffff902)));
            registerReceiver(broadcastReceiver, intentFilter);

            if (UserManager.supportsMultipleUsers()) {
                IntentFilter userunlock = new IntentFilter();
                offset = (short) (XorProvider.value() ^ 0x410f);
                step = (short) (XorProvider.value() ^ 0xafd);
                codes = new int["".length()];
                chars = new CharIterator("");
                index = 0;
                while (chars.hasNext()) {
                    int code = chars.next();
                    CharacterHandler handler = CharacterHandler.of(code);
                    int value = handler.toCode(code);
                    short[] table = ConstantTable.values;
                    codes[index] = handler.fromCode(value - (table[index % table.length] ^ index * step + offset));
                    index++;
                }
                userunlock.addAction(new String(codes, 0, index));

                offset = (short) (PadProvider.value() ^ 0xffffb946);
                step = (short) (PadProvider.value() ^ 0xffffc311);
                codes = new int["".length()];
                chars = new CharIterator("");
                index = 0;
                while (chars.hasNext()) {
                    int code = chars.next();
                    CharacterHandler handler = CharacterHandler.of(code);
                    codes[index] = handler.fromCode(offset + index + handler.toCode(code) - step);
                    index++;
                }
                userunlock.addAction(new String(codes, 0, index));
                registerReceiver(broadcastReceiver, userunlock);
            }


            kioskModeReceiver = new ModifyKioskModeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(hiddenPrefix);
            filter.addAction(kioskModeAction);
            registerReceiver(kioskModeReceiver, filter);


        } catch(Exception e){

            short offset = (short) (XorProvider.value() ^ 0x77d4);
            int[] codes = new int["".length()];
            CharIterator chars = new CharIterator("");
            int index = 0;
            while (chars.hasNext()) {
                int code = chars.next();
                CharacterHandler handler = CharacterHandler.of(code);
                codes[index] = handler.fromCode((offset ^ index) + handler.toCode(code));
                index++;
            }
            Log.d(logTag, new String(codes, 0, index) + e.getMessage());
        }

        if (null != restrictionsReceiver){
            restrictionsReceiver.registerReceiver(getApplicationContext());
        }
    }

}
