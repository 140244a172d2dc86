/*
 * CoordinatorLayout behavior for an AnimatedToolbar that keeps a dependent FabView tied to it. On
 * layout it anchors the FAB, passes the FAB's content height to the toolbar as its shape size, and
 * applies an update unless the toolbar is animating. On scroll-driven show and hide it animates
 * the FAB's vertical translation alongside the toolbar, using interpolators from AnimationUtils2.
 * tempRect is a scratch rectangle shared by layout and hide.
 */
package app.support;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ScrollAwareFabBehavior extends ScrollAwareBehavior<AnimatedToolbar> {
    public final Rect tempRect = new Rect();

    public ScrollAwareFabBehavior() {
    }

    public ScrollAwareFabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * anchorGravity 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 plus CENTER_VERTICAL 16). Always
     * returns true, and onLayoutChild ignores the result.
     */
    private boolean positionAboveAnchor(FabView fab, AnimatedToolbar bottomBar) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        lp.anchorGravity = 17;
        AnimatedToolbar.attachDependent(bottomBar, fab);
        return true;
    }

    /**
     * The FAB is anchored and measured before the toolbar lays out, so the shape size reflects the
     * FAB's current content height. parent.onLayoutChild lays out the toolbar before the
     * superclass handling runs.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AnimatedToolbar child, int layoutDirection) {
        FabView fab = AnimatedToolbar.findDependent(child);
        if (fab != null) {
            this.positionAboveAnchor(fab, child);
            fab.measureContentRect(this.tempRect);
            child.setShapeSize(this.tempRect.height());
        }

        if (!AnimatedToolbar.checkAnimating(child)) {
            AnimatedToolbar.applyUpdate(child);
        }

        parent.onLayoutChild(child, layoutDirection);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /**
     * Nested scrolls are tracked only while overlap is enabled on the toolbar.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AnimatedToolbar child, View directTargetChild, View target, int axes, int type) {
        return child.getOverlapEnabled() && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    /**
     * Any running FAB animation is cleared first so an unfinished hide does not compete with the
     * show. The FAB returns to the toolbar's dependent offset over 225 ms.
     */
    @Override
    public void animateIn(AnimatedToolbar bottomBar) {
        super.animateIn(bottomBar);
        ImageButton fab = AnimatedToolbar.findDependent(bottomBar);
        if (fab != null) {
            fab.clearAnimation();
            fab.animate().translationY(AnimatedToolbar.getDependentOffset(bottomBar)).setInterpolator(AnimationUtils2.linearOutSlowInInterpolator).setDuration(225L);
        }
    }

    /**
     * The hide offset is measured height minus content-rect height, minus bottom padding: height
     * 100, content 56 and padding 8 give a translationY of 36. The motion runs for 175 ms with
     * fast-out-linear-in.
     */
    @Override
    public void animateOut(AnimatedToolbar bottomBar) {
        super.animateOut(bottomBar);
        FabView fab = AnimatedToolbar.findDependent(bottomBar);
        if (fab != null) {
            fab.getContentRect(this.tempRect);
            float translationY = (float) fab.getMeasuredHeight() - this.tempRect.height();
            fab.clearAnimation();
            fab.animate().translationY(-(float) fab.getPaddingBottom() + translationY).setInterpolator(AnimationUtils2.fastOutLinearInInterpolator).setDuration(175L);
        }
    }
}
