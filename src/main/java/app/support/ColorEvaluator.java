package app.support;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator<Integer> {

    public static final ColorEvaluator instance = new ColorEvaluator();

    public static ColorEvaluator getInstance(){
        return instance;
    }

    /**
     * This will blend the two argb colors using a gamma-corrected alpha-aware interpolation function.
     * @param startFloat The fraction of the blend (range 0-1).
     * @param startValue The start color in argb format.
     * @param endValue The end color in argb format.
     * @return An inbetween color in argb format.
     */
    @Override
    public Integer evaluate(float startFloat, Integer startValue, Integer endValue) {

        float startA = ((startValue >> 24 & 0x000000FF) / 255.0f);
        float startR = (float) Math.pow((startValue >> 16 & 0x000000FF) / 255.0f, 2.2);
        float startG = (float) Math.pow((startValue >> 8  & 0x000000FF) / 255.0f, 2.2);
        float startB = (float) Math.pow((startValue       & 0x000000FF) / 255.0f, 2.2);
        float endA   = ((endValue   >> 24 & 0x000000FF) / 255.0f);
        float endR   = (float) Math.pow((endValue   >> 16 & 0x000000FF) / 255.0f, 2.2);
        float endG   = (float) Math.pow((endValue   >> 8  & 0x000000FF) / 255.0f, 2.2);
        float endB   = (float) Math.pow((endValue         & 0x000000FF) / 255.0f, 2.2);

        float a = (startA + (endA - startA) * startFloat);
        float r = (float) Math.pow((startR + (endR - startR) * startFloat), 1.0 / 2.2);
        float g = (float) Math.pow((startG + (endG - startG) * startFloat), 1.0 / 2.2);
        float b = (float) Math.pow((startB + (endB - startB) * startFloat), 1.0 / 2.2);

        return Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
    }
}
