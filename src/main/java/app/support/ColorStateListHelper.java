package app.support;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public class ColorStateListHelper {
    public static final int[] FOCUSED_STATE = {16842908};
    public static final int[] HOVERED_FOCUSED_STATE = {16843623, 16842908};
    public static final boolean isLollipopOrLater = (Build.VERSION.SDK_INT >= 21);
    public static final int[] PRESSED_STATE = {16842919};
    public static final int[] SELECTED_FOCUSED_STATE = {16842913, 16842908};
    public static final int[] SELECTED_HOVERED_FOCUSED_STATE = {16842913, 16843623, 16842908};
    public static final int[] SELECTED_HOVERED_STATE = {16842913, 16843623};
    public static final int[] SELECTED_PRESSED_STATE = {16842913, 16842919};
    public static final int[] SELECTED_STATE = {16842913};
    public static final int[] HOVERED_STATE = {16843623};

    public static int getStateColor(ColorStateList colorStateList, int[] iArr) {
        int colorForState = colorStateList != null ? colorStateList.getColorForState(iArr, colorStateList.getDefaultColor()) : 0;
        if (isLollipopOrLater) {
            return boostAlpha(colorForState);
        }
        return colorForState;
    }

    @TargetApi(21)
    public static int boostAlpha(int i) {
        return ColorUtils.setAlphaComponent(i, Math.min(Color.alpha(i) * 2, 255));
    }

    public static ColorStateList createColorStateList(ColorStateList colorStateList) {
        if (isLollipopOrLater) {
            return new ColorStateList(new int[][]{SELECTED_STATE, StateSet.NOTHING}, new int[]{getStateColor(colorStateList, SELECTED_PRESSED_STATE), getStateColor(colorStateList, PRESSED_STATE)});
        }
        return new ColorStateList(new int[][]{SELECTED_PRESSED_STATE, SELECTED_HOVERED_FOCUSED_STATE, SELECTED_FOCUSED_STATE, SELECTED_HOVERED_STATE, SELECTED_STATE, PRESSED_STATE, HOVERED_FOCUSED_STATE, FOCUSED_STATE, HOVERED_STATE, StateSet.NOTHING}, new int[]{getStateColor(colorStateList, SELECTED_PRESSED_STATE), getStateColor(colorStateList, SELECTED_HOVERED_FOCUSED_STATE), getStateColor(colorStateList, SELECTED_FOCUSED_STATE), getStateColor(colorStateList, SELECTED_HOVERED_STATE), 0, getStateColor(colorStateList, PRESSED_STATE), getStateColor(colorStateList, HOVERED_FOCUSED_STATE), getStateColor(colorStateList, FOCUSED_STATE), getStateColor(colorStateList, HOVERED_STATE), 0});
    }
}
