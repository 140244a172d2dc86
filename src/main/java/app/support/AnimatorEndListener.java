/*
 * Once an animation finishes, clears the toolbar's stored visibility animator by passing null to
 * AnimatedToolbar.setVisibilityAnimator.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final AnimatedToolbar host;

    public AnimatorEndListener(AnimatedToolbar t) {
        host = t;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatedToolbar.setVisibilityAnimator(host, null);
    }
}
