/*
 * Consumes every long press on the view it is attached to, and only in admin mode passes that
 * view's id to the activity's tap-and-hold handler.
 */
package app.support;

import android.view.View;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class AdminLongPressListener implements View.OnLongClickListener {
    public final HomeScreenActivity activity;

    public AdminLongPressListener(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (HomeScreenActivity.callIsAdminMode(activity)) {
            activity.onAdminTapAndHold(v.getId());
        }
        return true;
    }
}
