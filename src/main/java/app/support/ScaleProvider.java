/*
 * Animator updater whose target value is the floating button's elevation, read fresh on each
 * getTargetValue call.
 */
package app.support;

public class ScaleProvider
        extends AnimatorUpdater {
    public final FloatingButtonImpl source;

    public ScaleProvider(FloatingButtonImpl source) {
        super(source, null);
        this.source = source;
    }

    @Override
    public float getTargetValue() {
        return this.source.elevation;
    }
}
