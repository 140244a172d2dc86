package app.support;

import android.widget.AbsListView;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class ScrollInactivityListener implements AbsListView.OnScrollListener {
    public final EHSPrefsActivity activity;

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    public ScrollInactivityListener(EHSPrefsActivity eHSPrefsActivity) {
        this.activity = eHSPrefsActivity;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        this.activity.resetInactivityTimer();
    }
}
