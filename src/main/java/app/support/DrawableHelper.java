/*
 * Declares an abstract contract for a drawable-like object that subclasses fill in: drawing onto a
 * Canvas, a background Drawable, a ShadowProperties listener, opacity, visibility, and start/stop.
 * A static initializer reads Build.VERSION.SDK_INT once, when the class loads, and stores a coarse
 * tier in the public, writable apiLevel field.
 */
package app.support;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;

public abstract class DrawableHelper {
    // 2 on API 21 and above, 1 on API 18 to 20, 0 below
    public static int apiLevel;

    static {
        int api = Build.VERSION.SDK_INT;
        // The checks run from highest to lowest, so SDK 23 stops at the first branch and never
        // reaches the test for 18.
        if (api >= 21) {
            apiLevel = 2;
        }
        else if (api >= 18) {
            apiLevel = 1;
        }
        else {
            apiLevel = 0;
        }
    }

    public abstract void draw(Canvas canvas);

    public abstract Drawable getBackground();

    public abstract ShadowProperties getListener();

    public abstract int getOpacity();

    public abstract boolean isVisible();

    public abstract void setBackground(Drawable drawable);

    public abstract void setListener(ShadowProperties shadowProperties);

    public abstract void setOpacity(int opacity);

    public abstract void start();

    public abstract void stop();
}
