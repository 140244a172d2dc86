/*
 * A click handler that launches its stored intent through the home screen activity's app manager.
 * Any exception from the launch is caught and logged at debug level under the activity's log tag,
 * so a failed launch does not escape the click.
 */
package app.support;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class ShortcutClickListener5 extends IntentClickListener4 {
    public final HomeScreenActivity activity;

    public ShortcutClickListener5(HomeScreenActivity activity, Intent intent) {
        super(activity, intent);
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.appManager.launchIntent(activity, this.getIntent());
        }
        catch(Exception e) {
            Log.d(HomeScreenActivity.getLogTag(activity), e.getMessage());
        }
    }
}
