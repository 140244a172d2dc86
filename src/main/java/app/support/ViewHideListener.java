/*
 * Runs when the menu's fade-out in AnimatedToolbar finishes, then moves the menu to its target
 * position while it is invisible. The cancelled flag blocks that move, because Animator also calls
 * onAnimationEnd after onAnimationCancel.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

public class ViewHideListener extends AnimatorListenerAdapter {
    public final AnimatedToolbar owner;
    public final ActionMenuView menuView;
    public final int targetMode;
    public final boolean visible;
    public boolean cancelled;

    public ViewHideListener(AnimatedToolbar owner, ActionMenuView menuView, int targetMode, boolean visible) {
        this.owner = owner;
        this.menuView = menuView;
        this.targetMode = targetMode;
        this.visible = visible;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            AnimatedToolbar.alignMenuViewStatic(this.owner, this.menuView, this.targetMode, this.visible);
        }
    }
}
