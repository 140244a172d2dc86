/*
 * Animatable Float property that gives a ViewGroup a group alpha: the value is kept in a view tag
 * and copied to each direct child's alpha, while the group's own alpha stays untouched.
 * GROUP_ALPHA is the single shared instance, created in the static initializer.
 */
package app.support;

import android.util.Property;
import android.view.ViewGroup;

public class GroupAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> GROUP_ALPHA;

    static {
        short base = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffeaad);
        short shift = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffbd21);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[i] = codec.mapIn(base + i + codec.mapOut(codePoint) - shift);
            i++;
        }
        GROUP_ALPHA = new GroupAlphaProperty(new String(codePoints, 0, i));
    }

    public GroupAlphaProperty(String value) {
        super(Float.class, value);
    }

    @Override
    public Float get(ViewGroup viewGroup) {
        Float alpha = (Float) viewGroup.getTag(R2.groupAlphaTag);
        // Returns 1 when no value has been stored yet, so an untouched group reads as fully
        // opaque.
        return alpha != null ? alpha : 1f;
    }

    @Override
    public void set(ViewGroup viewGroup, Float alpha) {
        // Group alpha is implemented by simply applying the value to all children
        float value = alpha;
        viewGroup.setTag(R2.groupAlphaTag, value);
        // Only direct children are changed, and children added later keep their own alpha until
        // set is called again.
        for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
            viewGroup.getChildAt(i).setAlpha(value);
        }
    }
}
