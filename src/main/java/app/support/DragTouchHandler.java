/*
 * Sets a swipe-dismiss behaviour's fade distances and swipe direction. It then pauses the snackbar
 * manager for dragHelper when a touch starts inside the child. It resumes it when any touch ends
 * or is cancelled.
 */
package app.support;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class DragTouchHandler {
  /**
   * Set by the owner; handleTouchEvent passes it unchanged to pause and resume.
   */
  public DismissListener dragHelper;

  public DragTouchHandler(SwipeDismissBehavior2<?> behavior) {
    behavior.setStartAlphaSwipeDistance(0.1f);
    behavior.setEndAlphaSwipeDistance(0.6f);
    behavior.setSwipeDirection(0);
  }

  public boolean isDraggable(View child) {
    return child instanceof AccessibleFrameLayout;
  }

  public void handleTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
    int action = event.getActionMasked();
    switch (action) {
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        SnackbarManager.getInstance().resume(dragHelper);
        break;
      case MotionEvent.ACTION_DOWN:
        // A DOWN outside the child is ignored. An UP or CANCEL still resumes, even when nothing
        // was paused.
        if (parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
          SnackbarManager.getInstance().pause(dragHelper);
        }
        break;
    }
  }
}
