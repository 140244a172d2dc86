/*
 * A FrameLayout that forwards its DrawableHost operations to a DrawableHelper held in a public
 * field, mapping each host call onto a differently named helper call. Drawing and opacity use the
 * helper when one is set and fall back to FrameLayout otherwise. The other host methods call the
 * helper directly, so the field must be set before they are used.
 */
package app.support;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class DelegatingFrameLayout extends FrameLayout implements DrawableHost {
    @Override
    public void refresh() {
        this.delegate.start();
    }

    @Override
    public void reset() {
        this.delegate.stop();
    }

    @Override
    public ShadowProperties getRenderer() {
        return this.delegate.getListener();
    }

    @Override
    public void setRenderer(ShadowProperties shadowProperties) {
        this.delegate.setListener(shadowProperties);
    }

    @Override
    public int getLevel() {
        // The host's level is the helper's opacity, and setLevel writes that same value back.
        return this.delegate.getOpacity();
    }

    @Override
    public void setLevel(int level) {
        this.delegate.setOpacity(level);
    }

    public DrawableHelper delegate;
    public Drawable getDelegateDrawable() {
        return this.delegate.getBackground();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.delegate.setBackground(icon);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void draw(Canvas canvas) {
        // super.draw is skipped whenever a helper exists, so the helper alone paints the view.
        if (this.delegate != null) {
            this.delegate.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public boolean isOpaque() {
        if (this.delegate != null) {
            // When a helper is present, its visibility flag answers whether the view is opaque.
            return this.delegate.isVisible();
        }
        return super.isOpaque();
    }

    /**
     * Passes a null Context to FrameLayout.
     */
    protected DelegatingFrameLayout() {
        super(null);
    }
}
