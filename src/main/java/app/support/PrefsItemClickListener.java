/*
 * Routes list item clicks on the titlebar icon preferences screen to the activity, passing only
 * the clicked position. The view and row id are ignored.
 */
package app.support;

import android.view.View;
import android.widget.AdapterView;

import com.symbol.enterprisehomescreen.TitlebarIconPrefsActivity;

public class PrefsItemClickListener implements AdapterView.OnItemClickListener {
    public final TitlebarIconPrefsActivity activity;

    public PrefsItemClickListener (TitlebarIconPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.onFileItemClicked(position);
    }
}
