package app.support;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/** Drag callback that lets a view be swiped away horizontally.*/
public class SwipeDismissCallback extends ViewDragHelper.Callback {
    public int originalLeft;
    public final SwipeDismissBehavior2 config;
    public int activePointerId = -1;

    /**
     * Initializes the callback with the received configuration object.
     *
     * @param config The configuration object.
     */
    public SwipeDismissCallback(SwipeDismissBehavior2 config) {
        this.config = config;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return activePointerId == -1 && config.canSwipeDismiss(child);
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        originalLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onViewDragStateChanged(int state) {
        if (config.listener != null) {
            config.listener.onDragStateChanged(state);
        }
    }

    /**
     * Determines whether the received view was swiped.
     *
     * @param view      The view to determine is swiped or not.
     * @param xvel      Horizontal velocity at release.
     * @return Whether the view should be dismissed or not.
     */
    private boolean shouldDismiss(View view, float xvel) {
        if (xvel == 0.0F) {
            int distance = view.getLeft() - originalLeft;
            int thresholdDistance = Math.round(view.getWidth() * config.endAlphaDistance);
            return Math.abs(distance) >= thresholdDistance;
        } else {
            boolean rtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
            if (config.swipeDirection == 2) {
                // Dragging to the left OR right dismisses when swiping direction is ANY.
                return true;
            } else if (config.swipeDirection == 0) {
                // We only allow dismissing to the right in LTR and to the left in RTL.
                return rtl ? xvel < 0.0F : xvel > 0.0F;
            } else if (config.swipeDirection == 1) {
                // We only allow dismissing to the left in LTR and to the right in RTL.
                return rtl ? xvel > 0.0F : xvel < 0.0F;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onViewReleased(View child, float xvel, float yvel) {
        activePointerId = -1;
        int targetLeft;
        boolean dismiss = false;
        if (shouldDismiss(child, xvel)) {
            final int childWidth = child.getWidth();
            targetLeft = xvel < 0.0F || xvel == 0.0F && child.getLeft() < originalLeft
                    ? originalLeft - childWidth
                    : originalLeft + childWidth;
            dismiss = true;
        } else {
            targetLeft = originalLeft;
        }
        if (config.dragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            ViewCompat.postOnAnimation(child,
                    new SettleDismissRunnable(config, child, dismiss));
        } else if (dismiss && config.listener != null) {
            config.listener.onDismiss(child);
        }
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        final boolean isRtl = ViewCompat.getLayoutDirection(child)
                == ViewCompat.LAYOUT_DIRECTION_RTL;
        int min, max;
        if (config.swipeDirection == 0) {
            if (isRtl) {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            } else {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            }
        } else if (config.swipeDirection == 1) {
            if (isRtl) {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            } else {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            }
        } else {
            min = originalLeft - child.getWidth();
            max = originalLeft + child.getWidth();
        }
        return SwipeDismissBehavior2.clampInt(min, left, max);
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return child.getTop();
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        final float startAlphaSwipeDistance = originalLeft + child.getWidth() * config.startAlphaDistance;
        final float endAlphaSwipeDistance = originalLeft + child.getWidth()
                * config.dragDismissDistance;
        if (left <= startAlphaSwipeDistance) {
            child.setAlpha(1.0F);
        } else if (left >= endAlphaSwipeDistance) {
            child.setAlpha(0.0F);
        } else {
            // We're somewhere between the start and end swipe distances, interpolate.
            final float distance = SwipeDismissBehavior2.fraction(startAlphaSwipeDistance,
                    endAlphaSwipeDistance, left);
            child.setAlpha(SwipeDismissBehavior2.clamp(0.0F, 1.0F - distance, 1.0F));
        }
    }
};
