/*
 * LinearLayout parameters that also carry an integer order and an optional Interpolator, which the
 * context and attribute constructor reads from XML. The copy constructors leave order at its
 * default of 1 and interpolator at null.
 */
package app.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public class WeightedLayoutParams extends LinearLayout.LayoutParams {


    public int order = 1;
    public Interpolator interpolator;

    public WeightedLayoutParams(int w, int h) {
        super(w, h);
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public WeightedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public WeightedLayoutParams(LinearLayout.LayoutParams source) {
        super(source);
    }

    public WeightedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds6.WeightedLayout);
        // For inflated parameters, a missing order attribute gives 0, not the field's default of
        // 1.
        this.order = array.getInt(ResourceIds6.WeightedLayout_order, 0);
        // The interpolator stays null unless the attribute is present. The TypedArray is recycled
        // only after both reads.
        if(array.hasValue(ResourceIds6.WeightedLayout_interpolator)) {
            this.interpolator = AnimationUtils.loadInterpolator(context, array.getResourceId(ResourceIds6.WeightedLayout_interpolator, 0));
        }
        array.recycle();
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Interpolator getInterpolator() {
        return this.interpolator;
    }

    public boolean hasFlags() {
        int order = this.order;

        // Bit 0 must be set, and order must share a bit with decimal 10 (binary 1010, bits 1 and
        // 3). For example, order 3 gives true and order 1 gives false.
        return (order & 1) == 1 && (order & 10) != 0;
    }
}
