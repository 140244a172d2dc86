/*
 * View click listener that closes the given PinShortcutConfirm by calling finish on it when the
 * view is clicked.
 */
package app.support;

import android.view.View;

import com.symbol.enterprisehomescreen.PinShortcutConfirm;

public class FinishOnClickListener implements View.OnClickListener {
    public final PinShortcutConfirm target;
    public FinishOnClickListener(PinShortcutConfirm shortcutConfirm) {
        target=shortcutConfirm;

    }

    @Override
    public void onClick(View view) {

        // A null activity passed at construction would throw NullPointerException here.
        target.finish();
    }
}
