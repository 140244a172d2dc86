/*
 * Drives a drag settle one frame at a time: while the behavior's drag helper keeps settling, the
 * runnable reposts itself for the view's next animation frame. Once settling stops, or when no
 * helper exists, it reports the target state to the behavior.
 */
package app.support;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SettleRunnable implements Runnable {
    public final DragBehavior behavior;
    public final View view;
    public final int targetState;

    public SettleRunnable(DragBehavior dragBehavior, View view2, int i) {
        this.behavior = dragBehavior;
        this.view = view2;
        this.targetState = i;
    }

    @Override
    public void run() {
        ViewDragHelper helper = this.behavior.dragHelper;
        // Passing true makes ViewDragHelper defer its idle-state callback rather than fire it
        // inside this run.
        if (helper != null && helper.continueSettling(true)) {
            ViewCompat.postOnAnimation(this.view, this);
        } else {
            this.behavior.onSettleFinished(this.targetState);
        }
    }
}
