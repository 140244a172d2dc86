/*
 * AppCompat button with an optional start drawable and a ButtonBackgroundHelper that takes over
 * the background. The constructor reads the padding, tint, drawable, mode and width attributes,
 * creates the helper and lets it load from the same TypedArray before recycling it. Background
 * getters and setters go to the helper while usesHelper() holds, and to the AppCompat base
 * otherwise. Every setter that changes the drawable, its tint, mode or width calls updateDrawable
 * to re-tint, size and place it. In drawable mode 2, onMeasure computes a textOffset so that the
 * drawable and the text together sit in the middle of the content area.
 */
package app.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

public class TintedButton extends AppCompatButton {

    /**
     * Null while the superclass constructor runs, since it is assigned only after super(...)
     * returns; overridden methods called during that time see null, hence the null checks below.
     */
    public final ButtonBackgroundHelper tintHelper;
    /**
     * Defaults to 1; only the value 2 makes onMeasure compute textOffset.
     */
    public int drawableMode;
    /**
     * 0 means the drawable's intrinsic size; a nonzero value is used as both the width and the
     * height of the drawable.
     */
    public int drawableWidth;
    public Drawable drawable;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public int drawablePadding;
    /**
     * Horizontal shift in pixels applied to the drawable's bounds; negative in right-to-left
     * layouts.
     */
    public int textOffset;

    public TintedButton(Context context, AttributeSet attrs) {
        this(context, attrs, StyleAttrs.defaultButtonStyle);
    }

