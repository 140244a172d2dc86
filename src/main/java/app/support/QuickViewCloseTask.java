/*
 * Runnable that, when run, closes the quick-view activity only if its app state reports that it is
 * stopping, and clears admin mode before calling finish. If the activity is not stopping, it does
 * nothing.
 */
package app.support;

import com.symbol.enterprisehomescreen.SingleQuickViewActivitySmallDisplay;

public class QuickViewCloseTask implements Runnable {

    public QuickViewCloseTask(SingleQuickViewActivitySmallDisplay activity)
    {
        super();
        super_activity = activity;
    }

    public final SingleQuickViewActivitySmallDisplay super_activity;

    @Override
    public void run() {
        if (SingleQuickViewActivitySmallDisplay.getAppState(super_activity).getStopping()) {
            SingleQuickViewActivitySmallDisplay.getAppState(super_activity).setAdminMode(false);
            super_activity.finish();
        }
    }
}
