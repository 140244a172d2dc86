/*
 * Handles a request to pin a shortcut. It reads the pin request from the launching intent, then
 * accepts it at once, asks the user, or refuses it, depending on two application settings. When
 * the menu is not visible it shows a toast and finishes. When kiosk mode is on, onCreate accepts
 * the request and finishes without showing any view. Otherwise onResume fills the layout with the
 * shortcut's label and icon, gives the OK button a listener built with this activity, and gives
 * Cancel a listener that finishes it. Accepting calls accept on the request, records the
 * shortcut's label and package with the application, then clears the request.
 */
package com.symbol.enterprisehomescreen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.support.StringDecoder;
import app.support.SeededRandom;
import app.support.ZipCrcChecker;
import app.support.SeedGenerator;
import app.support.CryptoUtil;
import app.support.FinishOnClickListener;
import app.support.RandomSource;
import support.KeyConstant;
import app.support.AppHelper;
import app.support.ShiftRegisterRandom;
import app.support.ReflectionHelper;
import app.support.CharacterHandler;
import app.support.ConstantTable;
import app.support.MersenneTwister;
import app.support.SeedSource;
import app.support.EhsApplication;
import app.support.PinShortcutClickListener;
import app.support.IntegrityChecker;
import app.support.KeyProvider;
import app.support.StringCursor;

@TargetApi(26)

public class PinShortcutConfirm extends Activity {

  /**
   * This field is static, so it is shared by all instances, and each onCreate appends the adb
   * status key to it again.
   */
  public static String logTag = StringDecoder.decode("", (short) (SeededRandom.seed() ^ 0xffffef5f),
      (short) (SeededRandom.seed() ^ 0xffff8a96));
  public LauncherApps.PinItemRequest pinRequest;
  public LauncherApps launcherApps;
  public ShortcutInfo shortcutInfo;
  public EhsApplication application;

  /**
   * This is a static bridge to the private acceptPinRequest, so code outside the class that holds
   * an instance can trigger acceptance.
   */
  public static void acceptConfirmed(PinShortcutConfirm activity) {
    activity.acceptPinRequest();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.d(logTag, ZipCrcChecker.decode("", (short) (SeededRandom.seed() ^ 0xffff99ed), (short) (SeededRandom.seed() ^ 0xffffe0aa)));
    try {
      setContentView(R.layout.pin_shortcut_confirm);
      logTag += EhsApplication.adbStatusKey;
      this.application = (EhsApplication)getApplicationContext();
      this.launcherApps = getSystemService(LauncherApps.class);
      // If the intent carries no pin request, this is null and the next line throws. The catch
      // below only logs that.
      this.pinRequest = this.getSystemService(LauncherApps.class).getPinItemRequest(this.getIntent());
      this.shortcutInfo = pinRequest.getShortcutInfo();
      // The menu-visible setting decides whether pinning is allowed at all; kiosk mode then
      // decides whether to skip the confirmation step.
      if (application.getMenuVisible()) {
        Log.d(logTag, IntegrityChecker.decode("", (short) (RandomSource.seed() ^ 0x43e1)));
        application.logMessage( getString(R.string.ehs_pin_shortcuts_enabled));
        if( application.getKioskMode()) {
          Log.d(logTag, IntegrityChecker.decodeString("", (short) (SeedSource.seed() ^ 0xffffb743)));
          // In kiosk mode the request is accepted without asking, and finish ends the activity
          // before onResume can populate any views.
          acceptPinRequest();
          this.finish();
        }
      } else {
        Log.d(logTag, ZipCrcChecker.decodeString("", (short) (RandomSource.seed() ^ 0x3cea), (short) (RandomSource.seed() ^ 0x4da6)));
        application.logMessage(getString(R.string.ehs_pin_shortcuts_disabled));
        Toast.makeText(getApplicationContext(), getString(R.string.ehs_pin_shortcuts_disabled), Toast.LENGTH_LONG).show();
        this.finish();
      }
    } catch ( Exception ex) {
      Log.d(logTag, ReflectionHelper.decodeString("", (short) (KeyProvider.seed() ^ 0xc72)) + ex.getMessage());
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    Log.d(logTag, AppHelper.decodeString("", (short) (KeyProvider.seed() ^ 0xbdd)));
    try {
      // The setting is checked again on each resume, so a change made while the activity was
      // paused takes effect.
      if (!application.getMenuVisible()) {
        this.finish();
        return;
      } else {
        Log.d(logTag, CryptoUtil.decode("", (short) (SeedGenerator.seed() ^ 0xfffff2a0)));
        application.logMessage( getString(R.string.ehs_pin_shortcuts_enabled));
      }
      // Kiosk mode returns before populateViews, because onCreate has already accepted the request
      // and called finish.
      if (application.getKioskMode()) {
        return;
      }
      Log.d(logTag, AppHelper.decodeText("", (short) (KeyConstant.seed() ^ 0xffffaf98)));
      populateViews();
    } catch ( Exception ex) {
      Log.d(logTag, ReflectionHelper.decodeText("",
          (short) (KeyConstant.seed() ^ 0xffffd810), (short) (KeyConstant.seed() ^ 0xffff8ba4)) + ex.getMessage());
    }
  }

  private int getScreenHeight() {
    // return -1 if not found else value in pixels
    final WindowManager wm =
      (WindowManager)getApplicationContext().getSystemService(CryptoUtil.decodeStringWithKey("", (short) (RandomSource.seed() ^ 0x4cb3), (short) (RandomSource.seed() ^ 0x697b)));
    if (wm != null) {
      final Display display = wm.getDefaultDisplay();
      if (display != null) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // This is the full display height; for example, 1280 on a 720x1280 screen, which
        // resizeLayout halves to 640.
        return displayMetrics.heightPixels;
      }
    }
    //if we didn't return earlier, something is wrong :(
    return -1;
  }

