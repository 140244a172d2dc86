package app.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

/**
 * Animator listener that shows a drawable on its target while the animation runs.
 *  1. Animation onStart: SET the drawable.
 *  2. Animation onEnd: REMOVE the drawable.
 */
public class DrawableAnimatorListener2 extends AnimatorListenerAdapter {
	public final DrawableHost target;
	public final Drawable drawable;
	
  public DrawableAnimatorListener2(AnimationContext context, DrawableHost target,
      Drawable drawable) {
		this.target = target;
		this.drawable = drawable;
	}
	
	@Override
	public void onAnimationStart(Animator animation) {
		target.setIcon(drawable);
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		target.setIcon(null);
	}
}
