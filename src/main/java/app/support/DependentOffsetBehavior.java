package app.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.util.List;

/**
 * Behavior for a view that is positioned below a dependent {@link Item} sibling.
 *
 * @see Item
 * @see HeaderScrollingBehavior
 */
public class DependentOffsetBehavior extends HeaderScrollingBehavior {

  public DependentOffsetBehavior() {
    super();
  }

  public DependentOffsetBehavior(@NonNull Context context, @NonNull AttributeSet attrs) {
    super(context, attrs);

    TypedArray a =
        context.obtainStyledAttributes(attrs, StyleIds.behaviorAttrs);
    setOverlap(a.getDimensionPixelSize(StyleIds.behaviorOverlapTop, 0));
    a.recycle();
  }

  @Override
  public boolean layoutDependsOn(
      @NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
    // We depend on any Header views
    return dependency instanceof Item;
  }

  @Override
  public boolean onDependentViewChanged(
      @NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
    // When a dependent view (i.e. Header) changes, we should offset below it, plus any
    // current overlap or scroll offset
    offsetBelowDependency(child, dependency);
    syncScrollState(child, dependency);

    return false;
  }

  @Override
  public boolean onRequestChildRectangleOnScreen(
      @NonNull CoordinatorLayout parent,
      @NonNull View child,
      @NonNull Rect rectangle,
      boolean immediate) {
    Item header = findDependency(parent.getDependencies(child));
    if (header != null) {
      // The rectangle should be in the child's coordinates, so we need to offset it by the child's
      // current position
      rectangle.offset(child.getLeft(), child.getTop());

      Rect parentContentRect = tmpRect;
      parentContentRect.set(0, 0, parent.getWidth(), parent.getHeight());

      if (!parentContentRect.contains(rectangle)) {
        // If the new rectangle lies outside of the parent content, collapse the Header.
        header.setExpanded(false, !immediate);
        return true;
      }
    }
    return false;
  }

  private void offsetBelowDependency(@NonNull View view, @NonNull View dependency) {
    CoordinatorLayout.Behavior
        behavior = ((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior();

    if (behavior instanceof HeaderBehavior) {
      HeaderBehavior supplementalBehavior = (HeaderBehavior) behavior;

      ViewCompat.offsetTopAndBottom(
          view,
          dependency.getBottom()
              - view.getTop()
              + HeaderBehavior.getOffsetDelta(supplementalBehavior)
              + getOffset()
              - getOverlapOffset(dependency));
    }
  }

  @Override
  public float getOverlapRatio(@NonNull View view) {
    if (view instanceof Item) {
      Item header = (Item) view;
      int scrollOffsetRange = header.getScrollRange();
      int minHeaderHeight = header.getMinHeaderHeight();
      int currentScrollOffset = getChildOffset(header);

      if (minHeaderHeight != 0 && scrollOffsetRange + currentScrollOffset <= minHeaderHeight) {
        return 0;
      }

      int expandRange = scrollOffsetRange - minHeaderHeight;
      if (expandRange != 0) {
        return 1 + (currentScrollOffset / (float) expandRange);
      }
    }
    return 0;
  }

  public static int getChildOffset(@NonNull Item header) {
    CoordinatorLayout.Behavior childBehavior =
        ((CoordinatorLayout.LayoutParams) header.getLayoutParams()).getBehavior();
    if (childBehavior instanceof HeaderBehavior) {
      return ((HeaderBehavior) childBehavior).getScrollOffset();
    }
    return 0;
  }

  @Override
  @Nullable
  public Item findDependency(List<View> views) {
    for (int i = 0, size = views.size(); i < size; i++) {
      View view = views.get(i);
      if (view instanceof Item) {
        return (Item) view;
      }
    }
    return null;
  }

  @Override
  public int getViewHeight(@NonNull View view) {
    if (view instanceof Item) {
      return ((Item) view).getScrollRange();
    } else {
      return super.getViewHeight(view);
    }
  }

  /**
   * If the header tracks scrolling, marks it as scrolled whenever the child is scrolled away
   * from its top.
   *
   * @param child the target {@link View} this Behavior is attached to.
   * @param dependency the {@link View} that this Behavior is depending on.
   */
  private void syncScrollState(View child, View dependency) {
    if (dependency instanceof Item) {
      Item headerLayout = (Item) dependency;

      if (headerLayout.tracksScroll()) {
        boolean isScrolled = child.getScrollY() > 0;

        headerLayout.setScrolled(isScrolled);
      }
    }
  }
}
