/*
 * Returns styled attributes only after checking that the theme and the styled attributes meet
 * their requirements, throwing IllegalArgumentException when a check fails. obtainAttributes first
 * runs applyThemeIfNeeded, which calls requireTheme when a flag is set and requireAppearance every
 * time. It then runs requireAttributesPresent, which, when a second flag is set, demands every
 * listed entry or else a title resource. Only after both pass does it return a TypedArray, which
 * the caller must recycle.
 */
package app.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Provides helpers to use style attributes.
 *
 */
public final class StyleAttributeHelper {

    /**
     * Each array holds one attribute, matching hasAttributes, which checks only index 0.
     */
    public static final int[] themeAttrs = {
            ResourceIds2.THEME_ATTR
    };

    public static final int[] titleAttrs = {
            ResourceIds2.APPEARANCE_ATTR
    };

    public static TypedArray obtainAttributes(final Context ctx, final AttributeSet attributeSet,
            final int[] attributeValues, final int defStyle, final int defStyleRes,
            final int... attributeResourceIds) {
        // Both checks run first and throw before any TypedArray is handed back, so a failed check
        // leaves nothing for the caller to recycle.
        applyThemeIfNeeded(ctx, attributeSet, defStyle, defStyleRes);
        requireAttributesPresent(ctx, attributeSet, attributeValues, defStyle, defStyleRes,
                attributeResourceIds);
        return ctx.obtainStyledAttributes(attributeSet, attributeValues, defStyle, defStyleRes);
    }

    public static void applyThemeIfNeeded(final Context ctx, AttributeSet attributeSet,
            final int defStyle, final int defStyleRes) {
        final TypedArray ta = ctx.obtainStyledAttributes(attributeSet, ResourceIds6.ATTRS, defStyle,
                defStyleRes);
        final boolean requireTheme = ta.getBoolean(ResourceIds6.FLAG_FIRST, false);
        // The flag is read and the array recycled before requireTheme runs, so no TypedArray is
        // held across the checks.
        ta.recycle();

        if (requireTheme) {
            requireTheme(ctx);
        }

        requireAppearance(ctx);
    }

    public static void requireAttributesPresent(final Context ctx,
            final AttributeSet attributeSet, final int[] attributeValues, final int defStyle,
            final int defStyleRes, final int... attributeResourceIds) {
        boolean attributesAvailable = true;
        final TypedArray ta = ctx.obtainStyledAttributes(attributeSet, ResourceIds6.ATTRS, defStyle,
                defStyleRes);
        final boolean requireAttributes = ta.getBoolean(ResourceIds6.FLAG_REQUIRED, false);
        // When FLAG_REQUIRED is false or not set, the method returns without any checks.
        if (!requireAttributes) {
            ta.recycle();
            return;
        }

        // Explicitly given entries are checked against attributeValues; with none given, the
        // fallback checks the ID_TITLE entry of ResourceIds6.ATTRS instead, where -1 marks a
        // missing resource.
        if (attributeResourceIds != null && attributeResourceIds.length != 0) {
            attributesAvailable = hasAllResourceIds(ctx, attributeSet, attributeValues, defStyle,
                    defStyleRes, attributeResourceIds);
        } else {
            int resid = ta.getResourceId(ResourceIds6.ID_TITLE, -1);
            if (resid == -1) {
                attributesAvailable = false;
            }
        }

        // The array is recycled on both exit paths, the early return above and here.
        ta.recycle();

        if (!attributesAvailable) {
            throw new IllegalArgumentException(ZipCrcChecker.decodeSubShift("", (short) (RandomSource2.nextInt() ^ 0xffffa2dd), (short) (RandomSource2.nextInt() ^ 0xffffb9dc)));
        }
    }

    public static boolean hasAllResourceIds(final Context ctx, final AttributeSet attributeSet,
            final int[] attributeValues, final int defStyle, final int defStyleRes,
            final int... attributeResourceIds) {
        final TypedArray ta = ctx.obtainStyledAttributes(attributeSet, attributeValues, defStyle, defStyleRes);
        // Each value is an index into attributeValues, as TypedArray.getResourceId expects, not a
        // resource id; an empty list returns true.
        for (int resid : attributeResourceIds) {
            if (ta.getResourceId(resid, -1) == -1) {
                // Stops at the first entry without a resource, recycling before it returns false.
                ta.recycle();
                return false;
            }
        }
        ta.recycle();
        return true;
    }

    public static void requireAppearance(final Context ctx) {
        final int[] attrs = themeAttrs;
        final short key = (short) (RandomSource2.nextInt() ^ 0xffffd0b2);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            // Each code point is shifted up by key XOR its position.
            codes[length] = mapper.fromIndex((key ^ length) + mapper.toIndex(codePoint));
            length++;
        }
        requireAttributes(ctx, attrs, new String(codes, 0, length));
    }

    public static void requireTheme(final Context ctx) {
        final int[] attrs = titleAttrs;
        final short key = (short) (KeyProviderA.nextKey() ^ 0x6bb0);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            // The added offset is twice the key plus the position.
            codes[length] = mapper.fromIndex(key + key + length + mapper.toIndex(codePoint));
            length++;
        }
        requireAttributes(ctx, attrs, new String(codes, 0, length));
    }

    public static boolean hasAttributes(final Context ctx, final int[] attrs) {
        final TypedArray a = ctx.obtainStyledAttributes(attrs);
        // Only index 0 is tested, so the check passes whenever the theme gives that attribute any
        // value.
        final boolean hasAttrs = a.hasValue(0);
        a.recycle();
        return hasAttrs;
    }

    public static void requireAttributes(final Context ctx, final int[] attrs,
            final String attrName) {
        if (hasAttributes(ctx, attrs)) {
            return;
        }
        // The message is a generated prefix, the attribute name and a generated suffix.
        final StringBuilder builder = new StringBuilder()
                .append(ZipCrcChecker.decodeWithSeed("", (short) (SeedGenerator.getSeedInt() ^ 0xfffffb02), (short) (SeedGenerator.getSeedInt() ^ 0xfffff298))).append(attrName);
        final short key = (short) (KeyProviderA.nextKey() ^ 0x61b0);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            // The added offset is the key plus the position.
            codes[length] = mapper.fromIndex(key + length + mapper.toIndex(codePoint));
            length++;
        }
        final String message = builder.append(new String(codes, 0, length)).toString();
        throw new IllegalArgumentException(message);
    }

}
