/*
 * When run, turns admin mode off and finishes the main preferences activity, provided the
 * adapter's pending-update object exists and reports that it is stopping. A null pending update
 * does nothing.
 */
package app.support;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class ResetPrefsRunnable implements Runnable {
    public final AppListAdapter owner;

    public ResetPrefsRunnable (AppListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (AppListAdapter.getPendingUpdate(this.owner) != null && AppListAdapter.getPendingUpdate(this.owner).getStopping()) {
            AppListAdapter.getPendingUpdate(this.owner).setAdminMode(false);
            EHSPrefsActivity.getActivity().finish();
        }
    }
}
