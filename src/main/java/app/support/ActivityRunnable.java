/*
 * Runnable that keeps the ToolsActivity passed to it and, each time it runs, opens that activity's
 * privilege settings.
 */
package app.support;

import com.symbol.enterprisehomescreen.ToolsActivity;

public class ActivityRunnable implements Runnable{
    public final ToolsActivity activity;

    public ActivityRunnable(ToolsActivity mToolsActivity) {
        activity = mToolsActivity;
    }

    @Override
    public void run() {
        ToolsActivity.showPrivilegeSettingsOf(activity);
    }
}
