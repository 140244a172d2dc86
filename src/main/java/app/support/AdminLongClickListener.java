/*
 * Handles a long press by passing the pressed view's id to the activity's admin tap-and-hold
 * handler, but only while the app manager reports it is stopping.
 */
package app.support;

import android.view.View;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class AdminLongClickListener implements View.OnLongClickListener {
	public final HomeScreenActivity activity;

	public AdminLongClickListener(HomeScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View view) {

		// Returning true keeps the click from also firing
		if (activity.appManager.getStopping()) {
			activity.onAdminTapAndHold(view.getId());
		}
		
		return true;
	}

}
