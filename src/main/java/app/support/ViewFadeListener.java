/*
 * Swaps visibility between two views around an animation. When showing, the work happens at the
 * start: primary is made visible and secondary is hidden with alpha 0. When hiding, it happens at
 * the end: primary is hidden and secondary comes back fully opaque and visible. Each listener acts
 * on only one of these two callbacks.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewFadeListener extends AnimatorListenerAdapter {

    public final View primary;
    public final View secondary;
    public final boolean showing;

    public ViewFadeListener(final AnimationContext ctx, final boolean showing,
                            final View primary, final View secondary) {
        this.showing = showing;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        if (showing) {
            primary.setVisibility(View.VISIBLE);
            secondary.setAlpha(0.f);
            secondary.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        if (!showing) {
            primary.setVisibility(View.INVISIBLE);
            secondary.setAlpha(1.f);
            secondary.setVisibility(View.VISIBLE);
        }
    }
}
