/*
 * When its view is clicked, starts the shortcut it was built with through the activity's
 * launcherApps. If the launch throws, it logs the exception message instead of letting the
 * exception leave onClick.
 */
package app.support;

import android.content.pm.ShortcutInfo;
import android.util.Log;
import android.view.View;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class ShortcutClickListener6 extends ShortcutClickListener {

    public final HomeScreenActivity homeActivity;

    public ShortcutClickListener6(HomeScreenActivity homeActivity, ShortcutInfo shortcut) {
        super(homeActivity, shortcut);
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Null source bounds and null start options leave the launch at its defaults.
            homeActivity.launcherApps.startShortcut(getShortcut(), null, null);
        }
        catch (Exception e) {
            Log.d(HomeScreenActivity.getLogTag(homeActivity), StringDecoderB.decodeTextReverse("", (short) (KeyProvider2.key() ^ 0xffffcc68)) + e.getMessage());
        }
    }

}
