/*
 * CoordinatorLayout behavior that places a child directly below a header view chosen by
 * findDependency. During measure, a match_parent or wrap_content child gets the parent height
 * minus the header's measured height plus getViewHeight of the header. During layout, the child is
 * placed under the header's bottom with gravity applied, then shifted up by an overlap scaled by
 * getOverlapRatio. offset records how far the child's top sits below the header.
 */
package app.support;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public abstract class HeaderScrollingBehavior extends OffsetBehavior<View> {
    /**
     * Scratch rects are reused on every layout pass, so layout allocates nothing.
     */
    public final Rect anchorRect = new Rect();
    public final Rect outRect = new Rect();
    /**
     * Maximum overlap in pixels; zero turns overlapping off in getOverlapOffset.
     */
    public int overlap;
    public int offset = 0;

    public abstract View findDependency(List<View> list);

    public abstract float getOverlapRatio(View view);

    public HeaderScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderScrollingBehavior() {
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int childLpHeight = child.getLayoutParams().height;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; a fixed height falls through to default
        // measuring by returning false.
        if (childLpHeight == -1 || childLpHeight == -2) {
            View dependency = findDependency(parent.getDependencies(child));
            if (dependency != null) {
                // If the header fits system windows but the child does not, the child is switched
                // over and a new layout is requested instead of measuring now, so insets apply
                // before sizing.
                if (ViewCompat.getFitsSystemWindows(dependency) && !ViewCompat.getFitsSystemWindows(child)) {
                    ViewCompat.setFitsSystemWindows(child, true);
                    if (ViewCompat.getFitsSystemWindows(child)) {
                        child.requestLayout();
                        return true;
                    }
                }
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // An unspecified spec can report size 0; falling back to the parent's current
                // height keeps the child from collapsing.
                if (availableHeight == 0) {
                    availableHeight = parent.getHeight();
                }
                // 1073741824 is EXACTLY (used for MATCH_PARENT) and Integer.MIN_VALUE is AT_MOST
                // (used for WRAP_CONTENT); for example, available 1000 with header measured 300
                // and getViewHeight 300 gives 1000, while getViewHeight 100 gives 800.
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec((availableHeight - dependency.getMeasuredHeight()) + getViewHeight(dependency), childLpHeight == -1 ? 1073741824 : Integer.MIN_VALUE), heightUsed);
                return true;
            }
        }
        return false;
    }

    public int getViewHeight(View view) {
        return view.getMeasuredHeight();
    }

    @Override
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View dependency = findDependency(parent.getDependencies(child));
        if (dependency != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect availableRect = this.anchorRect;
            // The bottom edge adds the header's bottom to the parent height, so the area reaches
            // one parent height below the header instead of stopping at the parent's edge.
            availableRect.set(parent.getPaddingLeft() + lp.leftMargin, dependency.getBottom() + lp.topMargin, (parent.getWidth() - parent.getPaddingRight()) - lp.rightMargin, ((parent.getHeight() + dependency.getBottom()) - parent.getPaddingBottom()) - lp.bottomMargin);
            WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            // Horizontal insets are applied only when insets have been dispatched, the parent fits
            // system windows and the child does not.
            if (!(parentInsets == null || !ViewCompat.getFitsSystemWindows(parent) || ViewCompat.getFitsSystemWindows(child))) {
                availableRect.left += parentInsets.getSystemWindowInsetLeft();
                availableRect.right -= parentInsets.getSystemWindowInsetRight();
            }
            Rect out = this.outRect;
            GravityCompat.apply(HeaderScrollingBehavior.defaultGravity(lp.gravity), child.getMeasuredWidth(), child.getMeasuredHeight(), availableRect, out, layoutDirection);
            int overlapPixels = getOverlapOffset(dependency);
            // The overlap moves the child up so it covers part of the header.
            child.layout(out.left, out.top - overlapPixels, out.right, out.bottom - overlapPixels);
            // Measured before the overlap shift, so it reflects only gravity and margins.
            this.offset = out.top - dependency.getBottom();
        } else {
            super.layoutChild(parent, child, layoutDirection);
            this.offset = 0;
        }
    }

    public static int defaultGravity(int gravity) {
        // 0 means no gravity was set, which defaults to START | TOP (48 is Gravity.TOP).
        return gravity == 0 ? GravityCompat.START | 48 : gravity;
    }

    public final int getOverlapOffset(View dependency) {
        if (this.overlap != 0) {
            // For example, overlap 40 and ratio 0.5 give 20; results outside 0 to 40 are clamped
            // into that range.
            return MathUtils.clamp((int) (getOverlapRatio(dependency) * ((float) this.overlap)), 0, this.overlap);
        }
        return 0;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final void setOverlap(int overlap) {
        this.overlap = overlap;
    }

    public final int getOverlap() {
        return this.overlap;
    }
}
