/*
 * Runs a sheet view through ViewDragHelper on behalf of SheetBehavior. It decides whether a touch
 * may capture the sheet, clamps movement to the vertical axis, reports each slide, and on release
 * picks a target offset and state. The states appear as numbers: 1 while dragging, 2 while
 * settling, and 3 (expandedOffset or 0), 4 (collapsedOffset), 5 (hiddenOffset) and 6
 * (halfExpandedOffset) as resting targets. When the sheet still has to move, a SettleRunnable
 * posted on the animation loop carries the target state.
 */
package app.support;

import android.view.View;

import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

public class DragCallback extends ViewDragHelper.Callback {
    public final SheetBehavior sheetBehavior;

    public DragCallback(SheetBehavior sheetBehavior) {
        this.sheetBehavior = sheetBehavior;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // Capture is refused while a drag is already under way (state 1) or when dragging is
        // disabled.
        int state = sheetBehavior.state;
        if (state == 1) {
            return false;
        } else if (sheetBehavior.dragDisabled) {
            return false;
        } else if (state == 3 && sheetBehavior.activePointerId == pointerId) {
            View scrollingChild = (View) sheetBehavior.nestedScrollingChildRef.get();

            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                // Let the content scroll up
                return false;
            }
        }

        // Only the sheet's own view can be captured; a null reference or any other child is
        // rejected.
        WeakReference viewRef = sheetBehavior.viewRef;
        return viewRef != null && viewRef.get() == child;
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {

        // The raw top is passed on, so slide listeners receive the absolute offset.
        sheetBehavior.dispatchOnSlide(top);
    }

    @Override
    public void onViewDragStateChanged(int state) {
        // Only the start of a drag is mirrored here; the settling and resting states are set by
        // onViewReleased and SettleRunnable.
        if (state == ViewDragHelper.STATE_DRAGGING) {
            sheetBehavior.setStateInternal(1);
        }
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        int top;
        int targetState;

        // An upward fling expands the sheet. When the sheet does not fit its contents, a sheet
        // below the half line stops there. For example, with halfExpandedOffset 500, a top of 700
        // settles at 500 in state 6, while a top of 300 goes to 0 in state 3.
        if (yvel < 0) { // Moving up
            if (SheetBehavior.shouldFitToContents(sheetBehavior)) {
                top = sheetBehavior.expandedOffset;
                targetState = 3;
            } else {
                int currentTop = releasedChild.getTop();
                if (currentTop > sheetBehavior.halfExpandedOffset) {
                    top = sheetBehavior.halfExpandedOffset;
                    targetState = 6;
                } else {
                    top = 0;
                    targetState = 3;
                }
            }
        } else if (sheetBehavior.hideable && sheetBehavior.shouldHide(releasedChild, yvel)
                && (releasedChild.getTop() > sheetBehavior.collapsedOffset
                || Math.abs(xvel) < Math.abs(yvel))) {
            top = sheetBehavior.hiddenOffset;
            targetState = 5;
        } else if (yvel == 0 || Math.abs(xvel) > Math.abs(yvel)) {
            // No vertical velocity or a mostly horizontal swipe: settle to the nearest offset.
            int currentTop = releasedChild.getTop();

            // Ties go to collapsed because of >=. For example, with expanded 100, collapsed 900
            // and top 500, both distances are 400, so the sheet collapses.
            if (SheetBehavior.shouldFitToContents(sheetBehavior)) {
                if (Math.abs(currentTop - sheetBehavior.expandedOffset)
                        >= Math.abs(currentTop - sheetBehavior.collapsedOffset)) {
                    top = sheetBehavior.collapsedOffset;
                    targetState = 4;
                } else {
                    top = sheetBehavior.expandedOffset;
                    targetState = 3;
                }
            } else if (currentTop >= sheetBehavior.halfExpandedOffset) {
                // Below the half line, the sheet picks whichever of half-expanded and collapsed is
                // nearer; a tie goes to collapsed.
                if (Math.abs(currentTop - sheetBehavior.halfExpandedOffset)
                        < Math.abs(currentTop - sheetBehavior.collapsedOffset)) {
                    top = sheetBehavior.halfExpandedOffset;
                    targetState = 6;
                } else {
                    top = sheetBehavior.collapsedOffset;
                    targetState = 4;
                }
            } else {
                // Above the half line, the distance to 0 (currentTop itself) is compared with the
                // distance to collapsed. With collapsed 900 and half 500, a top of 480 gives 480
                // >= 420, so the sheet goes half-expanded; a top of 400 gives 400 < 500, so it
                // goes to 0.
                if (currentTop >= Math.abs(currentTop - sheetBehavior.collapsedOffset)) {
                    top = sheetBehavior.halfExpandedOffset;
                    targetState = 6;
                } else {
                    top = 0;
                    targetState = 3;
                }
            }
        } else {
            // The remaining case is a downward fling that did not hide the sheet, so it collapses.
            top = sheetBehavior.collapsedOffset;
            targetState = 4;
        }

        // True means the view still has to travel. The state stays at 2 and SettleRunnable keeps
        // the animation going frame by frame. False means the view is already in place, so the
        // target state applies at once.
        if (sheetBehavior.dragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
            sheetBehavior.setStateInternal(2);
            ViewCompat.postOnAnimation(releasedChild, new SettleRunnable(sheetBehavior, releasedChild, targetState));
        } else {
            sheetBehavior.setStateInternal(targetState);
        }
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Vertical movement runs from the behavior's minimum offset down to hiddenOffset when the
        // sheet is hideable, and to collapsedOffset otherwise.
        return MathUtils.clamp(top, SheetBehavior.getMinOffset(sheetBehavior), sheetBehavior.hideable ? sheetBehavior.hiddenOffset : sheetBehavior.collapsedOffset);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // Returning the current left pins the sheet horizontally.
        return child.getLeft();
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        // Matches the lower clamp bound used in clampViewPositionVertical.
        if (sheetBehavior.hideable) {
            return sheetBehavior.hiddenOffset;
        } else {
            return sheetBehavior.collapsedOffset;
        }
    }
}
