package app.support;

import android.widget.AbsListView;

import com.symbol.enterprisehomescreen.TitlebarIconPrefsActivity;

/**
 * Restarts the inactivity timer when the file list of the title bar icon browser scrolls.
 */
public class FileListScrollListener implements AbsListView.OnScrollListener {
    public final TitlebarIconPrefsActivity activity;

    public FileListScrollListener(TitlebarIconPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.resetInactivityTimer();
    }
}
