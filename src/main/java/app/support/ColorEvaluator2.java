/*
 * Interpolates the shadow radius and the x/y offsets between two ShadowProperties for property
 * animations, writing each result into one shared object.
 */
package app.support;

import android.animation.TypeEvaluator;

public class ColorEvaluator2 implements TypeEvaluator<ShadowProperties> {
    public static final TypeEvaluator<ShadowProperties> INSTANCE = new ColorEvaluator2();
    /**
     * Each evaluate call overwrites and returns this same instance, so a caller that keeps a
     * result must copy it before the next evaluation.
     */
    public final ShadowProperties tempValue = new ShadowProperties(null);

    @Override
    public ShadowProperties evaluate(float fraction, ShadowProperties startValue, ShadowProperties endValue) {
        float radius = MathUtils2.lerp(startValue.radius, endValue.radius, fraction);
        float x = MathUtils2.lerp(startValue.dx, endValue.dx, fraction);
        float y = MathUtils2.lerp(startValue.dy, endValue.dy, fraction);

        tempValue.set(radius, x, y);
        return tempValue;
    }
}
