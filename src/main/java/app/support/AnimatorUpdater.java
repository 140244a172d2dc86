/*
 * Drives the host's shadow drawable corner radius through one animation run, moving linearly from
 * a start value to the value getTargetValue gives. The first update of a run takes the drawable's
 * current max shadow size as the start. The end of the run snaps the radius to the target and
 * resets for the next run.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public abstract class AnimatorUpdater extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingActionButtonImpl host;
    public boolean started;
    public float startValue;
    public float endValue;

    public abstract float getTargetValue();

    public AnimatorUpdater(FloatingActionButtonImpl owner) {
        this.host = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Both endpoints are read only once per run, so they stay fixed while the fraction goes
        // from 0 to 1.
        if (!this.started) {
            this.startValue = this.host.shadowDrawable.getMaxShadowSize();
            this.endValue = getTargetValue();
            this.started = true;
        }
        this.host.shadowDrawable.setCornerRadius(this.startValue + ((this.endValue - this.startValue) * valueAnimator.getAnimatedFraction()));
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.host.shadowDrawable.setCornerRadius(this.endValue);
        this.started = false;
    }
}
