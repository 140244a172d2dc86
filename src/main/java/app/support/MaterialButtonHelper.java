/*
 * Builds and maintains a button's background from styled attributes. loadFromAttributes reads the
 * insets, corner radius, stroke, tint and ripple colors. It then installs either a ripple
 * background holding a fill and a stroke layer (API 21+) or two tinted shapes (older APIs), and
 * adds the insets to the view's padding. The setters keep the fields and the built drawables in
 * step, and SDK_AT_LEAST_LOLLIPOP picks the branch. Before loadFromAttributes has built the
 * drawables, most setters only store the new value.
 */
package app.support;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

/**
 * Delegate for manually adding a background to the button, and supporting functionality
 * such as inset and corner radius.
 */

public class MaterialButtonHelper {

  /**
   * Evaluated once when the class loads; every API branch below reads this flag rather than
   * querying the SDK again.
   */
  public static final boolean SDK_AT_LEAST_LOLLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

  public final TintedButton view;
  /**
   * Paint used by draw() for the outline; loadFromAttributes, setStrokeWidth and setStrokeColor
   * keep its width and color current.
   */
  public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Scratch rectangles reused by draw() so no rectangle is allocated on each pass.
   */
  public final Rect boundsRect = new Rect();
  public final RectF boundsRectF = new RectF();

  /**
   * Insets in pixels, used both as InsetDrawable margins around the background and as extra view
   * padding.
   */
  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  public int cornerRadius;
  public ColorStateList backgroundTintList;
  public int strokeWidth;
  /**
   * API 21+ layers: shapeDrawable is the tinted fill, strokeDrawable the outline and
   * rippleMaskDrawable the ripple mask.
   */
  public GradientDrawable shapeDrawable;
  public GradientDrawable strokeDrawable;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public GradientDrawable rippleMaskDrawable;

  // Pre-Lollipop drawables
  public GradientDrawable legacyShapeDrawable;

  /**
   * DrawableCompat wrapper of legacyShapeDrawable; the background tint list and mode are set on
   * this wrapper, not on the raw shape.
   */
  public Drawable wrappedLegacyShapeDrawable;

  public GradientDrawable legacyRippleShapeDrawable;

  /**
   * Wrapper tinted with rippleColor, drawn as the top layer above the background shape on older
   * APIs.
   */
  public Drawable wrappedLegacyRippleDrawable;

  /**
   * Set only by applyBackgroundTint; nothing in this class clears it.
   */
  public boolean backgroundTintApplied = false;

  public PorterDuff.Mode backgroundTintMode;

  public MaterialButtonHelper(TintedButton tintedButton) {
    this.view = tintedButton;
  }