  private void resizeLayout() {
    int screenHeight = getScreenHeight();
    // height in pixels; the description takes half of the screen
    if (screenHeight != -1) {
      LinearLayout layout = (LinearLayout) findViewById(R.id.pin_layout_des_main);
      ((LinearLayout.LayoutParams) layout.getLayoutParams()).height = screenHeight / 2;
    }
  }

  private void populateViews() {
    // decode the log message character by character
    short key = (short) (ShiftRegisterRandom.seed() ^ 0xffffaa3c);
    short offset = (short) (ShiftRegisterRandom.seed() ^ 0xffffd3a0);
    int[] codes = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int c = cursor.next();
      CharacterHandler handler = CharacterHandler.of(c);
      // The shift is key + i - offset. For example, with key 10 and offset 4, index 1 gets 7
      // added.
      codes[i] = handler.toCodePoint(key + i + handler.fromCodePoint(c) - offset);
      i++;
    }
    Log.d(logTag, new String(codes, 0, i));
    try {
      // The resize runs before the views are filled, so the description area is already half the
      // screen height.
      resizeLayout();
      ((TextView) findViewById(R.id.shortcut_description))
        .setText(shortcutInfo.getShortLabel());
      // A density of 0 asks for the icon at the default density.
      Drawable icon = launcherApps.getShortcutIconDrawable(shortcutInfo, 0);
      // When no icon is returned, the image view keeps whatever the layout gives it.
      if (icon != null) {
        (( ImageView) findViewById(R.id.image)).setImageDrawable(icon);
      }
      (( Button) findViewById(R.id.btnOk)).setOnClickListener(new PinShortcutClickListener(this));
      (( Button) findViewById(R.id.btnCancel)).setOnClickListener(new FinishOnClickListener(this));
    } catch ( Exception ex) {
      // A failure while filling the views is logged with the exception message, and the method
      // still reaches the closing log below.
      short errorKey = (short) (MersenneTwister.seed() ^ 0x45b6);
      int[] errorCodes = new int["".length()];
      StringCursor errorCursor = new StringCursor("");
      int j = 0;
      while (errorCursor.hasNext()) {
        int c = errorCursor.next();
        CharacterHandler handler = CharacterHandler.of(c);
        // Here the shift is the error key XORed with the index and then added to the character
        // value.
        errorCodes[j] = handler.toCodePoint((errorKey ^ j) + handler.fromCodePoint(c));
        j++;
      }
      Log.d(logTag, new String(errorCodes, 0, j) + ex.getMessage());
    }
    // This closing message is logged whether or not filling the views succeeded.
    short endKey = (short) (SeedGenerator.seed() ^ 0xffffebba);
    int[] endCodes = new int["".length()];
    StringCursor endCursor = new StringCursor("");
    int k = 0;
    while (endCursor.hasNext()) {
      int c = endCursor.next();
      CharacterHandler handler = CharacterHandler.of(c);
      endCodes[k] = handler.toCodePoint(endKey + endKey + k + handler.fromCodePoint(c));
      k++;
    }
    Log.d(logTag, new String(endCodes, 0, k));
  }

  private void acceptPinRequest() {
    try {
      if (pinRequest!= null) {
        // accept returns whether the shortcut was pinned; the result is only logged, and the steps
        // below run either way.
        boolean result = pinRequest.accept();
        // decode the log message character by character
        short key = (short) (KeyConstant.seed() ^ 0xffff98a7);
        short step = (short) (KeyConstant.seed() ^ 0xfffff46e);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext()) {
          int c = cursor.next();
          CharacterHandler handler = CharacterHandler.of(c);
          // Here the shift is subtracted. For example, with step 3 and key 2, index 2 loses 6 ^ 2
          // = 4.
          codes[i] = handler.toCodePoint(handler.fromCodePoint(c) - (i * step ^ key));
          i++;
        }
        Log.d(logTag, new String(codes, 0, i) + result);
      }
      // This check is separate from the pinRequest check, so it runs even when pinRequest is
      // already null.
      if (shortcutInfo != null) {
        // The shortcut's short label and package name are handed to the application as a new
        // element.
        application.appendElement(shortcutInfo.getShortLabel().toString(), shortcutInfo.getPackage().toString());
        short key = (short) (SeedSource.seed() ^ 0xffffb7a1);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext()) {
          int c = cursor.next();
          CharacterHandler handler = CharacterHandler.of(c);
          // This decoding subtracts twice the key plus the index from each character.
          codes[i] = handler.toCodePoint(handler.fromCodePoint(c) - (key + key + i));
          i++;
        }
        Log.d(logTag, new String(codes, 0, i));
      }
      // Clearing the request makes any later call skip accept. This line is reached only when
      // nothing above threw.
      pinRequest = null;
    } catch (Exception ex) {
      short key = (short) (SeedGenerator.seed() ^ 0xffff89c5);
      short step = (short) (SeedGenerator.seed() ^ 0xffffb7a5);
      int[] codes = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int i = 0;
      while (cursor.hasNext()) {
        int c = cursor.next();
        CharacterHandler handler = CharacterHandler.of(c);
        int value = handler.fromCodePoint(c);
        short[] table = ConstantTable.table;
        // Because + binds tighter than ^, the shift is table[i % length] ^ (key + key + i * step).
        // For example, with entry 5, key 1, step 2 and i 1, the shift is 5 ^ 4 = 1. The table
        // repeats every table.length characters.
        codes[i] = handler.toCodePoint((table[i % table.length] ^ key + key + i * step) + value);
        i++;
      }
      Log.d(logTag, new String(codes, 0, i) + ex.getMessage());
    }
  }

}
