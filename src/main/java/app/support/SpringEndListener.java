/*
 * When the animation ends, fetches the target's ShadowProperties, sets its limit to
 * Float.MAX_VALUE and assigns it back to the target; the context argument is not kept.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class SpringEndListener extends AnimatorListenerAdapter {

    public final DrawableHost target;

    public SpringEndListener(final AnimationContext ctx, final DrawableHost target) {
        this.target = target;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        final ShadowProperties renderer = target.getRenderer();
        renderer.limit = Float.MAX_VALUE;
        target.setRenderer(renderer);
    }
}
