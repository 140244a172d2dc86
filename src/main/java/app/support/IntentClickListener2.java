/*
 * Click handler that asks the host activity's app manager to launch the stored intent, logging any
 * exception at debug level with the activity's log tag instead of letting it propagate out of the
 * click.
 */
package app.support;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class IntentClickListener2 extends IntentClickListener4 {
    public final HomeScreenActivity hostActivity;

    public IntentClickListener2(final HomeScreenActivity a, final Intent i) {
        super(a, i);
        hostActivity = a;
    }

    @Override
    public void onClick(final View v) {
        try {
            hostActivity.appManager.launchIntent(hostActivity, getIntent());
        } catch (Exception e) {
            Log.d(HomeScreenActivity.getLogTag(hostActivity), e.getMessage());
        }
    }
}
