/*
 * Makes an AnimatorSet run a list of animators together, with a no-op animator in front that lasts
 * until the latest one ends, so the set's length covers every start delay.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public class AnimatorUtils {

    public static void playAnimatorsWithDelay(AnimatorSet animatorSet, List<Animator> animators) {
        int count = animators.size();
        long finishTime = 0;
        for (int i = 0; i < count; i++) {
            Animator animator = animators.get(i);
            // Latest end = delay + duration; e.g. (delay 0, duration 300) and (delay 100, duration
            // 150) give max(300, 250) = 300.
            finishTime = Math.max(finishTime, animator.getStartDelay() + animator.getDuration());
        }
        Animator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(finishTime);
        // The list must accept additions, because the placeholder is inserted into the caller's
        // list at index 0.
        animators.add(0, placeholder);
        animatorSet.playTogether(animators);
    }
}
