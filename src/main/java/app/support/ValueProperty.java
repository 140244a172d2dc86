/*
 * android.util.Property adapter that gets and sets a DrawableHost's renderer as a ShadowProperties
 * value, so animators can drive it; valueProperty is the shared instance, named by a generated
 * string.
 */
package app.support;

import android.util.Property;

public class ValueProperty extends Property<DrawableHost, ShadowProperties> {
    public static final Property<DrawableHost, ShadowProperties> valueProperty = new ValueProperty(ZipCrcChecker.decodeAddShift("", (short) (SeedGenerator.getSeedInt() ^ 0xffff8902), (short) (SeedGenerator.getSeedInt() ^ 0xffffcef7)));

    public ValueProperty(String str) {
        super(ShadowProperties.class, str);
    }

    @Override
    public ShadowProperties get(DrawableHost drawableHost) {
        return drawableHost.getRenderer();
    }

    @Override
    public void set(DrawableHost drawableHost, ShadowProperties shadowProperties) {
        drawableHost.setRenderer(shadowProperties);
    }
}
