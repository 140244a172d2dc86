package app.support;

import com.symbol.enterprisehomescreen.R;

public final class ResourceIds6 {
   public static final int[] WeightedLayout = R.styleable.WeightedLayout;
   public static final int WeightedLayout_order = R.styleable.WeightedLayout_order;
   public static final int WeightedLayout_interpolator = R.styleable.WeightedLayout_interpolator;
}
