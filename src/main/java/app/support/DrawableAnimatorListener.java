/*
 * On each animation frame, passes the animated Float value to the toolbar's shape state as its
 * progress and invalidates the background drawable so the new progress is redrawn.
 */
package app.support;

import android.animation.ValueAnimator;

public class DrawableAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedToolbar owner;

    public DrawableAnimatorListener(AnimatedToolbar animatedToolbar) {
        this.owner = animatedToolbar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        AnimatedToolbar.getShapeState(this.owner).setProgress(((Float) animation.getAnimatedValue()).floatValue());
        AnimatedToolbar.getBackgroundDrawable(this.owner).invalidateSelf();
    }
}
