/*
 * Contract for a target that reports readiness and scale and accepts bounds and a background
 * drawable.
 */
package app.support;

import android.graphics.drawable.Drawable;

public interface LayoutHost {
    boolean isReady();
    float getScale();
    void setBounds(int left, int top, int right, int bottom);
    void setBackgroundDrawable(Drawable drawable);
}