  /**
   * Missing dimension attributes default to 0, and a missing tint mode gives -1, which parseMode
   * receives together with SRC_IN as its fallback.
   */
  public void loadFromAttributes(TypedArray attributes) {
    insetLeft = attributes.getDimensionPixelOffset(ResourceIds6.insetLeft, 0);
    insetRight = attributes.getDimensionPixelOffset(ResourceIds6.insetRight, 0);
    insetTop = attributes.getDimensionPixelOffset(ResourceIds6.insetTop, 0);
    insetBottom = attributes.getDimensionPixelOffset(ResourceIds6.insetBottom, 0);
    cornerRadius = attributes.getDimensionPixelSize(ResourceIds6.cornerRadius, 0);
    strokeWidth = attributes.getDimensionPixelSize(ResourceIds6.strokeWidth, 0);
    backgroundTintMode = ModeParser.parseMode(attributes.getInt(ResourceIds6.backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
    backgroundTintList = TintLoader.loadTint(view.getContext(), attributes, ResourceIds6.backgroundTint);
    strokeColor = TintLoader.loadTint(view.getContext(), attributes, ResourceIds6.strokeColor);
    rippleColor = TintLoader.loadTint(view.getContext(), attributes, ResourceIds6.rippleColor);

    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeWidth);
    // The paint takes the stroke color for the view's current drawable state, or 0 (transparent)
    // when no stroke color is set.
    strokePaint.setColor(strokeColor != null ? strokeColor.getColorForState(view.getDrawableState(), 0) : 0);

    // Padding is read before the background is replaced, and the insets are then added to these
    // saved values; for example, top padding 8 with insetTop 6 gives 14.
    int paddingStart = ViewCompat.getPaddingStart(view);
    int paddingTop = view.getPaddingTop();
    int paddingEnd = ViewCompat.getPaddingEnd(view);
    int paddingBottom = view.getPaddingBottom();

    if (SDK_AT_LEAST_LOLLIPOP) {
      view.setInternalBackground(buildLollipopBackground());
    } else {
      view.setInternalBackground(buildLegacyBackground());
    }

    ViewCompat.setPaddingRelative(
        view, paddingStart + insetLeft, paddingTop + insetTop, paddingEnd + insetRight, paddingBottom + insetBottom);
  }

  public void applyBackgroundTint() {
    this.backgroundTintApplied = true;
    view.setSupportBackgroundTintList(backgroundTintList);
    view.setSupportBackgroundTintMode(backgroundTintMode);
  }

  public boolean isBackgroundTintApplied() {
    return backgroundTintApplied;
  }

  /**
   * Strokes only when a color and a positive width exist, and needs view.getBackground() to be
   * non-null. The rectangle is the background bounds shrunk by the insets plus half the stroke
   * width, because a stroke is centred on its path. The radius shrinks by the same half. With
   * width 4, radius 10, insetLeft 2 and bounds starting at 0, the left edge is 4 and the radius 8.
   */
  public void draw(Canvas canvas) {
    if (canvas != null && strokeColor != null && strokeWidth > 0) {
      boundsRect.set(view.getBackground().getBounds());
      boundsRectF.set(boundsRect.left + strokeWidth / 2f + insetLeft,
          boundsRect.top + strokeWidth / 2f + insetTop,
          boundsRect.right - strokeWidth / 2f - insetRight,
          boundsRect.bottom - strokeWidth / 2f - insetBottom);

      float cornerRadius = this.cornerRadius - (strokeWidth / 2f);
      canvas.drawRoundRect(boundsRectF, cornerRadius, cornerRadius, strokePaint);
    }
  }

  /**
   * Stacks a white shape tinted with backgroundTintList under a white shape tinted with
   * rippleColor, then insets the pair by the four insets.
   */
  private Drawable buildLegacyBackground() {
    legacyShapeDrawable = new GradientDrawable();
    // Adds 1e-5 so a radius of 0 still passes a positive value; every corner radius set in this
    // class uses the same offset.
    legacyShapeDrawable.setCornerRadius(cornerRadius + 1e-5F);
    legacyShapeDrawable.setColor(Color.WHITE);

    wrappedLegacyShapeDrawable = DrawableCompat.wrap(legacyShapeDrawable);
    DrawableCompat.setTintList(wrappedLegacyShapeDrawable, backgroundTintList);
    // With a null mode the wrapper keeps its existing tint mode.
    if (backgroundTintMode != null) {
      DrawableCompat.setTintMode(wrappedLegacyShapeDrawable, backgroundTintMode);
    }

    legacyRippleShapeDrawable = new GradientDrawable();
    legacyRippleShapeDrawable.setCornerRadius(cornerRadius + 1e-5F);
    legacyRippleShapeDrawable.setColor(Color.WHITE);

    wrappedLegacyRippleDrawable = DrawableCompat.wrap(legacyRippleShapeDrawable);
    DrawableCompat.setTintList(wrappedLegacyRippleDrawable, rippleColor);

    LayerDrawable drawable = new LayerDrawable(new Drawable[] {wrappedLegacyShapeDrawable, wrappedLegacyRippleDrawable});

    return insetLayer(drawable);
  }

  private InsetDrawable insetLayer(Drawable layer) {
    return new InsetDrawable(layer, insetLeft, insetTop, insetRight, insetBottom);
  }

  /**
   * The lists are compared by reference, so an equal but distinct list still triggers an update.
   * On API 21+ the tint goes to shapeDrawable and on older APIs to the wrapped legacy shape.
   */
  public void setBackgroundTintList(ColorStateList tintList) {
    if (backgroundTintList != tintList) {
      backgroundTintList = tintList;

      if (SDK_AT_LEAST_LOLLIPOP) {
        applyTintToShape();
      } else if (wrappedLegacyShapeDrawable != null) {
        DrawableCompat.setTintList(wrappedLegacyShapeDrawable, tintList);
      }
    }
  }

  public ColorStateList getBackgroundTintList() {
    return backgroundTintList;
  }

  public void setBackgroundTintMode(PorterDuff.Mode backgroundTintMode) {
    // A null mode is stored but never pushed to a drawable, so it does not replace a mode already
    // applied.
    if (this.backgroundTintMode != backgroundTintMode) {
      this.backgroundTintMode = backgroundTintMode;

      if (SDK_AT_LEAST_LOLLIPOP) {
        applyTintToShape();
      } else if (wrappedLegacyShapeDrawable != null && backgroundTintMode != null) {
        DrawableCompat.setTintMode(wrappedLegacyShapeDrawable, backgroundTintMode);
      }
    }
  }

  public PorterDuff.Mode getBackgroundTintMode() {
    return backgroundTintMode;
  }

  /**
   * Does nothing until buildLollipopBackground has created shapeDrawable; that method calls it
   * right after creating the shape.
   */
  private void applyTintToShape() {
    if (shapeDrawable != null) {
      DrawableCompat.setTintList(shapeDrawable, backgroundTintList);
      if (backgroundTintMode != null) {
        DrawableCompat.setTintMode(shapeDrawable, backgroundTintMode);
      }
    }
  }

  /**
   * Builds the default lollipop background with both a shape backing layer and ripple overlay
   * layer.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private Drawable buildLollipopBackground() {
    // The layer order here is relied on by getShapeLayer and getStrokeLayer: ripple child 0 is the
    // InsetDrawable, and inside it layer 0 is the fill and layer 1 the stroke.
    shapeDrawable = new GradientDrawable();
    shapeDrawable.setCornerRadius(cornerRadius + 1e-5F);
    shapeDrawable.setColor(Color.WHITE);
    applyTintToShape();

    strokeDrawable = new GradientDrawable();
    strokeDrawable.setCornerRadius(cornerRadius + 1e-5F);
    // The stroke shape is transparent inside, so only its outline shows over the fill.
    strokeDrawable.setColor(Color.TRANSPARENT);
    strokeDrawable.setStroke(strokeWidth, strokeColor);

    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {shapeDrawable, strokeDrawable});
    Drawable backgroundLayer = insetLayer(layerDrawable);

    rippleMaskDrawable = new GradientDrawable();
    rippleMaskDrawable.setCornerRadius(cornerRadius + 1e-5F);
    rippleMaskDrawable.setColor(Color.WHITE);

    // rippleMaskDrawable gets no bounds here; updateMaskBounds sets them once the view size is
    // known.
    return new RippleDrawableWrapper(ColorStateListHelper.createColorStateList(rippleColor), backgroundLayer, rippleMaskDrawable);
  }

  /**
   * Takes height before width. The mask spans the view minus the insets: width 100, height 40 and
   * insets of 4 give bounds (4, 4, 96, 36). Nothing happens before the API 21+ background exists.
   */
  public void updateMaskBounds(int height, int width) {
    if (rippleMaskDrawable != null) {
      rippleMaskDrawable.setBounds(insetLeft, insetTop, width - insetRight, height - insetBottom);
    }
  }

  /**
   * Changes only the base color of the fill shape for the current API level; no tint is changed.
   */
  public void setBackgroundColor(int color) {
    if (SDK_AT_LEAST_LOLLIPOP) {
      if (shapeDrawable != null) {
        shapeDrawable.setColor(color);
      }
    } else if (!SDK_AT_LEAST_LOLLIPOP && legacyShapeDrawable != null) {
      legacyShapeDrawable.setColor(color);
    }
  }

  /** Updates the ripple color. */
  public void setRippleColor(ColorStateList rippleColor) {
    if (this.rippleColor != rippleColor) {
      this.rippleColor = rippleColor;

      // If the view's current background is not a RippleDrawable, only the field changes on API
      // 21+.
      if (SDK_AT_LEAST_LOLLIPOP && (view.getBackground() instanceof RippleDrawable)) {
        ((RippleDrawable) view.getBackground()).setColor(rippleColor);
      } else if (!SDK_AT_LEAST_LOLLIPOP && wrappedLegacyRippleDrawable != null) {
        DrawableCompat.setTintList(wrappedLegacyRippleDrawable, rippleColor);
      }
    }
  }

  /** Returns the ripple color. */
  public ColorStateList getRippleColor() {
    return rippleColor;
  }

  /** Sets the stroke color to the given {@link ColorStateList}. */
  public void setStrokeColor(ColorStateList strokeColor) {
    if (this.strokeColor != strokeColor) {
      this.strokeColor = strokeColor;

      strokePaint.setColor(strokeColor != null ? strokeColor.getColorForState(view.getDrawableState(), 0) : 0);
      // The stroke change must also reach the drawable tree or the next draw pass.
      updateBackground();
    }
  }

  /** Returns the stroke color. */
  public ColorStateList getStrokeColor() {
    return strokeColor;
  }

  /**
   * Sets the stroke width to the give size.
   */
  public void setStrokeWidth(int strokeWidth) {
    if (this.strokeWidth != strokeWidth) {
      this.strokeWidth = strokeWidth;

      strokePaint.setStrokeWidth(strokeWidth);
      updateBackground();
    }
  }

  /** Returns the stroke width. */
  public int getStrokeWidth() {
    return strokeWidth;
  }

  /**
   * On API 21+ the stroke lives in strokeDrawable, so any stroke change rebuilds and reinstalls
   * the whole background once one exists. That creates new fill and mask drawables, and the mask
   * has no bounds until updateMaskBounds runs again. On older APIs it only invalidates, so draw()
   * repaints with the updated strokePaint.
   */
  private void updateBackground() {
    if (SDK_AT_LEAST_LOLLIPOP && strokeDrawable != null) {
      view.setInternalBackground(buildLollipopBackground());
    } else if (!SDK_AT_LEAST_LOLLIPOP) {
      view.invalidate();
    }
  }

  /**
   * Sets the corner radius to the given size.
   */
  public void setCornerRadius2(int cornerRadius) {
    // When the drawables for this API level have not been built yet, only the field is updated.
    if (this.cornerRadius != cornerRadius) {
      this.cornerRadius = cornerRadius;

      if (SDK_AT_LEAST_LOLLIPOP && shapeDrawable != null && strokeDrawable != null && rippleMaskDrawable != null) {
        // On API 21 the layers inside the current background are updated as well.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
          getShapeLayer().setCornerRadius(cornerRadius + 1e-5F);
          getStrokeLayer().setCornerRadius(cornerRadius + 1e-5F);
        }
        shapeDrawable.setCornerRadius(cornerRadius + 1e-5F);
        strokeDrawable.setCornerRadius(cornerRadius + 1e-5F);
        rippleMaskDrawable.setCornerRadius(cornerRadius + 1e-5F);
      } else if (!SDK_AT_LEAST_LOLLIPOP && legacyShapeDrawable != null && legacyRippleShapeDrawable != null) {
        legacyShapeDrawable.setCornerRadius(cornerRadius + 1e-5F);
        legacyRippleShapeDrawable.setCornerRadius(cornerRadius + 1e-5F);
        view.invalidate();
      }
    }
  }

