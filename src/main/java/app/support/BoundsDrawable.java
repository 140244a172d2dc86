/*
 * Animator updater whose target value is the button's resting elevation plus its pressed
 * translation Z, so 6 plus 6 gives a target of 12.
 */
package app.support;

public class BoundsDrawable extends AnimatorUpdater {
    public final FloatingActionButtonImpl bounds;

    public BoundsDrawable(FloatingActionButtonImpl bounds) {
        super(bounds, null);
        this.bounds = bounds;
    }

    @Override
    public float getTargetValue() {
        return this.bounds.elevation + this.bounds.pressedTranslationZ;
    }
}
