/*
 * Shared animation helpers: four ready-made interpolators held as static constants, plus a linear
 * interpolation function. ScrollAwareFabBehavior reads the linear-out-slow-in and
 * fast-out-linear-in constants for its FAB motions.
 */
package app.support;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimationUtils2 {

    static {
        new LinearInterpolator();
    }

    public static final TimeInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    public static final TimeInterpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
    public static final TimeInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Returns startValue at fraction 0 and endValue at fraction 1. Fractions outside that range
     * extrapolate: lerp(10, 20, 0.25) = 12.5 and lerp(10, 20, 1.5) = 25.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + fraction * (endValue - startValue);
    }
}
