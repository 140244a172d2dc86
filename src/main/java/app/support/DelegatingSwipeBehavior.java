package app.support;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Swipe behavior that passes touch handling and the dismiss check to a {@link DragTouchHandler}.
 */
public class DelegatingSwipeBehavior extends SwipeDismissBehavior2<View> {

  public final DragTouchHandler dismissHelper = new DragTouchHandler(this);

  @Override
  public boolean canSwipeDismiss(View child) {
    return dismissHelper.isDraggable(child);
  }

  @Override
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
    dismissHelper.handleTouchEvent(parent, child, event);
    return super.onInterceptTouchEvent(parent, child, event);
  }
}
