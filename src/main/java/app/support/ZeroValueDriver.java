/*
 * AnimatorUpdater for a floating action button whose target value is always 0, passing null as the
 * second argument to the base constructor.
 */
package app.support;

public class ZeroValueDriver extends AnimatorUpdater {
    public ZeroValueDriver(FloatingActionButtonImpl floatingActionButtonImpl) {
        super(floatingActionButtonImpl, null);
    }

    @Override
    public float getTargetValue() {
        return 0.0f;
    }
}
