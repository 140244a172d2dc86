/*
 * Abstract Drawable that leaves setTintList to subclasses; its final setAlphaFactor throws a
 * NullPointerException on every call.
 */
package app.support;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public abstract class TintableDrawable extends Drawable {

    public abstract void setTintList(ColorStateList list);

    public final void setAlphaFactor(float alpha) {
        throw null;
    }

}
