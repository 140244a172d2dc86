package app.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * A simple implementation of touch events and fling-scroll for a child view of a
 * CoordinatorLayout. The scroll management itself is left to subclasses.
 */
public abstract class FlingBehavior<V extends View> extends OffsetBehavior<V> {

    public int activePointerId = -1;
    public Runnable flingRunnable;
    public OverScroller scroller;

    public boolean isBeingDragged;
    public int lastTouchY;
    public VelocityTracker velocityTracker;
    public int touchSlop = -1;

    public FlingBehavior() {}

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Implement to return the maximum roll up position
     * @param child child view to get range of
     * @return integer index representing total roll up
     */
    public abstract int getMaxDragRange(V child);

    /**
     * The method to return the item total scroll value
     *
     * @param child - child view to get range of
     * @return total roll up
     */
    public abstract int getScrollRange(V child);

    /**
     * The method to return the top Offset
     *
     * @return the top offset value
     */
    public abstract int getTopAndBottomOffset();

    /**
     * To return if can child can scroll
     * @param child - the object for scroll
     * @return true if scroll
     */
    public abstract boolean canDrag(V child);

    /**Scroll to the specified offset value
     * @param coordinatorLayout - the context
     * @param child - the view to scroll
     * @param newOffset - to specify the new scroll offset
     * @param minOffset - to set the min value to scroll
     * @param maxOffset - to set the max value of scroll
     * @return the offset value specified.
     */
    public abstract int clampScroll(CoordinatorLayout coordinatorLayout, V child,
                             int newOffset, int minOffset, int maxOffset);

    /**
     * After fling ends
     *
     * @param coordinatorLayout - the context
     * @param child - the object to scroll completely
     */
    public abstract void onFlingEnd(CoordinatorLayout coordinatorLayout, V child);

    public int scrollUnbounded(CoordinatorLayout coordinatorLayout, V child, int dy) {
        return clampScroll(coordinatorLayout, child, dy, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public final int scrollByOffset(CoordinatorLayout coordinatorLayout, V child, int dy,
                               int minOffset, int maxOffset) {
        return clampScroll(coordinatorLayout, child,
                getTopAndBottomOffset() - dy, minOffset, maxOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true;
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isBeingDragged = false;
                int touchX = (int) ev.getX();
                int touchY = (int) ev.getY();
                if (canDrag(child) && parent.isPointInChildBounds(child, touchX, touchY)) {
                    lastTouchY = touchY;
                    activePointerId = ev.getPointerId(0);
                    ensureVelocityTracker();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isBeingDragged = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                if (activePointerId == -1) {
                    break;
                }
                int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }
                int y = (int) ev.getY(pointerIndex);
                int yDiff = Math.abs(y - lastTouchY);
                if (yDiff > touchSlop) {
                    isBeingDragged = true;
                    lastTouchY = y;
                }
            }
            break;
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int touchX = (int) ev.getX();
                int touchY = (int) ev.getY();
                if (!parent.isPointInChildBounds(child, touchX, touchY) || !canDrag(child)) {
                    return false;
                }
                lastTouchY = touchY;
                activePointerId = ev.getPointerId(0);
                ensureVelocityTracker();
                break;
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);
                    float yvel = velocityTracker.getYVelocity(activePointerId);
                    fling(parent, child, -getMaxDragRange(child), 0, yvel);
                }
                // fall through to reset the drag state
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    return false;
                }

                int y = (int) ev.getY(pointerIndex);
                int dy = lastTouchY - y;
                if (!isBeingDragged && Math.abs(dy) > touchSlop) {
                    isBeingDragged = true;
                    if (dy > 0) {
                        dy -= touchSlop;
                    } else {
                        dy += touchSlop;
                    }
                }
                if (isBeingDragged) {
                    lastTouchY = y;
                    int mTotalRollUp = getScrollRange(child);
                    scrollByOffset(parent, child, dy, mTotalRollUp, 0);
                }
                break;
            }
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        return true;
    }


    /**
     * Flings the view between the given offsets.
     *
     * @param coordinatorLayout the CoordinatorLayout parent of the view this Behavior is
     *                          associated with
     * @param layout            the child view that is managed by this Behavior
     * @param minOffset         the minimum offset for the view
     * @param maxOffset         the maximum offset for the view
     * @param velocityY         the velocity to be used
     */
    public final boolean fling(CoordinatorLayout coordinatorLayout, V layout, int minOffset, int maxOffset,
                        float velocityY) {
        if (flingRunnable != null) {
            layout.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }

        if (scroller == null) {
            scroller = new OverScroller(layout.getContext());
        }

        scroller.fling(
                0, getTopAndBottomOffset(),
                0, Math.round(velocityY),
                0, 0,
                minOffset, maxOffset
        );

        if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(this, coordinatorLayout, layout);
            ViewCompat.postOnAnimation(layout, flingRunnable);
            return true;
        } else {
            onFlingEnd(coordinatorLayout, layout);
            return false;
        }
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

}
