package app.support;

import android.os.AsyncTask;

import com.symbol.enterprisehomescreen.ToolsActivity;

/**
 * Ends the admin session of the tools screen: leaves admin mode and applies the privileges of the
 * user off the main thread, then refreshes the menu items.
 */
public class AdminLogoutTask extends AsyncTask<Void, Void, Void> {
    public final ToolsActivity activity;

    public AdminLogoutTask(ToolsActivity activity, AccessMarker marker) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... params) {
        activity.app.setAdminMode(false);
        ToolsActivity.applyPrivilegesOf(activity);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        ToolsActivity.refreshMenuItemsOf(activity);
        activity.listAdapter.notifyDataSetChanged();
    }
}
