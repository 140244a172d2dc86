/*
 * Animator listener that, when the animation ends, passes null to
 * AnimatedToolbar.setCurrentAnimator for its toolbar, clearing that toolbar's current-animator
 * reference.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimatedToolbar toolbar;

    public AnimationEndListener(AnimatedToolbar animatedToolbar) {
        this.toolbar = animatedToolbar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        AnimatedToolbar.setCurrentAnimator(this.toolbar, null);
    }
}
