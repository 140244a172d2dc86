/*
 * CoordinatorLayout behavior that lets a child be dragged for swipe-to-dismiss through a lazily
 * created ViewDragHelper driven by SwipeDismissCallback. onInterceptTouchEvent tracks whether the
 * current gesture began inside the child and only then lets the helper decide on interception;
 * once a helper exists, onTouchEvent forwards each event to it. Distance settings are fractions
 * kept in 0 to 1 by clamp.
 */
package app.support;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior2<V extends View> extends CoordinatorLayout.Behavior<V> {

    public ViewDragHelper dragHelper;
    public SheetCallback listener;

    public boolean touchInside;
    public boolean useEdgeSensitivity;
    /**
     * Used only when useEdgeSensitivity is true, as the sensitivity passed to
     * ViewDragHelper.create.
     */
    public float sensitivity = 0;

    public int swipeDirection = 2;
    public float endAlphaDistance = 0.5f;
    public float startAlphaDistance = 0f;
    public float dragDismissDistance = 0.5f;

    /**
     * Built with this behavior so the callback can read its fields during a drag.
     */
    public final ViewDragHelper.Callback callback = new SwipeDismissCallback(this);
    public void setSwipeDirection(int direction) {
        swipeDirection = direction;
    }

    public boolean canSwipeDismiss(View v) {
        return true;
    }

    public void setStartAlphaSwipeDistance(float fraction) {
        // For example, 1.4 is stored as 1 and -0.2 as 0.
        startAlphaDistance = clamp(0f, fraction, 1f);
    }

    public void setEndAlphaSwipeDistance(float fraction) {
        // The clamped fraction goes into dragDismissDistance, and endAlphaDistance keeps its 0.5
        // default.
        dragDismissDistance = clamp(0f, fraction, 1f);
    }

    @Override
    public boolean onInterceptTouchEvent(
            CoordinatorLayout parent,
            V child,
            MotionEvent event
    ) {
        // Starts from the flag left by the gesture's down event, so later move events of a gesture
        // that began inside still reach the helper.
        boolean dispatchEventToHelper = touchInside;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchInside = dispatchEventToHelper = parent.isPointInChildBounds(
                        child,
                        (int) event.getX(),
                        (int) event.getY()
                );
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Up or cancel clears the flag, but this event is still passed to the helper when
                // the gesture began inside, because the local was read before the switch.
                touchInside = false;
                break;
        }

        if (dispatchEventToHelper) {
            // Created on first use because it needs the parent ViewGroup.
            ensureViewDragHelper(parent);
            return dragHelper.shouldInterceptTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(final CoordinatorLayout parent, final V child, final MotionEvent event) {
        // Before the helper exists, events are declined.
        if (dragHelper != null) {
            dragHelper.processTouchEvent(event);
            return true;
        }
        return false;
    }

    private void ensureViewDragHelper(ViewGroup parent) {
        if (dragHelper == null) {
            dragHelper = useEdgeSensitivity
                    ? ViewDragHelper.create(parent, sensitivity, callback)
                    : ViewDragHelper.create(parent, callback);
        }
    }

    /**
     * When min is greater than max, max wins; for example clamp(0, 1.5, 1) gives 1.
     */
    public static float clamp(float min, float value, float max) {
        return Math.min(Math.max(min, value), max);
    }

    public static int clampInt(int min, int value, int max) {
        return Math.min(Math.max(min, value), max);
    }

    public static float fraction(float startFraction, float endFraction, float value) {
        // Maps value linearly onto the start-to-end range; start 0.2, end 0.6 and value 0.4 give
        // 0.5, and equal start and end divide by zero, giving infinity or NaN.
        return (value - startFraction) / (endFraction - startFraction);
    }

}
