/*
 * Steps a ViewDragHelper settle animation frame by frame: while continueSettling reports more
 * motion, it reposts itself for the view's next animation frame. Once settling stops, it tells the
 * owner's listener about the dismissed view, but only if hideOnSettle is set.
 */
package app.support;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SettleDismissRunnable implements Runnable {

    public final View view;
    public final boolean hideOnSettle;
    public final SwipeDismissBehavior2 owner;

    public SettleDismissRunnable(SwipeDismissBehavior2 sdb, View view, boolean hideOnSettle) {
        this.owner = sdb;
        this.view = view;
        this.hideOnSettle = hideOnSettle;
    }

    @Override
    public void run() {
        ViewDragHelper dragHelper = owner.dragHelper;
        // A null helper counts as already settled.
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            ViewCompat.postOnAnimation(view, this);
        } else if (hideOnSettle) {
            SheetCallback listener = owner.listener;
            // With no listener set, the view settles silently.
            if (listener != null) {
                listener.onDismiss(view);
            }
        }
    }
}
