/*
 * Android Property that reads and writes a Drawable's alpha, for example through the shared ALPHA
 * instance. On API 19 and later, get asks the Drawable itself. Below 19, set records each value in
 * a weak map and get reads it back, giving 255 for a drawable that was never set.
 */
package app.support;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {

    public static final Property<Drawable, Integer> ALPHA = new DrawableAlphaProperty();

    /**
     * Weak keys let drawables be garbage-collected; the map is only written and read below API 19.
     */
    public final WeakHashMap<Drawable, Integer> alphaValues;

    public DrawableAlphaProperty() {
        super(Integer.class, propertyName());
        alphaValues = new WeakHashMap<>();
    }

    // Decodes the obfuscated property name
    private static String propertyName() {
        short key = (short) (RandomSource.nextSeed() ^ 0x7054);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[index] = codec.fromCode(key + index + codec.toCode(codePoint));
            index++;
        }
        return new String(codes, 0, index);
    }

    @Override
    public Integer get(Drawable object) {
        if (Build.VERSION.SDK_INT >= 19) {
            return object.getAlpha();
        } else {
            if (alphaValues.containsKey(object)) {
                return alphaValues.get(object);
            } else {
                return 255;
            }
        }
    }

    @Override
    public void set(Drawable object, Integer value) {
        // The map is written before setAlpha and only where get will read it, but the Drawable is
        // updated on every level.
        if (Build.VERSION.SDK_INT < 19) {
            alphaValues.put(object, value);
        }
        object.setAlpha(value);
    }
}
