/*
 * Click listener bound to one ShortcutInfo, which it keeps so that the shortcut behind a clicked
 * view can be read back through getShortcut.
 */
package app.support;

import android.content.pm.ShortcutInfo;
import android.view.View;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class ShortcutClickListener implements View.OnClickListener {
    public ShortcutInfo shortcut;

    public ShortcutClickListener(HomeScreenActivity homeScreenActivity, ShortcutInfo shortcut) {
        this.shortcut = shortcut;
    }

    public ShortcutInfo getShortcut() {
        return this.shortcut;
    }

    @Override
    public void onClick(View v) {
    }
}
