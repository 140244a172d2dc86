/*
 * Treats every scroll change in the observed view tree as user activity by restarting the
 * inactivity timer of the activity reached through the given AdminPrivSettings.
 */
package app.support;

import android.view.ViewTreeObserver;

public class InactivityScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AdminPrivSettings adminPrivSettings;
    public InactivityScrollListener(AdminPrivSettings adminPrivSettings) {
        this.adminPrivSettings=adminPrivSettings;
    }

    @Override
    public void onScrollChanged() {
        adminPrivSettings.activity.resetInactivityTimer();
    }
}
