/*
 * On a click, runs PinShortcutConfirm.acceptConfirmed for the owner and only then finishes it, so
 * acceptance completes before the activity closes.
 */
package app.support;

import android.view.View;

import com.symbol.enterprisehomescreen.PinShortcutConfirm;

public class PinShortcutClickListener implements View.OnClickListener {
    public final PinShortcutConfirm owner;

    public PinShortcutClickListener(PinShortcutConfirm owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PinShortcutConfirm.acceptConfirmed(this.owner);
        this.owner.finish();
    }

}