    public TintedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray attributes =
                StyleAttributeHelper.obtainAttributes(context, attrs, Styleable.styleableAttrs, defStyleAttr, StyleDefaults.defStyleRes);
        drawablePadding = attributes.getDimensionPixelSize(Styleable.drawablePaddingAttr, 0);
        // The default -1 stands for an absent attribute; SRC_IN is passed as the fallback mode.
        tintMode = ModeParser.parseMode(attributes.getInt(Styleable.tintModeAttr, -1), PorterDuff.Mode.SRC_IN);
        tintList = TintLoader.loadColorList(getContext(), attributes, Styleable.tintAttr);
        drawable = TintLoader.loadDrawable(getContext(), attributes, Styleable.drawableAttr);
        drawableMode = attributes.getInteger(Styleable.drawableModeAttr, 1);
        drawableWidth = attributes.getDimensionPixelSize(Styleable.drawableWidthAttr, 0);
        tintHelper = new ButtonBackgroundHelper(this);
        // Must run before recycle, because a recycled TypedArray can no longer be read.
        tintHelper.loadFromAttributes(attributes);
        attributes.recycle();
        setCompoundDrawablePadding(drawablePadding);
        // Applies the tint and bounds read from the attributes to the initial drawable.
        updateDrawable();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The helper is drawn explicitly only below API 21.
        if (Build.VERSION.SDK_INT < 21 && usesHelper()) {
            tintHelper.draw(canvas);
        }
    }

    @Override
    public void setSupportBackgroundTintList(ColorStateList tint) {
        // When the helper exists but is not in use, the base class handles the tint; while the
        // helper is still null, during superclass construction, the call is dropped.
        if (usesHelper()) {
            tintHelper.setBackgroundTintList(tint);
        } else if (tintHelper != null) {
            super.setSupportBackgroundTintList(tint);
        }
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        if (usesHelper()) {
            return tintHelper.getBackgroundTintList();
        }
        // Unlike the setter, there is no null guard here, so a null helper reads from the base
        // class.
        return super.getSupportBackgroundTintList();
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if (usesHelper()) {
            tintHelper.setBackgroundTintMode(mode);
        } else if (tintHelper != null) {
            super.setSupportBackgroundTintMode(mode);
        }
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        if (usesHelper()) {
            return tintHelper.getBackgroundTintMode();
        }
        return super.getSupportBackgroundTintMode();
    }

    /**
     * The platform tint setters and getters forward to their support versions, so both entry
     * points share the same routing.
     */
    @Override
    public void setBackgroundTintList(ColorStateList tintList) {
        setSupportBackgroundTintList(tintList);
    }

    @Override
    public ColorStateList getBackgroundTintList() {
        return getSupportBackgroundTintList();
    }

    @Override
    public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        setSupportBackgroundTintMode(tintMode);
    }

    @Override
    public PorterDuff.Mode getBackgroundTintMode() {
        return getSupportBackgroundTintMode();
    }

    @Override
    public void setBackgroundColor(int color) {
        if (usesHelper()) {
            tintHelper.setBackgroundColor(color);
        } else {
            super.setBackgroundColor(color);
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // All background setters end in setBackgroundDrawable, so the helper routing lives in one
        // place.
        setBackgroundDrawable(background);
    }

    @Override
    public void setBackgroundResource(int resid) {
        Drawable background = null;
        // A resource id of 0 clears the background.
        if (resid != 0) {
            background = AppCompatResources.getDrawable(getContext(), resid);
        }
        setBackgroundDrawable(background);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        if (usesHelper()) {
            // For a new drawable, a log line is written, the helper applies its background tint,
            // and only then is the drawable installed on the view.
            if (background != getBackground()) {
                // The loop builds the log tag from two seed values.
                short key = (short) (SeedProvider.nextSeed() ^ 0x3179);
                short offset = (short) (SeedProvider.nextSeed() ^ 0x49b9);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec codec = CharCodec.of(ch);
                    codes[i] = codec.toChar(codec.toCode(ch) - (key + i) - offset);
                    i++;
                }
                Log.i(new String(codes, 0, i),
                        ShiftDecoder.decodeShifted("",
                        (short) (SeedGenerator.computeSeed() ^ 0xffffeb1a), (short) (SeedGenerator.computeSeed() ^ 0xffffc4f6)));
                tintHelper.applyBackgroundTint();
                super.setBackgroundDrawable(background);
            } else {
                // Same drawable: only refresh its state.
                getBackground().setState(background.getState());
            }
        } else {
            super.setBackgroundDrawable(background);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only on API 21 exactly, the helper's mask bounds are updated from the new height and
        // width, in that argument order.
        if (Build.VERSION.SDK_INT == 21) {
            if (tintHelper != null) {
                tintHelper.updateMaskBounds(bottom - top, right - left);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a measured width of 300, text width 100, start and end padding of 16 each,
        // drawable 24 and drawablePadding 8 give (300-100-16-24-8-16)/2 = 68, or -68 in
        // right-to-left layouts.
        if (drawable != null && drawableMode == 2) {
            final int actualTextWidth = (int)getPaint().measureText(getText().toString());
            // Uses the same zero-means-intrinsic rule as updateDrawable, so the measured and drawn
            // widths agree.
            final int drawableWidth = this.drawableWidth == 0 ? drawable.getIntrinsicWidth() : this.drawableWidth;
            int newTextOffset = (getMeasuredWidth() - actualTextWidth - ViewCompat.getPaddingEnd(this) - drawableWidth - drawablePadding -
                    ViewCompat.getPaddingStart(this)) / 2;
            if (isRtl()) {
                newTextOffset = -newTextOffset;
            }
            // updateDrawable runs only when the offset actually changes between measure passes.
            if (textOffset != newTextOffset) {
                textOffset = newTextOffset;
                updateDrawable();
            }
        }
    }

    private boolean isRtl() {
        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public void setBackgroundDrawableRaw(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    public void setDrawablePadding(int padding) {
        if (drawablePadding != padding) {
            drawablePadding = padding;
            setCompoundDrawablePadding(padding);
        }
    }

    public int getDrawablePadding() {
        return drawablePadding;
    }

    public void setDrawableWidth(int width) {
        // Negative widths are rejected; 0 means the intrinsic size.
        if (width < 0) {
            throw new IllegalArgumentException(TextDecoder.decodeTextTable("",
                    (short) (MersenneTwister.nextInt() ^ 0xc2c)));
        }
        if (drawableWidth != width) {
            drawableWidth = width;
            updateDrawable();
        }
    }

    public int getDrawableWidth() {
        return drawableWidth;
    }

    public void setStartDrawable(Drawable drawable) {
        // Identity comparison: passing the current instance again does nothing.
        if (this.drawable != drawable) {
            this.drawable = drawable;
            updateDrawable();
        }
    }

    public void setStartDrawableRes(int res) {
        // A resource id of 0 clears the start drawable.
        setStartDrawable(res != 0 ? AppCompatResources.getDrawable(getContext(), res) : null);
    }

    public Drawable getStartDrawable() {
        return drawable;
    }

    public void setTintList(ColorStateList tintList) {
        if (this.tintList != tintList) {
            this.tintList = tintList;
            updateDrawable();
        }
    }

    public void setTintListRes(int colorRes) {
        setTintList(AppCompatResources.getColorStateList(getContext(), colorRes));
    }

    public ColorStateList getTintList() {
        return tintList;
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        if (this.tintMode != tintMode) {
            this.tintMode = tintMode;
            updateDrawable();
        }
    }

    public PorterDuff.Mode getTintMode() {
        return tintMode;
    }

    // Tints, sizes and places the start drawable, then sets it on the text view.
    private void updateDrawable() {
        if (drawable != null) {
            drawable = drawable.mutate();
            DrawableCompat.setTintList(drawable, tintList);
            // A null mode leaves the drawable's existing tint mode in place.
            if (tintMode != null) {
                DrawableCompat.setTintMode(drawable, tintMode);
            }
            final int drawableWidth = this.drawableWidth == 0 ? drawable.getIntrinsicWidth() : this.drawableWidth;
            // The height also comes from drawableWidth, so a custom width gives square bounds: 24
            // yields (textOffset, 0, textOffset + 24, 24).
            final int drawableHeight = this.drawableWidth == 0 ? drawable.getIntrinsicHeight() : this.drawableWidth;
            drawable.setBounds(textOffset, 0, textOffset + drawableWidth, drawableHeight);
        }
        // Runs even when drawable is null, which clears the start compound drawable.
        TextViewCompat.setCompoundDrawablesRelative(this, drawable, null, null, null);
    }

    /**
     * The helper-backed setters do nothing while usesHelper() is false, and the matching getters
     * then return null or 0.
     */
    public void setHelperTintList(ColorStateList tint) {
        if (usesHelper()) {
            tintHelper.setRippleColor(tint);
        }
    }

    public void setHelperTintListRes(int colorRes) {
        if (usesHelper()) {
            setHelperTintList(AppCompatResources.getColorStateList(getContext(), colorRes));
        }
    }

    public ColorStateList getHelperTintList() {
        return usesHelper() ? tintHelper.getRippleColor() : null;
    }

    public void setHelperSupportTint(ColorStateList tintColor) {
        if (usesHelper()) {
            tintHelper.setStrokeColor(tintColor);
        }
    }

    public void setHelperSupportTintRes(int colorRes) {
        if (usesHelper()) {
            setHelperSupportTint(AppCompatResources.getColorStateList(getContext(), colorRes));
        }
    }

    public ColorStateList getHelperSupportTint() {
        return usesHelper() ? tintHelper.getStrokeColor() : null;
    }

    public void setHelperStrokeWidth(int strokeWidth) {
        if (usesHelper()) {
            tintHelper.setStrokeWidth(strokeWidth);
        }
    }

    public void setHelperStrokeWidthRes(int strokeWidthRes) {
        if (usesHelper()) {
            setHelperStrokeWidth(getResources().getDimensionPixelSize(strokeWidthRes));
        }
    }

    public int getHelperStrokeWidth() {
        return usesHelper() ? tintHelper.getStrokeWidth() : 0;
    }

    public void setHelperCornerRadius(int cornerRadius) {
        if (usesHelper()) {
            tintHelper.setCornerRadius2(cornerRadius);
        }
    }

    public void setHelperCornerRadiusRes(int cornerRadiusRes) {
        if (usesHelper()) {
            setHelperCornerRadius(getResources().getDimensionPixelSize(cornerRadiusRes));
        }
    }

    public int getHelperCornerRadius() {
        return usesHelper() ? tintHelper.getCornerRadius() : 0;
    }

    public int getDrawableMode() {
        return drawableMode;
    }

    public void setDrawableMode(int drawableMode) {
        // The new mode is read at the next onMeasure; this setter does not request a layout
        // itself.
        this.drawableMode = drawableMode;
    }

    private boolean usesHelper() {
        // The helper is used only when it exists and its background tint is not already applied.
        return tintHelper != null && !tintHelper.isBackgroundTintApplied();
    }
}
