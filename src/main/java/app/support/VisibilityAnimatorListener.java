/*
 * Tracks one show or hide animation on a panel, recording the running animator and an animState
 * flag. It applies the final visibility and the optional callback only when the animation ends
 * without being cancelled.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final AnimatedButtonController panel;
    public final StateListener dismissCallback;
    public final boolean visible;

    public VisibilityAnimatorListener(AnimatedButtonController panel, boolean visible, StateListener dismissCallback) {
        this.panel = panel;
        this.visible = visible;
        this.dismissCallback = dismissCallback;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        // At start the view gets state 0 with the target flag, animState becomes 1, and cancelled
        // is reset so the listener can be reused.
        this.panel.view.setVisibilityState(0, this.visible);
        this.panel.animState = 1;
        this.panel.currentAnimator = animation;
        this.cancelled = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        this.panel.animState = 0;
        this.panel.currentAnimator = null;
        // Android calls onAnimationEnd after onAnimationCancel, so the flag skips the final state
        // 8 or 4 and the callback for cancelled runs. animState and currentAnimator are cleared
        // either way.
        if (!this.cancelled) {
            this.panel.view.setVisibilityState(this.visible ? 8 : 4, this.visible);
            if (this.dismissCallback != null) {
                this.dismissCallback.onStarted();
            }
        }
    }
}
