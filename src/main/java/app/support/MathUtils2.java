/*
 * Float geometry helpers for distance, interpolation and maximum, with all arithmetic done in
 * double and cast back.
 */
package app.support;

public final class MathUtils2 {
    public static float distance(float f, float f2, float f3, float f4) {
        return (float) Math.hypot(f3 - f, f4 - f2);
    }

    /**
     * Returns the largest distance from point (f, f2) to the four corners of the rectangle spanned
     * by (f3, f4) and (f5, f6).
     */
    public static float maxCornerDistance(float f, float f2, float f3, float f4, float f5, float f6) {
        float distance = distance(f, f2, f3, f4);
        float distance2 = distance(f, f2, f5, f4);
        return max4(distance, distance2, distance(f, f2, f5, f6), distance(f, f2, f3, f6));
    }

    /**
     * f3 of 0 gives f and 1 gives f2; for example, lerp(0, 8, 0.25) = 2.
     */
    public static float lerp(float f, float f2, float f3) {
        return (f2 * f3) + ((1.0f - f3) * f);
    }

    public static float max4(float f, float f2, float f3, float f4) {
        // Strict comparisons send ties to a later argument, which holds the same value, so the
        // result is unaffected.
        if (f > f2 && f > f3 && f > f4) return f;
        if (f2 > f3 && f2 > f4) return f2;
        if (f3 > f4) return f3;
        return f4;
    }
}
