/*
 * Wraps a DrawableHost's level as an animatable Integer property named by a runtime-decoded
 * string; get and set map straight to getLevel and setLevel, so a null value fails when unboxed.
 */
package app.support;

import android.util.Property;

public class IntegerProperty extends Property<DrawableHost, Integer> {

	public static final Property<DrawableHost, Integer> PROPERTY = new IntegerProperty(
			ReflectionHelper.decodeWithOffsets("", (short) (ConstKeyV.value() ^ 0xffffea9f), (short) (ConstKeyV.value() ^ 0xffffdc85)));

	public IntegerProperty(final String name) {
		super(Integer.class, name);
	}

	@Override
	public Integer get(final DrawableHost object) {
		return object.getLevel();
	}

	@Override
	public void set(final DrawableHost object, final Integer value) {
		object.setLevel(value);
	}
}
