/*
 * Abstract drawable wrapper that defines the shadow contract for the button: subclasses set the
 * shadow size, maximum size and corner radius, and static helpers derive content padding from
 * them.
 */
package app.support;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

/**
 * Shadow drawable for FAB.
 */
public abstract class ShadowDrawableWrapper extends DrawableWrapper {
  // used to calculate content padding
  public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45));

  // used to calculate shadow
  public static float calculateVerticalPadding(
      float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
    if (addPaddingForCorners) {
      // Vertical padding is 1.5 times the shadow, plus (1 - cos 45°) times the radius when corners
      // are counted. Example: shadow 4 and radius 10 give 6 + about 2.93 = 8.93.
      return (float) (maxShadowSize * 1.5f + (1 - COS_45_DEGREES) * cornerRadius);
    } else {
      return maxShadowSize * 1.5f;
    }
  }

  // used to calculate shadow
  public static float calculateHorizontalPadding(
      float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
    if (addPaddingForCorners) {
      // Horizontal padding counts the shadow only once; shadow 4 and radius 10 give about 6.93
      // with corners and 4 without.
      return (float) (maxShadowSize + (1 - COS_45_DEGREES) * cornerRadius);
    } else {
      return maxShadowSize;
    }
  }

  protected ShadowDrawableWrapper() {
    // Starts with no wrapped drawable.
    super(null);
  }

  public abstract void setShadowSize(float shadowSize, float maxShadowSize);

  public abstract float getMaxShadowSize();

  public abstract void setCornerRadius(float cornerRadius);

  public final void setRotation(float rotation) {
    // Not supported: always throws
    throw null;
  }
}
