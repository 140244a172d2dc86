package support;

import android.os.AsyncTask;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

import app.support.AccessMarker;

/**
 * Reloads the configuration of the home screen and its icons, on a refresh request.
 */
public class RefreshTask extends AsyncTask<String, Void, String> {

    public final HomeScreenActivity activity;

    public RefreshTask(HomeScreenActivity activity, AccessMarker tag) {
        this.activity = activity;
    }

    @Override
    public String doInBackground(String... args) {
        return null;
    }

    @Override
    public void onPostExecute(String result) {
        activity.loadConfigInit();
        activity.loadIcons();
    }
}