  /** Returns the corner radius in pixels. */
  public int getCornerRadius() {
    return cornerRadius;
  }

  /**
   * Walks the tree built by buildLollipopBackground (ripple child 0, the InsetDrawable's inner
   * LayerDrawable, then layer 1) to reach the stroke shape. The casts throw ClassCastException if
   * the background has another structure. It returns null below API 21 or when there is no
   * background.
   */
  private GradientDrawable getStrokeLayer() {
    if (SDK_AT_LEAST_LOLLIPOP && view.getBackground() != null) {
      RippleDrawable rippleDrawable = (RippleDrawable) view.getBackground();
      InsetDrawable insetDrawable = (InsetDrawable) rippleDrawable.getDrawable(0);
      LayerDrawable layerDrawable = (LayerDrawable) insetDrawable.getDrawable();
      return (GradientDrawable) layerDrawable.getDrawable(1);
    }
    return null;
  }

  /**
   * Same walk as getStrokeLayer, returning layer 0, the fill shape.
   */
  private GradientDrawable getShapeLayer() {
    if (SDK_AT_LEAST_LOLLIPOP && view.getBackground() != null) {
      RippleDrawable rippleDrawable = (RippleDrawable) view.getBackground();
      InsetDrawable insetDrawable = (InsetDrawable) rippleDrawable.getDrawable(0);
      LayerDrawable layerDrawable = (LayerDrawable) insetDrawable.getDrawable();
      return (GradientDrawable) layerDrawable.getDrawable(0);
    }
    return null;
  }
}
