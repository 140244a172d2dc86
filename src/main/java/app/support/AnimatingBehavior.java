package app.support;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base class offering an animator lifecycle for expanding or collapsing a dependent view.
 */
public abstract class AnimatingBehavior extends ExpandStateBehavior {

  /** Animator used to transition the expanded content in/out. */
  public AnimatorSet animator;

  public static AnimatorSet setAnimator(AnimatingBehavior behavior, AnimatorSet animatorSet) {
    behavior.animator = animatorSet;
    return animatorSet;
  }

  /** Creates a {@link AnimatingBehavior}. */
  public AnimatingBehavior() {}

  /** Creates a {@link AnimatingBehavior}. */
  public AnimatingBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onExpandedStateChange(
      View expandedHeader,
      View dependency,
      boolean expand,
      boolean animate) {
    boolean initialized = animator != null;
    if (initialized) {
      animator.cancel();
    }
    this.animator = createAnimator(expandedHeader, dependency, expand, initialized);
    this.animator.addListener(new DetachOnEndListener(this));
    animator.start();

    // Without animation the animator jumps straight to its end state.
    if (!animate) {
      animator.end();
    }

    return true;
  }

  /**
   * Creates the {@link AnimatorSet} to control the expanded state change of the given views. A
   * previously running animator is cancelled before this is called.
   *
   * @param expandedView the view being expanded
   * @param dependency the view that is currently being "expanded"/"collapsed".
   * @param isExpanding whether or not the dependency view is in an expanded state or collapsed
   *     state.
   * @param resetting whether or not an animator was already running and is being replaced
   */
  public abstract AnimatorSet createAnimator(
      View expandedView,
      View dependency,
      boolean isExpanding,
      boolean resetting);
}
