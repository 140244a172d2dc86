/*
 * Holds animator timing settings (start delay, duration, interpolator, repeat count and repeat
 * mode). fromAnimator captures them from a ValueAnimator, and applyTo copies them onto any
 * Animator. applyTo, equals, hashCode and toString all read through the getters, so a null
 * interpolator is always treated as the fastOutSlowIn default. interpolatorOf maps the platform
 * accelerate and decelerate interpolators to their AnimationUtils2 counterparts when settings are
 * captured. Interpolators are compared by class only in both equals and hashCode.
 */
package app.support;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class AnimatorConfig {

    public long startDelay = 0L;
    public long duration = 300L;
    /**
     * Null means the default; read it through getInterpolator, not through this field directly.
     */
    public TimeInterpolator interpolator = null;
    /**
     * Neither constructor sets this or repeatMode, so they stay 0 (play once) and RESTART unless
     * assigned directly, as fromAnimator does.
     */
    public int repeatCount = 0;
    public int repeatMode = ValueAnimator.RESTART;

    /**
     * Leaves the interpolator null, so getInterpolator returns the fastOutSlowIn default.
     */
    public AnimatorConfig(long startDelay, long duration) {
        this.startDelay = startDelay;
        this.duration = duration;
    }

    public AnimatorConfig(long startDelay, long duration, TimeInterpolator interpolator) {
        this.startDelay = startDelay;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    /**
     * Delay, duration and interpolator apply to any Animator. Repeat settings exist only on
     * ValueAnimator and its subclasses such as ObjectAnimator, so an AnimatorSet gets just the
     * first three.
     */
    public void applyTo(Animator animator) {
        animator.setStartDelay(getStartDelay());
        animator.setDuration(getDuration());
        animator.setInterpolator(getInterpolator());

        if (animator instanceof ValueAnimator) {
            ValueAnimator valueAnimator = (ValueAnimator) animator;

            valueAnimator.setRepeatCount(getRepeatCount());
            valueAnimator.setRepeatMode(getRepeatMode());
        }
    }

    public long getStartDelay() {
        return startDelay;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Substitutes the default on each call without storing it, so the field stays null.
     */
    public TimeInterpolator getInterpolator() {
        return interpolator == null ? AnimationUtils2.fastOutSlowInInterpolator : interpolator;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    /**
     * Copies all five settings, but the interpolator goes through interpolatorOf, so the captured
     * one may be a different object from the source animator's.
     */
    public static AnimatorConfig fromAnimator(ValueAnimator valueAnimator) {
        AnimatorConfig animatorConfig = new AnimatorConfig(
                valueAnimator.getStartDelay(),
                valueAnimator.getDuration(),
                interpolatorOf(valueAnimator)
        );

        animatorConfig.repeatCount = valueAnimator.getRepeatCount();
        animatorConfig.repeatMode = valueAnimator.getRepeatMode();

        return animatorConfig;
    }

    /**
     * Example: AccelerateInterpolator becomes fastOutLinearInInterpolator, and null or
     * AccelerateDecelerateInterpolator becomes fastOutSlowInInterpolator. Any other type, such as
     * LinearInterpolator, is returned unchanged.
     */
    public static TimeInterpolator interpolatorOf(ValueAnimator valueAnimator) {
        TimeInterpolator value = valueAnimator.getInterpolator();

        if (value instanceof AccelerateDecelerateInterpolator || value == null) {
            value = AnimationUtils2.fastOutSlowInInterpolator;
        } else if (value instanceof AccelerateInterpolator) {
            value = AnimationUtils2.fastOutLinearInInterpolator;
        } else if (value instanceof DecelerateInterpolator) {
            value = AnimationUtils2.linearOutSlowInInterpolator;
        }

        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass never equals an
        // AnimatorConfig.
        if (o == null || AnimatorConfig.class != o.getClass()) return false;
        AnimatorConfig animatorConfig = (AnimatorConfig) o;
        if (getStartDelay() != animatorConfig.getStartDelay()) return false;
        if (getDuration() != animatorConfig.getDuration()) return false;
        if (getRepeatCount() != animatorConfig.getRepeatCount()) return false;
        if (getRepeatMode() != animatorConfig.getRepeatMode()) return false;
        // Interpolators match by class, not by instance. Two configs with differently tuned
        // DecelerateInterpolators are equal, and a null interpolator equals any interpolator of
        // the default's class, because the getter substitutes the default.
        return getInterpolator().getClass().equals(animatorConfig.getInterpolator().getClass());
    }

    @Override
    public int hashCode() {
        // Folds each long's high and low 32 bits together, as Long.hashCode does. The interpolator
        // adds only its class hash, which keeps hashCode consistent with equals.
        int result = (int) (getStartDelay() ^ (getStartDelay() >>> 32));
        result = 31 * result + (int) (getDuration() ^ (getDuration() >>> 32));
        result = 31 * result + (getInterpolator().getClass().hashCode());
        result = 31 * result + getRepeatCount();
        result = 31 * result + getRepeatMode();
        return result;
    }

    /**
     * The output starts with a newline, then the class name, a brace and the identity hash, then
     * each value after its label in field order. Equal configs still print different identity
     * hashes.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append('\n');
        sb.append(AnimatorConfig.class.getName()).append('{');
        sb.append(Integer.toHexString(System.identityHashCode(this)));

        // Each label is decoded character by character from its stored form.
        short delayKey = (short) (MaskSource.value() ^ 0x21e);
        int[] delayCodes = new int["".length()];
        StringCursor delayCursor = new StringCursor("");
        int delayLength = 0;
        while (delayCursor.hasNext()) {
            int codePoint = delayCursor.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            delayCodes[delayLength] = codec.fromIndex((delayKey ^ delayLength) + codec.toIndex(codePoint));
            delayLength++;
        }
        sb.append(new String(delayCodes, 0, delayLength));
        sb.append(getStartDelay());

        short durationKey = (short) (OffsetSource.value() ^ 0xffffa811);
        int[] durationCodes = new int["".length()];
        StringCursor durationCursor = new StringCursor("");
        int durationLength = 0;
        while (durationCursor.hasNext()) {
            int codePoint = durationCursor.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            durationCodes[durationLength] = codec.fromIndex(durationKey + durationKey + durationLength + codec.toIndex(codePoint));
            durationLength++;
        }
        sb.append(new String(durationCodes, 0, durationLength));
        sb.append(getDuration());
        sb.append(StringDecoder.decode("", (short) (SaltSource.value() ^ 0xffffca92), (short) (SaltSource.value() ^ 0xffffc40d)));
        sb.append(getInterpolator().getClass());

        short countKey = (short) (ShiftSource.value() ^ 0x4792);
        short countStep = (short) (ShiftSource.value() ^ 0x6aae);
        int[] countCodes = new int["".length()];
        StringCursor countCursor = new StringCursor("");
        int countLength = 0;
        while (countCursor.hasNext()) {
            int codePoint = countCursor.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            countCodes[countLength] = codec.fromIndex((countLength * countStep ^ countKey) + codec.toIndex(codePoint));
            countLength++;
        }
        sb.append(new String(countCodes, 0, countLength));
        sb.append(getRepeatCount());

        short modeKey = (short) (ShiftSource.value() ^ 0x3735);
        int[] modeCodes = new int["".length()];
        StringCursor modeCursor = new StringCursor("");
        int modeLength = 0;
        while (modeCursor.hasNext()) {
            int codePoint = modeCursor.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            modeCodes[modeLength] = codec.fromIndex(modeKey + modeLength + codec.toIndex(codePoint));
            modeLength++;
        }
        sb.append(new String(modeCodes, 0, modeLength));
        sb.append(getRepeatMode());
        sb.append(TextDecoder.decode("", (short) (ShiftSource.value() ^ 0x1c57)));
        return sb.toString();
    }
}
