/*
 * Drives a header's position from a ValueAnimator: on each frame the animated value becomes the
 * layout's new top and bottom offset through HeaderBehavior.setHeaderTopBottomOffset.
 */
package app.support;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CoordinatorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final HeaderBehavior owner;
    public final CoordinatorLayout coordinatorLayout;
    public final Item layout;

    public CoordinatorAnimatorListener(final HeaderBehavior hb, final CoordinatorLayout cl, final Item l) {
        super();
        this.owner = hb;
        this.coordinatorLayout = cl;
        this.layout = l;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator a) {
        // The cast needs an animator that yields Integer values, such as one built with ofInt, and
        // a float animator would throw ClassCastException here.
        owner.setHeaderTopBottomOffset(coordinatorLayout, layout, (int)a.getAnimatedValue());
    }
}
