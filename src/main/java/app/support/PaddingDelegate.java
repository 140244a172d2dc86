/*
 * Adapts a FabView to the LayoutHost interface by forwarding each call to the wrapped view.
 * setBounds keeps the raw shadow inset and the final view padding apart.
 */
package app.support;

import android.graphics.drawable.Drawable;

public class PaddingDelegate implements LayoutHost {
    public final FabView shadow;

    public PaddingDelegate(FabView view) {
        this.shadow = view;
    }

    @Override
    public float getScale() {
        // Half of the view's size, so a size of 56 gives 28.0.
        return this.shadow.getSize() / 2.0f;
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        FabView.applyBackgroundDrawable(this.shadow, drawable);
    }

    @Override
    public boolean isReady() {
        return this.shadow.ready;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Records the bounds before image padding is added, so shadowPadding holds only the shadow
        // inset.
        this.shadow.shadowPadding.set(left, top, right, bottom);
        FabView shadow = this.shadow;
        // Each side is the shadow inset plus the image padding; left 4 with image padding 10 gives
        // 14.
        shadow.setPadding(left + FabView.getImagePadding(shadow), top + FabView.getImagePadding(this.shadow), right + FabView.getImagePadding(this.shadow), bottom + FabView.getImagePadding(this.shadow));
    }
}
