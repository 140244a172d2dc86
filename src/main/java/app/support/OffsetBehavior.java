package app.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behavior that lays a view out and then moves it by a top offset, kept by a {@link ViewOffsetTracker}.
 */
public class OffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public ViewOffsetTracker offsetTracker;
    public int pendingTopOffset = 0;

    public OffsetBehavior() {
    }

    public OffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (this.offsetTracker == null) {
            this.offsetTracker = new ViewOffsetTracker(child);
        }
        this.offsetTracker.captureLayout();
        if (this.pendingTopOffset != 0) {
            this.offsetTracker.setTopOffset(this.pendingTopOffset);
            this.pendingTopOffset = 0;
        }
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public boolean setTopAndBottomOffset(int offset) {
        if (this.offsetTracker != null) {
            return this.offsetTracker.setTopOffset(offset);
        }
        this.pendingTopOffset = offset;
        return false;
    }

    public int getTopAndBottomOffset() {
        return this.offsetTracker != null ? this.offsetTracker.getTopOffset() : 0;
    }
}
