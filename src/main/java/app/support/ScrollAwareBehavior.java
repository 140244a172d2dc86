/*
 * CoordinatorLayout behavior that slides its child down out of view while content scrolls down,
 * and back in when it scrolls up. Only vertical nested scrolls are accepted. onNestedScroll
 * compares the consumed vertical scroll with visibilityState to pick animateOut or animateIn, and
 * both cancel any running translation before starting a new one. The slide distance is the child's
 * height recorded at layout.
 */
package app.support;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 *  The behavior to show/hide a view based on scrolling.
 *
 * @param <V> the view being shown or hidden.
 */
public class ScrollAwareBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

  /**
   * Measured height from the last layout, used as the slide-out distance; it stays 0 until the
   * first layout.
   */
  public int childHeight = 0;

  public ViewPropertyAnimator currentAnimator;
  /**
   * Set to 1 by animateOut and 2 by animateIn; it starts at 2 because the child begins in place.
   */
  public int visibilityState = 2;

  public ScrollAwareBehavior() {}

  public ScrollAwareBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
    childHeight = child.getMeasuredHeight();
    return super.onLayoutChild(parent, child, layoutDirection);
  }

  @Override
  public void onNestedScroll(
      CoordinatorLayout coordinatorLayout,
      V child,
      View target,
      int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed) {
    // The state check keeps repeated scroll events from restarting an animation already heading
    // the same way; for example, a second downward scroll while the state is 1 does nothing.
    if (visibilityState != 1 && dyConsumed > 0) {
      animateOut(child);
    } else if (visibilityState != 2 && dyConsumed < 0) {
      animateIn(child);
    }
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child,
      View directTargetChild, View target, int nestedScrollAxes) {
    // Accepts only purely vertical nested scrolls; an axes value that also includes horizontal is
    // refused.
    return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
  }

  /**
   * Slides the view back to its original position.
   */
  public void animateIn(V child) {
    if (currentAnimator != null) {
      currentAnimator.cancel();
      child.clearAnimation();
    }
    visibilityState = 2;
    animateTranslation(
        child, 0, 225L, AnimationUtils2.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
  }

  /**
   * Slides the view down by its measured height.
   */
  public void animateOut(V child) {
    if (currentAnimator != null) {
      currentAnimator.cancel();
      child.clearAnimation();
    }
    visibilityState = 1;
    animateTranslation(
        child, childHeight, 175L, AnimationUtils2.FAST_OUT_LINEAR_IN_INTERPOLATOR);
  }

  private void animateTranslation(
      V child, int targetTranslationY, long duration, TimeInterpolator interpolator) {
    // Stored so the next animateIn or animateOut can cancel it.
    currentAnimator =
        child
            .animate()
            .translationY(targetTranslationY)
            .setInterpolator(interpolator)
            .setDuration(duration)
            .setListener(
                new ScrollAnimatorListener(this));
  }
}
