package shared;

import android.os.AsyncTask;
import android.widget.TextView;

import com.symbol.enterprisehomescreen.HomeScreenActivity;
import com.symbol.enterprisehomescreen.R;

import app.support.AccessMarker;

/**
 * Sets the title of the home screen's action bar to the configured title text.
 */
public class TitleTextTask extends AsyncTask<String, Void, String> {

    public final HomeScreenActivity activity;

    public TitleTextTask(HomeScreenActivity activity, AccessMarker tag) {
        this.activity = activity;
    }

    @Override
    public String doInBackground(String... args) {
        return activity.appManager.unescapeText(activity.config.settings.titleText);
    }

    @Override
    public void onPostExecute(String result) {
        TextView title = (TextView) activity.findViewById(R.id.actionbar_title);
        if (title != null) {
            title.setText(result);
        }
    }
}
