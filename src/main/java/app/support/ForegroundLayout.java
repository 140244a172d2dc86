/*
 * Linear layout that paints an extra drawable over its background and children. The drawable, its
 * gravity and whether it covers the whole view or only the padded area come from XML attributes or
 * setters. Changes to the drawable, layout or size only set boundsChanged; draw() then places the
 * drawable once with Gravity.apply and paints it after super.draw. State, jump and hotspot changes
 * are forwarded so selectors and ripples follow the view.
 */
package app.support;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

public class ForegroundLayout extends LinearLayoutCompat {
    /**
     * Set whenever the drawable, layout or size changes and cleared in draw() after bounds are
     * recomputed, so the gravity math runs only when needed.
     */
    public boolean boundsChanged = false;
    public boolean fillBounds = true;
    public Drawable foreground;
    /**
     * 119 is Gravity.FILL, so by default the drawable is stretched over the whole target area.
     */
    public int foregroundGravity = 119;
    public final Rect overlayBounds = new Rect();
    public final Rect selfBounds = new Rect();

    public ForegroundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = StyleAttributeHelper.obtainAttributes(context, attrs, ResourceIds6.foregroundLayoutAttrs, defStyleAttr, 0);
        this.foregroundGravity = attributes.getInt(ResourceIds6.foregroundGravityIndex, this.foregroundGravity);
        Drawable drawable = attributes.getDrawable(ResourceIds6.foregroundIndex);
        if (drawable != null) {
            setForeground(drawable);
        }
        this.fillBounds = attributes.getBoolean(ResourceIds6.fillBoundsIndex, true);
        attributes.recycle();
    }

    @Override
    public int getForegroundGravity() {
        return this.foregroundGravity;
    }

    @Override
    public void setForegroundGravity(int foregroundGravity) {
        if (this.foregroundGravity != foregroundGravity) {
            // 8388615 is Gravity's relative horizontal mask and 8388611 is START; 112 and 48 are
            // the vertical mask and TOP. A value lacking a horizontal or vertical part gets START
            // or TOP: passing CENTER_VERTICAL (16) keeps 16 and adds START, giving 8388627.
            if ((8388615 & foregroundGravity) == 0) {
                foregroundGravity |= 8388611;
            }
            if ((foregroundGravity & 112) == 0) {
                foregroundGravity |= 48;
            }
            this.foregroundGravity = foregroundGravity;
            if (foregroundGravity == 119 && this.foreground != null) {
                Rect padding = new Rect();
                this.foreground.getPadding(padding);
            }
            requestLayout();
        }
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Accepting the foreground lets its invalidations and scheduled animations reach this
        // view, since the drawable's callback is set to this view.
        return super.verifyDrawable(who) || who == this.foreground;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (this.foreground != null) {
            this.foreground.jumpToCurrentState();
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.foreground != null && this.foreground.isStateful()) {
            this.foreground.setState(getDrawableState());
        }
    }

    @Override
    public void setForeground(Drawable drawable) {
        if (this.foreground != drawable) {
            // The old drawable is detached and its scheduled callbacks removed so it can no longer
            // invalidate this view.
            if (this.foreground != null) {
                this.foreground.setCallback(null);
                unscheduleDrawable(this.foreground);
            }
            this.foreground = drawable;
            this.boundsChanged = true;
            if (drawable != null) {
                // View groups normally skip their own draw; clearing the flag makes draw() run so
                // the foreground is painted, and the null branch sets it back.
                setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
                if (this.foregroundGravity == 119) {
                    drawable.getPadding(new Rect());
                }
            } else {
                setWillNotDraw(true);
            }
            requestLayout();
            invalidate();
        }
    }

    @Override
    public Drawable getForeground() {
        return this.foreground;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // OR keeps a pending change set even when this layout pass reports no change.
        this.boundsChanged |= changed;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.boundsChanged = true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Drawable foreground = this.foreground;
        if (foreground != null) {
            if (this.boundsChanged) {
                this.boundsChanged = false;
                Rect selfBounds = this.selfBounds;
                Rect overlayBounds = this.overlayBounds;
                int width = getRight() - getLeft();
                int height = getBottom() - getTop();
                // Example: a 200 by 100 view with 10 pixels of padding on each side and fillBounds
                // false gives a container of (10,10)-(190,90); with FILL gravity Gravity.apply
                // ignores the intrinsic size and the drawable gets that whole rectangle.
                if (this.fillBounds) {
                    selfBounds.set(0, 0, width, height);
                } else {
                    selfBounds.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
                }
                Gravity.apply(this.foregroundGravity, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(), selfBounds, overlayBounds);
                foreground.setBounds(overlayBounds);
            }
            foreground.draw(canvas);
        }
    }

    @Override
    @TargetApi(21)
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (this.foreground != null) {
            this.foreground.setHotspot(x, y);
        }
    }
}
