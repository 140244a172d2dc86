/*
 * Repaints a view on every animation frame by invalidating it in each update callback; the
 * AnimationContext argument is not kept.
 */
package app.support;

import android.animation.ValueAnimator;
import android.view.View;

public class ViewInvalidator
  implements ValueAnimator.AnimatorUpdateListener
{
    public final View view;

    public ViewInvalidator(AnimationContext paramAnimationContext, View paramView)
    {
        this.view = paramView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator paramValueAnimator)
    {
        this.view.invalidate();
    }
}
