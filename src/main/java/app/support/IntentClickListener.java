/*
 * A click listener that launches its intent through the home screen activity's app manager. Any
 * Exception thrown by the launch is caught here, and its message is logged at debug level under
 * the activity's log tag.
 */
package app.support;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class IntentClickListener extends IntentClickListener4 {
    public final HomeScreenActivity homeScreenActivity;

    public IntentClickListener(HomeScreenActivity homeScreenActivity, Intent intent) {
        super(homeScreenActivity, intent);
        this.homeScreenActivity = homeScreenActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            homeScreenActivity.appManager.launchIntent(homeScreenActivity, getIntent());
        } catch (Exception ex) {
            Log.d(HomeScreenActivity.getLogTag(homeScreenActivity), ex.getMessage());
        }
    }
}
