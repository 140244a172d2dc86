package app.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class VisibilityListener extends AnimatorListenerAdapter {

	public final boolean visible;
	public final View target;

	public VisibilityListener(FadeBehavior fadeBehavior, boolean visible, View target) {
		this.visible = visible;
		this.target = target;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// Make the view visible while it animates in
		if (visible) target.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Hide the view once it has finished animating out
		if (!visible) {
			target.setVisibility(View.INVISIBLE);
		}
	}
}
