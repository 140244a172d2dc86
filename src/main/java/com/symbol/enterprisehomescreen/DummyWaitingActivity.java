/*
 * Shows a wait screen with no title bar and stores itself in the static current field, so
 * closeActivity can finish it from elsewhere. Each onResume checks whether settings have been
 * applied, either through the static flag or through a query on the application, and finishes the
 * activity when either one holds. Back presses are blocked, so these two paths are the only ways
 * shown for leaving the screen.
 */
package com.symbol.enterprisehomescreen;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import app.support.SeededRandom;
import app.support.ZipCrcChecker;
import app.support.SeedGenerator;
import app.support.RandomSource;
import app.support.ReflectionHelper;
import app.support.CharacterHandler;
import app.support.SeedSource;
import app.support.EhsApplication;
import app.support.IntegrityChecker;
import app.support.StringCursor;

public class DummyWaitingActivity extends Activity {

  /**
   * This is set in onCreate and read by closeActivity, and it stays null until the first onCreate
   * runs.
   */
  public static Activity current;
  public EhsApplication application;

  public String logTag;

  public DummyWaitingActivity() {
    this.logTag = ReflectionHelper.decode("", (short) (SeedGenerator.seed() ^ 0xffff8ede));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.logTag += EhsApplication.adbStatusKey;
    // decode the log message character by character
    short key = (short) (SeededRandom.seed() ^ 0xfffff98e);
    int[] codes = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int c = cursor.next();
      CharacterHandler handler = CharacterHandler.of(c);
      codes[i] = handler.toCodePoint(key + key + i + handler.fromCodePoint(c));
      i++;
    }
    // Only the first i entries are used, which is the number of characters the cursor actually
    // returned.
    Log.d(logTag, new String(codes, 0, i));
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_dummy_waiting);
    this.application = (EhsApplication)getApplication();
    application.restoreOrientation(this);
    DummyWaitingActivity.current = this;
  }

  @Override
  public void onResume() {
    super.onResume();
    // decode the log message character by character
    short key = (short) (RandomSource.seed() ^ 0x2e75);
    // Unlike onCreate, this decoding uses a second value that scales with the character index.
    short step = (short) (RandomSource.seed() ^ 0x646d);
    int[] codes = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int c = cursor.next();
      CharacterHandler handler = CharacterHandler.of(c);
      // The precedence is (i * step) ^ key. For example, with step 2 and key 1, index 3 gets 6 ^ 1
      // = 7 added.
      codes[i] = handler.toCodePoint((i * step ^ key) + handler.fromCodePoint(c));
      i++;
    }
    Log.d(logTag, new String(codes, 0, i));
    // The || short-circuits, so queryEnabledViaReflection runs only while the static
    // settingsApplied flag is still false.
    if( EhsApplication.settingsApplied || application.queryEnabledViaReflection()) {
      Log.d(logTag, IntegrityChecker.decode("", (short) (SeededRandom.seed() ^ 0xffffa182)));
			// Finishing from onResume means the screen closes as soon as it becomes visible again
			// after the settings are applied.
			finish();
		}
	}

  public static void closeActivity() {
		// The null check covers calls made before any instance has been created.
		if( current != null) {
			current.finish();
		}
	}

  @Override
  public void onDestroy() {
    Log.d(logTag, ZipCrcChecker.decode("", (short) (SeedSource.seed() ^ 0xffffcfb8),
        (short) (SeedSource.seed() ^ 0xffffa7ae)));
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
		// block
  }

}
