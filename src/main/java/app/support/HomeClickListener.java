package app.support;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class HomeClickListener extends IntentClickListener4 {
  public final HomeScreenActivity activity;

  public HomeClickListener(HomeScreenActivity activity, Intent intent) {
    super(activity, intent);
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    try {
      this.activity.appManager.launchIntent(this.activity, getIntent());
    } catch (Exception e) {
      Log.d(HomeScreenActivity.getLogTag(this.activity), e.getMessage());
    } 
  }
}
