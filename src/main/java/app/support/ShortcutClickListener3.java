package app.support;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class ShortcutClickListener3 extends IntentClickListener4 {
    public final HomeScreenActivity activity;

    public ShortcutClickListener3(HomeScreenActivity homeScreenActivity, Intent intent) {
        super(homeScreenActivity, intent);
        this.activity = homeScreenActivity;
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
