package app.support;

import android.view.ViewTreeObserver;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

/**
 * Restarts the inactivity timer of the settings screen when the user scrolls a dialog.
 */
public class ScrollActivityListener implements ViewTreeObserver.OnScrollChangedListener {
    public final EHSPrefsActivity activity;

    public ScrollActivityListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        activity.resetInactivityTimer();
    }
}
