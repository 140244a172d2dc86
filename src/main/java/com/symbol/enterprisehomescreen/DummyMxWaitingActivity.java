/*
 * Shows a waiting screen with no title bar, restores the saved orientation, and starts a
 * background thread that runs a WaitForConnectionTask built with this activity. The task can read
 * the log tag and the destroyed flag through the two static accessors. onDestroy sets that flag,
 * so the task can see that the screen is gone. Back presses are ignored, so something else must
 * close the screen.
 */
package com.symbol.enterprisehomescreen;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import app.support.StringDecoder;
import app.support.ZipCrcChecker;
import app.support.RandomSource;
import app.support.AppHelper;
import app.support.ReflectionHelper;
import app.support.WaitForConnectionTask;
import app.support.EhsApplication;
import app.support.KeyProvider;

public class DummyMxWaitingActivity extends Activity {

  public Activity activity = null;
  public String logTag;
  public EhsApplication application;
  public boolean destroyed;
  public Thread worker;

  public Runnable workerTask;

  public DummyMxWaitingActivity() {
    // The tag decoded here is only a prefix; onCreate appends the adb status key to it once per
    // instance.
    this.logTag = StringDecoder.decode("", (short) (KeyProvider.seed() ^ 0x6504),
        (short) (KeyProvider.seed() ^ 0xa89));
    this.destroyed = false;
    this.worker = null;
    this.workerTask = new WaitForConnectionTask(this);
  }

  public static String getLogTag(DummyMxWaitingActivity activity) {
    return activity.logTag;
  }

  public static boolean hasBeenDestroyed(DummyMxWaitingActivity activity) {
    return activity.destroyed;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.logTag += EhsApplication.adbStatusKey;
    Log.d(logTag, ReflectionHelper.decode("", (short) (KeyProvider.seed() ^ 0x5d51)));
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_mx_not_ready);
    this.application = (EhsApplication)getApplication();
    application.restoreOrientation(this);
    this.activity = this;
    try {
      // The task object is created in the constructor but only starts running here, after the
      // layout, application and activity fields are set.
      this.worker = new Thread(workerTask);
      worker.start();
    } catch (Exception ex) {
      Log.d(logTag, AppHelper.decode("", (short) (RandomSource.seed() ^ 0x39e6)) + ex.getMessage());
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    Log.d(logTag, ZipCrcChecker.decode("", (short) (RandomSource.seed() ^ 0x42c1), (short) (RandomSource.seed() ^ 0x5572)));
    // The flag is set before super.onDestroy, so hasBeenDestroyed reports true from this point on.
    destroyed = true;
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
  }

}
