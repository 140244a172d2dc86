/*
 * Scroll listener for a preferences activity's lists. Every onScroll callback resets the
 * activity's inactivity timer, and scroll-state changes are ignored.
 */
package app.support;

import android.widget.AbsListView;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class ActivityScrollListener implements AbsListView.OnScrollListener {

	private final EHSPrefsActivity activity;

	public ActivityScrollListener(EHSPrefsActivity activity){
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
