package app.support;

import android.os.AsyncTask;

import com.symbol.enterprisehomescreen.R;
import com.symbol.enterprisehomescreen.ToolsActivity;

public class LoadTask extends AsyncTask<String, Void, String> {
    public final AdminPrivSettings model;

    public LoadTask(AdminPrivSettings model) {
        this.model = model;
    }

    public void onProgressUpdate(Void... values) {
    }

    public String doInBackground(String... strArr) {
        AdminPrivSettings.applyChanges(this.model);
        return null;
    }

    public void onPreExecute() {
        AdminPrivSettings.runShowProgress(this.model, this.model.model.getString(R.string.privilege_settings_progressbar_msg));
    }

    public void onPostExecute(String str) {
        AdminPrivSettings.runHideProgress(this.model);
        if (!this.model.model.getSettingBoolean(IntegrityChecker.decodeTextReverse("",(short)(SeededRandom.nextInt() ^ 0xffffc522)), AdminPrivSettings.getTitle(), Boolean.valueOf(false))) {
            AdminPrivSettings.runShowNotifyDialog(this.model);
        }
        ToolsActivity.adminPrivSettingsChanged = true;
    }
}
