/*
 * Shadow controller that uses platform elevation rather than a drawn shadow. On API 21, setState
 * writes elevation and translationZ directly from the view's enabled, pressed, focused and hovered
 * state. On later versions, updateShadow installs a StateListAnimator that animates these values
 * per state. Padding comes from elevation plus the pressed translation and is applied by wrapping
 * the shape drawable in an InsetDrawable, but only while the shadow padding host reports it is
 * ready.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ShadowAnimationDrawable extends FabShadowController {
    /**
     * Wrapper recreated on each padding update while the host is ready; it insets shapeDrawable by
     * the shadow padding.
     */
    public InsetDrawable insetDrawable;
    public ShadowAnimationDrawable(VisibilityImplementation visibilityAwareImageButton,LayoutHost shadowViewDelegate){
        super(visibilityAwareImageButton,shadowViewDelegate);
    }
    @Override
    public void setBackgroundTintList(ColorStateList tint) {
        Drawable drawable = this.shapeDrawable;
        // A RippleDrawable takes the tint as its ripple colour through ColorStateListHelper; any
        // other drawable is left to the superclass.
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(ColorStateListHelper.createColorStateList(tint));
        } else {
            super.setBackgroundTintList(tint);
        }
    }

    @Override
    public void updateShadow(float verticalOffset,float hoveredOffset,float pressedOffset) {
        // API 21 gets no state animator here; on that version the values are written by hand in
        // setState, and this branch only refreshes the drawable state.
        if (Build.VERSION.SDK_INT == 21) {
            this.view.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // Order matters because a StateListAnimator uses the first state set that matches.
            // Pressed therefore wins over hovered or focused, ENABLED_STATE_SET follows as the
            // resting enabled case, and EMPTY_STATE_SET comes last for a disabled view.
            stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, createElevationAnimator(verticalOffset,pressedOffset));
            stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(verticalOffset,hoveredOffset));
            stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, createElevationAnimator(verticalOffset,hoveredOffset));
            stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, createElevationAnimator(verticalOffset,hoveredOffset));
            AnimatorSet set = new AnimatorSet();
            List<Animator> animators = new ArrayList<>();
            // The resting enabled animation first sets the decoded property to verticalOffset at
            // once, then animates translationZ back to 0 over 100 ms, one step after another.
            animators.add(ObjectAnimator.ofFloat(this.view, StringSource.decode("",(short) (LineMask.value() ^ 0x5312)),verticalOffset).setDuration(0));
            // On API 22 to 24, an extra 100 ms step first holds translationZ at its current value
            // before it returns to 0.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                animators.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, this.view.getTranslationZ()).setDuration(100));
            }
            animators.add(ObjectAnimator.ofFloat(this.view,  View.TRANSLATION_Z, 0.0f).setDuration(100));
            set.playSequentially((Animator[]) animators.toArray(new Animator[0]));
            set.setInterpolator(FabShadowController.interpolator);
            stateListAnimator.addState(ENABLED_STATE_SET, set);
            stateListAnimator.addState(EMPTY_STATE_SET, createElevationAnimator(0.0f,0.0f));
            this.view.setStateListAnimator(stateListAnimator);
        }
        // Padding is recomputed only when the host is ready, since getPadding depends on the
        // host's scale.
        if (this.shadowPaddingHost.isReady()) {
            updatePadding();
        }
    }
    /**
     * Per-state animator in which the decoded property jumps to f with zero duration while
     * translationZ animates to f2 over 100 ms, both starting together. For example, the pressed
     * state uses (verticalOffset, pressedOffset).
     */
    private Animator createElevationAnimator(float f, float f2) {
        AnimatorSet set = new AnimatorSet();
        // rebuild the encoded property name
        short key = (short) (CodeMask.value() ^ 0xffff8e90);
        short offset = (short) (CodeMask.value() ^ 0xfffff150);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            GlyphCodec codec = GlyphCodec.of(c);
            // Each code is raised by key plus its index and then lowered by offset.
            codes[n] = codec.fromCode(key + n + codec.toCode(c) - offset);
            n++;
        }
        set.play(ObjectAnimator.ofFloat(this.view, new String(codes, 0, n),f).setDuration(0)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, f2).setDuration(100));
        set.setInterpolator(FabShadowController.interpolator);
        return set;
    }
    @Override
    public float getElevation() {
        return this.view.getElevation();
    }
    @Override
    public void jumpDrawableToCurrentState() {
    }
    /**
     * Returns false, so this controller asks for no pre-draw listener.
     */
    @Override
    public boolean shouldAddPreDrawListener() {
        return false;
    }
    /**
     * A compat shadow change only needs the padding recomputed.
     */
    @Override
    public void onCompatShadowChanged() {
        updatePadding();
    }
    @Override
    public void onPaddingUpdated(Rect padding) {
        // When the host is ready, the background becomes a new InsetDrawable around shapeDrawable;
        // otherwise the bare shapeDrawable is set with no inset.
        if (this.shadowPaddingHost.isReady()) {
            this.insetDrawable = new InsetDrawable(this.shapeDrawable,padding.left,padding.top,padding.right,padding.bottom);
            this.shadowPaddingHost.setBackgroundDrawable(this.insetDrawable);
        } else {
            this.shadowPaddingHost.setBackgroundDrawable(this.shapeDrawable);
        }
    }
    @Override
    public void setState(int[] stateSet) {
        // Only API 21 sets values by hand, because other versions rely on the StateListAnimator
        // from updateShadow, so this method does nothing there.
        if (Build.VERSION.SDK_INT == 21) {
            if (this.view.isEnabled()) {
                this.view.setElevation(this.elevation);
                // Pressed takes priority over focused or hovered, and an enabled view in none of
                // these states rests at translationZ 0. A disabled view gets both elevation and
                // translationZ set to 0.
                if (this.view.isPressed()) {
                    this.view.setTranslationZ(this.pressedTranslationZ);
                } else if (this.view.isFocused() || this.view.isHovered()) {
                    this.view.setTranslationZ(this.hoveredTranslationZ);
                } else {
                    this.view.setTranslationZ(0.0f);
                }
            } else {
                this.view.setElevation(0.0f);
                this.view.setTranslationZ(0.0f);
            }
        }
    }
    @Override
    public void getPadding(Rect rect) {
        if (this.shadowPaddingHost.isReady()) {
            float scale = this.shadowPaddingHost.getScale();
            // Padding must cover the largest shadow, which is elevation plus pressedTranslationZ.
            // The horizontal and vertical amounts are rounded up and used on both sides of each
            // axis; for example, 3.2 and 4.7 give the rect (4, 5, 4, 5).
            float elevation = getElevation() + this.pressedTranslationZ;
            int ceil = (int) Math.ceil((double) ShadowMetrics.calculateHorizontalPadding(elevation,scale, false));
            int ceil2 = (int) Math.ceil((double) ShadowMetrics.calculateVerticalPadding(elevation, scale, false));
            rect.set(ceil, ceil2, ceil, ceil2);
            return;
        }
        // When the host is not ready, there is no padding.
        rect.set(0, 0, 0, 0);
    }
}
