/*
 * Click listener that launches its stored intent through the home screen activity's appManager.
 * Any exception message is logged under the activity's log tag instead of being thrown.
 */
package app.support;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

/**
 * View.OnClickListener that hands its intent to the home screen activity.
 */
public class IntentClickListener5 extends IntentClickListener4 {

    public final HomeScreenActivity activity;

    public IntentClickListener5(HomeScreenActivity activity, Intent intent) {
        super(activity, intent);
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.appManager.launchIntent(activity, getIntent());
        } catch (Exception e) {
            // An exception from the launch stops here after the debug-level log entry, so the
            // click has no other effect.
            Log.d(HomeScreenActivity.getLogTag(activity), e.getMessage());
        }
    }

}
