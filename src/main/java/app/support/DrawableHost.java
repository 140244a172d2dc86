/*
 * Contract for a holder of a Drawable icon, a ShadowProperties renderer and an integer level, with
 * reset and refresh hooks.
 */
package app.support;

import android.graphics.drawable.Drawable;

public interface DrawableHost {
    void setIcon(Drawable drawable0);

    ShadowProperties getRenderer();

    void setRenderer(ShadowProperties renderer);

    void reset();

    int getLevel();

    void setLevel(int level);

    void refresh();
}
