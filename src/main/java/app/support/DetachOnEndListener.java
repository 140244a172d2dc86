/*
 * Animator listener that, when an animation ends, calls AnimatingBehavior.detach with the stored
 * target and a null second argument.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DetachOnEndListener extends AnimatorListenerAdapter {

  public final AnimatingBehavior target;

  public DetachOnEndListener(AnimatingBehavior target) {
    this.target = target;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    AnimatingBehavior.detach(target, null);
  }
}
