package app.support;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class ShortcutClickListener4 extends IntentClickListener4 {
    public final HomeScreenActivity activity;

    public ShortcutClickListener4(HomeScreenActivity activity_, Intent intent) {
        super(activity_, intent);
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.appManager.launchIntent(activity, getIntent());
        } catch (Exception e) {
            Log.d(HomeScreenActivity.getTag(activity), e.getMessage());
        }
    }
}
