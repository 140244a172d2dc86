/*
 * Animates between two matrices by linearly interpolating each of their nine values.
 */
package app.support;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {

    /**
     * The arrays and the result Matrix are reused across calls, so the returned Matrix is
     * overwritten by the next evaluate.
     */
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix result = new Matrix();

    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);
        for (int i = 0; i < 9; ++i) {
            // Written back in place, which works because each index is read before it is
            // overwritten. For example, start 1, end 3 and fraction 0.25 give 1.5.
            endValues[i] = startValues[i] + fraction * (endValues[i] - startValues[i]);
        }
        result.setValues(endValues);
        return result;
    }
}
