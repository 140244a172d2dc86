/*
 * CardView whose DrawableHost operations (start and stop, renderer, level, icon) are all forwarded
 * to a DrawableHelper held in the public delegate field. Drawing and opacity go through the
 * delegate once it is set, and fall back to CardView behavior while it is null. The other methods
 * dereference it directly, so delegate must be assigned before they are called.
 */
package app.support;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

public class ShadowCardView extends CardView implements DrawableHost {
    public DrawableHelper delegate;

    @Override
    public void refresh() {
        this.delegate.start();
    }

    @Override
    public void reset() {
        this.delegate.stop();
    }

    /**
     * The renderer maps to the helper's listener, and the level maps to its opacity.
     */
    @Override
    public void setRenderer(ShadowProperties renderer) {
        this.delegate.setListener(renderer);
    }

    @Override
    public ShadowProperties getRenderer() {
        return this.delegate.getListener();
    }

    @Override
    public void setLevel(int level) {
        this.delegate.setOpacity(level);
    }

    @Override
    public int getLevel() {
        return this.delegate.getOpacity();
    }

    public Drawable getCardBackground() {
        return this.delegate.getBackground();
    }

    /**
     * The icon is stored as the helper's background, which getCardBackground returns.
     */
    @Override
    public void setIcon(Drawable icon) {
        this.delegate.setBackground(icon);
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.delegate != null) {
            this.delegate.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public boolean isOpaque() {
        return this.delegate != null ? this.delegate.isVisible() : super.isOpaque();
    }

    protected ShadowCardView() {
        super(null);
    }


}
