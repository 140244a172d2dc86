package app.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

/**
 * FrameLayout that reports layout and window attachment events to its listeners.
 *
 * <p>Note: This FrameLayout is also accessibility-aware. When touch exploration is enabled, the view will be made
 * focusable and not clickable.
 */
public class AccessibleFrameLayout extends FrameLayout {

  public final AccessibilityManager accessibilityManager;
  public final AccessibilityManagerCompat.TouchExplorationStateChangeListener touchExplorationListener;
  public LayoutChangeListener layoutChangeListener;
  public WindowAttachListener attachListener;

  public static void updateTouchExploration(
      AccessibleFrameLayout accessibleFrameLayout, boolean enabled) {
    accessibleFrameLayout.applyTouchExploration(enabled);
  }

  private void applyTouchExploration(boolean touchExplorationEnabled) {
    setClickable(!touchExplorationEnabled);
    setFocusable(touchExplorationEnabled);
  }

  public AccessibleFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray styledAttributes =
      context.obtainStyledAttributes(attrs, ResourceIds6.ATTRS_STYLEABLE);
    if (styledAttributes.hasValue(ResourceIds6.ELEVATION)) {
      ViewCompat.setElevation(
        this, styledAttributes.getDimensionPixelSize(ResourceIds6.ELEVATION, 0));
    }
    styledAttributes.recycle();

    accessibilityManager =
        (AccessibilityManager) 
            context.getSystemService(ReflectionHelper.decodeStringA("", (short) (KeyProviderA.nextKey() ^ 0x673a)));
    touchExplorationListener = new TouchExplorationListener(this);
    AccessibilityManagerCompat.addTouchExplorationStateChangeListener(
        accessibilityManager, touchExplorationListener);

    applyTouchExploration(accessibilityManager.isTouchExplorationEnabled());
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (layoutChangeListener != null) {
      layoutChangeListener.onLayoutChange(this, left, top, right, bottom);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (attachListener != null) {
      attachListener.onViewAttachedToWindow(this);
    }
    ViewCompat.requestApplyInsets(this);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (attachListener != null) {
      attachListener.onViewDetachedFromWindow(this);
    }
    AccessibilityManagerCompat.removeTouchExplorationStateChangeListener(
        accessibilityManager, touchExplorationListener);
  }

  public void setOnLayoutChangeListener(LayoutChangeListener listener) {
    layoutChangeListener = listener;
  }

  public void setOnWindowAttachListener(WindowAttachListener listener) {
    attachListener = listener;
  }
}
