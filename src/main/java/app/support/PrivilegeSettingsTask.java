/*
 * Runs AdminPrivSettings.applyDefaults on a background thread, with a progress message shown on
 * the UI thread before it starts and hidden after it ends. Once finished, it sets the static
 * ToolsActivity.adminPrivSettingsChanged flag.
 */
package app.support;

import android.os.AsyncTask;

import com.symbol.enterprisehomescreen.R;
import com.symbol.enterprisehomescreen.ToolsActivity;

public class PrivilegeSettingsTask extends AsyncTask<String, Void, String> {

    public final AdminPrivSettings host;

    public PrivilegeSettingsTask(AdminPrivSettings h){
        host = h;
    }

    @Override
    public String doInBackground(String... strings) {
        AdminPrivSettings.applyDefaults(host);
        // There is no result to report, so null is always returned.
        return null;
    }

    @Override
    public void onPreExecute() {
        AdminPrivSettings.showProgress(host, host.model.getString(R.string.privilege_settings_progressbar_msg));
    }

    @Override
    public void onPostExecute(String result) {
        AdminPrivSettings.hideProgress(host);
        ToolsActivity activity = host.activity;
        ToolsActivity.adminPrivSettingsChanged = true;
    }

    @Override
    public void onProgressUpdate(Void... values) {
    }
}
