/*
 * Hides the CoordinatorLayout siblings of the dependency from accessibility while it is expanded,
 * and restores their earlier importance on collapse, before passing the change to the superclass.
 * It also builds a SessionHolder from one of two animator resources, chosen by shouldAnimate,
 * starting from a centered zero scale.
 */
package app.support;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.util.HashMap;
import java.util.Map;

public class ModalAccessibilityBehavior extends AnimationContext {

  // Used to save views that had a certain important for accessibility value before being modified
  // by this behavior so that the value can be restored when the content is hidden again.
  public Map<View, Integer> savedImportance;

  public ModalAccessibilityBehavior() {}

  public ModalAccessibilityBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public SessionHolder createSessionHolder(Context context, boolean shouldAnimate) {
    int enterAnimatorResId =
        shouldAnimate
            ? IconResources.iconHelp
            : IconResources.iconShare;
    SessionHolder animatorSet = new SessionHolder();
    animatorSet.animatorGroup =
        AnimatorGroup.loadAnimatorGroup(
            context,
            enterAnimatorResId);
    animatorSet.first = new ScaleInfo(Gravity.CENTER, 0.0F, 0.0F);

    return animatorSet;
  }

  @Override
  public boolean onExpandedStateChange(
      View expandedHeader,
      View dependency,
      boolean expand,
      boolean animate) {
    // Accessibility is adjusted before the superclass handles the change, whether or not that
    // change animates.
    updateSiblingAccessibility(dependency, expand);
    return super.onExpandedStateChange(expandedHeader, dependency, expand, animate);
  }

  private void updateSiblingAccessibility(View dependency, boolean expand) {
    ViewParent currentParent = dependency.getParent();
    // Without a CoordinatorLayout parent nothing changes, and savedImportance keeps its previous
    // contents.
    if (!(currentParent instanceof CoordinatorLayout)) {
      return;
    }
    CoordinatorLayout parent = (CoordinatorLayout) currentParent;
    int childCount = parent.getChildCount();

    // Prep work for restoring important for accessibility values of children views.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && expand) {
      // Each expand starts a fresh map, so a second expand without a collapse in between records
      // the values that the first expand set.
      savedImportance = new HashMap<>(childCount);
    }

    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      // Siblings with a FadeBehavior, and the dependency itself, are left untouched in both
      // directions.
      boolean shouldIgnoreForAccessibility =
          child.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
              && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior()
                  instanceof FadeBehavior;

      if (child != dependency && !shouldIgnoreForAccessibility) {
        if (!expand) {
          // Only children recorded during the expand are restored; other children keep their
          // current importance.
          if (savedImportance != null && savedImportance.containsKey(child)) {
            ViewCompat.setImportantForAccessibility(child, savedImportance.get(child));
          }
        } else {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            savedImportance.put(child, child.getImportantForAccessibility());
          }

          // NO_HIDE_DESCENDANTS removes the sibling and all its descendants from the accessibility
          // tree.
          ViewCompat.setImportantForAccessibility(
              child, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
      }
    }

    if (!expand) {
      // Clearing the map after a collapse means a repeated collapse finds nothing to restore.
      savedImportance = null;
    }
  }
}
