/*
 * Drives a fling one animation frame at a time. Each run advances the behavior's OverScroller,
 * scrolls the child to the new Y position and reposts itself on the child. When the scroller has
 * finished, it calls onFlingEnd instead. If the child or the scroller is null, the run stops
 * without notifying the behavior.
 */
package app.support;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class FlingRunnable implements Runnable {
    public final FlingBehavior behavior;
    public final View child;
    public final CoordinatorLayout parent;

    public FlingRunnable(FlingBehavior headerBehavior, CoordinatorLayout coordinatorLayout, View view) {
        this.behavior = headerBehavior;
        this.parent = coordinatorLayout;
        this.child = view;
    }

    @Override
    public void run() {
        if (this.child != null) {
            OverScroller scroller = this.behavior.scroller;
            if (scroller != null) {
                if (scroller.computeScrollOffset()) {
                    this.behavior.scrollUnbounded(this.parent, this.child, this.behavior.scroller.getCurrY());
                    ViewCompat.postOnAnimation(this.child, this);
                    return;
                }
                this.behavior.onFlingEnd(this.parent, this.child);
            }
        }
    }
}
