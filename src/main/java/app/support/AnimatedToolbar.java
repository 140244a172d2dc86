/*
 * A Toolbar subclass that moves a FabView dependent and its own action menu between a resting
 * position and the position chosen when mode is 1. It keeps a BarShapeDrawable whose shape values
 * live in a ShapeState. setMode starts two animator sets: one moves the shape value and the
 * dependent sideways, the other fades and shifts the menu. Both sets are held in fields so a later
 * call or a layout pass can cancel them. onLayout cancels every running animator and then snaps
 * all children to the positions for the current mode through updateChildren.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

public class AnimatedToolbar extends Toolbar implements androidx.coordinatorlayout.widget.CoordinatorLayout.AttachedBehavior {

    /**
     * One listener object is registered on the dependent for both its hide and its show events.
     */
    public AnimatorListenerAdapter dependentListener;
    public boolean animateEnabled;
    public int insetOffset;
    /**
     * Only the value 1 gives a non-zero sideways offset and can trigger the menu fade; every other
     * value is treated as the resting position.
     */
    public int mode;
    /**
     * These three animators are kept so they can be cancelled, and isAnimating reports true while
     * any of them is running.
     */
    public Animator translationAnimator;
    public Animator visibilityAnimator;
    public Animator pendingAnimator;
    public BarShapeDrawable backgroundDrawable;
    public ShapeState shapeState;
    public boolean overlapEnabled;

    /**
     * The static bridges below let listener classes in this package reach private methods and
     * fields. The two setters return the animator they store.
     */
    public static boolean checkAnimating(AnimatedToolbar animatedToolbar) {
        return animatedToolbar.isAnimating();
    }

    public static void applyUpdate(AnimatedToolbar animatedToolbar) {
        animatedToolbar.updateChildren();
    }

    public static void attachDependent(AnimatedToolbar animatedToolbar, FabView qrCode) {
        animatedToolbar.attachListeners(qrCode);
    }

    public static void alignMenuViewStatic(AnimatedToolbar animatedToolbar, ActionMenuView actionMenuView, int mode, boolean animateEnabled) {
        animatedToolbar.alignMenuView(actionMenuView, mode, animateEnabled);
    }

    public static float getDependentOffset(AnimatedToolbar animatedToolbar) {
        return animatedToolbar.computeDependentOffset();
    }

    public static Animator setVisibilityAnimator(AnimatedToolbar animatedToolbar, Animator visibilityAnimator2) {
        animatedToolbar.visibilityAnimator = visibilityAnimator2;
        return visibilityAnimator2;
    }

    public static BarShapeDrawable getBackgroundDrawable(AnimatedToolbar animatedToolbar) {
        return animatedToolbar.backgroundDrawable;
    }

    public static ShapeState getShapeState(AnimatedToolbar animatedToolbar) {
        return animatedToolbar.shapeState;
    }

    public static FabView findDependent(AnimatedToolbar animatedToolbar) {
        return animatedToolbar.findDependentView();
    }

    public static Animator setTranslationAnimator(AnimatedToolbar animatedToolbar, Animator translationAnimator2) {
        animatedToolbar.translationAnimator = translationAnimator2;
        return translationAnimator2;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        // Both animations are started before the field is assigned, because animateModeChange and
        // addMenuAnimators compare the target against the old this.mode. Assigning first would
        // make the mode change look like no change.
        animateModeChange(mode);
        animateVisibility(mode, animateEnabled);
        this.mode = mode;
    }

    public void setBackgroundTint(ColorStateList tint) {
        // The tint goes onto the shape drawable, not onto the view's own background tint.
        DrawableCompat.setTintList(backgroundDrawable, tint);
    }

    public ColorStateList getBackgroundTint() {
        return backgroundDrawable.getTintList();
    }

    public float getCornerRadius() {
        return shapeState.getScaleY();
    }

    public void setCornerRadius(float value) {
        // The drawable is invalidated only when the new value differs from what the getter
        // reports, so repeating an equal value causes no redraw.
        if (value != getCornerRadius()) {
            shapeState.setTranslationX(value);
            backgroundDrawable.invalidateSelf();
        }
    }

    public float getCornerInset() {
        return shapeState.getScaleX();
    }

    public void setCornerInset(float fabcradiusinset) {
        if (fabcradiusinset != getCornerInset()) {
            shapeState.setScaleY(fabcradiusinset);
            backgroundDrawable.invalidateSelf();
        }
    }

    public float getEdgeOffset() {
        return shapeState.getTranslationX();
    }

    public void setEdgeOffset(float fabedgeoffset) {
        if (fabedgeoffset != getEdgeOffset()) {
            shapeState.setTranslationY(fabedgeoffset);
            backgroundDrawable.invalidateSelf();
        }
    }

    public boolean getOverlapEnabled() {
        return overlapEnabled;
    }

    public void setOverlapEnabled(boolean fabalignmentmodeembedded) {
        overlapEnabled = fabalignmentmodeembedded;
    }

    public void setShapeSize(int fabcradius) {
        if (((float) fabcradius) != shapeState.getTranslationY()) {
            shapeState.setAlpha((float) fabcradius);
            backgroundDrawable.invalidateSelf();
        }
    }

    private void animateModeChange(int mode2) {
        // Nothing happens if the mode is unchanged or the view is not yet laid out, since the
        // target offset needs the measured width. The next onLayout then places everything without
        // animation.
        if (this.mode != mode2 && ViewCompat.isLaidOut(this)) {
            Animator animator = this.translationAnimator;
            if (animator != null) {
                // The previous translation set is cancelled so two sets never drive the same
                // properties at once.
                animator.cancel();
            }
            ArrayList<Animator> arrayList = new ArrayList<>();
            addTranslationAnimator(mode2, arrayList);
            addDependentAnimator(mode2, arrayList);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(arrayList);
            this.translationAnimator = animatorSet;
            animatorSet.addListener(new AnimationEndListener(this));
            this.translationAnimator.start();
        }
    }

    private void addTranslationAnimator(int mode2, List<Animator> list) {
        if (animateEnabled) {
            // The animation runs from the shape state's current alpha value to the target offset,
            // and each frame goes to DrawableAnimatorListener. When animateEnabled is false this
            // animator is skipped and only the dependent moves.
            ValueAnimator ofFloat = ValueAnimator.ofFloat(shapeState.getAlpha(), (float) computeTranslationX(mode2));
            ofFloat.addUpdateListener(new DrawableAnimatorListener(this));
            ofFloat.setDuration(300L);
            list.add(ofFloat);
        }
    }

    /**
     * Returns the first FabView among the coordinator's dependents of this toolbar. It returns
     * null when the parent is not a CoordinatorLayout or no dependent is a FabView.
     */
    private FabView findDependentView() {
        if (!(getParent() instanceof CoordinatorLayout)) {
            return null;
        }
        for (View view : ((CoordinatorLayout) getParent()).getDependents(this)) {
            if (view instanceof FabView) {
                return (FabView) view;
            }
        }
        return null;
    }

    private boolean hasDependent() {
        FabView findDependentView = findDependentView();
        return findDependentView != null && findDependentView.isVisible();
    }

    /**
     * Adds a 300 ms animator that moves the dependent to the same target offset the shape uses.
     * The property name passed to ObjectAnimator is assembled by the loop below.
     */
    private void addDependentAnimator(int mode2, List<Animator> list) {
        FabView dependentView = findDependentView();
        float[] values = {(float) computeTranslationX(mode2)};
        short key = (short) (KeyMask.value() ^ 0xffffbe15);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            AudioStateProvider provider = AudioStateProvider.forCode(code);
            codes[index] = provider.fromValue(provider.toValue(code) - (key + key + key + index));
            index++;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(dependentView, new String(codes, 0, index), values);
        ofFloat.setDuration(300L);
        list.add(ofFloat);
    }

    private void animateVisibility(int mode2, boolean animate) {
        // Unlike animateModeChange, this runs even when the mode is unchanged, as long as the view
        // is laid out.
        if (ViewCompat.isLaidOut(this)) {
            Animator animator = this.visibilityAnimator;
            if (animator != null) {
                animator.cancel();
            }
            ArrayList<Animator> arrayList = new ArrayList<>();
            // With no visible dependent, the target is forced to mode 0 without animation, so the
            // menu goes back to its resting place.
            if (!hasDependent()) {
                mode2 = 0;
                animate = false;
            }
            addMenuAnimators(mode2, animate, arrayList);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(arrayList);
            this.visibilityAnimator = animatorSet;
            animatorSet.addListener(new AnimatorEndListener(this));
            this.visibilityAnimator.start();
        }
    }

    private void addMenuAnimators(int targetMode, boolean animate, List<Animator> list) {
        ActionMenuView findMenuView = findMenuView();
        if (findMenuView != null) {
            String propertyName = ReflectionHelper.decodeStringAlt("", (short) (KeySalt.value() ^ 0x37be));
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(findMenuView, propertyName, new float[]{1.0f});
            // The menu only needs to move when the old or new mode is 1 and either animateEnabled
            // is set or animate is set with a visible dependent. Otherwise it is just faded back
            // to full opacity, and only if it is currently partly transparent.
            if ((!this.animateEnabled && (!animate || !hasDependent())) || !(this.mode == 1 || targetMode == 1)) {
                if (findMenuView.getAlpha() < 1.0f) {
                    list.add(ofFloat);
                }
            } else {
                // The menu fades out, ViewHideListener repositions it once it is invisible, and
                // then it fades back in. setDuration on the set gives each step 150 ms.
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(findMenuView, propertyName, new float[]{0.0f});
                ofFloat2.addListener(new ViewHideListener(this, findMenuView, targetMode, animate));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(150L);
                animatorSet.playSequentially(ofFloat2, ofFloat);
                list.add(animatorSet);
            }
        }
    }

    /**
     * Vertical offset for the dependent: it starts at minus the toolbar's measured height and adds
     * a centering term when animate is true, otherwise the gap below the content minus the bottom
     * padding. Example: toolbar height 56, dependent height 60, content rect height 56 and bottom
     * 58, edge offset 0. Then height2 is 2 and height3 is 4, and with animate the result is -56 +
     * 28 + 2 = -26. Without animate and with bottom padding 2, it is -56 + 2 = -54.
     */
    private float computeTranslationY(boolean animate) {
        FabView findDependentView = findDependentView();
        if (findDependentView == null) {
            return 0.0f;
        }
        Rect rect = new Rect();
        findDependentView.getContentRect(rect);
        float height = (float) rect.height();
        if (height == 0.0f) {
            // An empty content rect falls back to the measured height, so the centering term is
            // still meaningful.
            height = (float) findDependentView.getMeasuredHeight();
        }
        float height2 = (float) (findDependentView.getHeight() - rect.bottom);
        float height3 = (float) (findDependentView.getHeight() - rect.height());
        float centerOffset = -getEdgeOffset() + height / 2.0f + height2;
        float paddingBottom = height3 - ((float) findDependentView.getPaddingBottom());
        return (-((float) getMeasuredHeight())) + (animate ? centerOffset : paddingBottom);
    }

    private float computeDependentOffset() {
        return computeTranslationY(animateEnabled);
    }

    /**
     * Example: width 1080 and insetOffset 72 give (540 - 72) = 468 in mode 1. In right-to-left
     * layout this becomes -468, and any other mode gives 0.
     */
    private int computeTranslationX(int mode2) {
        boolean isRtl = ViewCompat.getLayoutDirection(this) == 1;
        if (mode2 != 1) {
            return 0;
        }
        return (getMeasuredWidth() / 2 - insetOffset) * (isRtl ? -1 : 1);
    }

    private float computeCurrentTranslationX() {
        return (float) computeTranslationX(mode);
    }

    /**
     * Returns the first ActionMenuView child, or null when the toolbar has none.
     */
    private ActionMenuView findMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof ActionMenuView) {
                return (ActionMenuView) childAt;
            }
        }
        return null;
    }

    private void alignMenuView(ActionMenuView actionMenuView, int targetMode, boolean animate) {
        int menuOffset;
        boolean isRtl = ViewCompat.getLayoutDirection(this) == 1;
        // contentEnd starts at the start edge (0 for left-to-right, the width for right-to-left).
        // It then grows to the farthest end of the start-aligned children.
        int contentEnd = isRtl ? getMeasuredWidth() : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // only children aligned to the start edge count
            if (childAt.getLayoutParams() instanceof Toolbar.LayoutParams
                    && (((Toolbar.LayoutParams) childAt.getLayoutParams()).gravity & 8388615) == 8388611) {
                contentEnd = isRtl ? Math.min(contentEnd, childAt.getLeft()) : Math.max(contentEnd, childAt.getRight());
            }
        }
        if (isRtl) {
            // Example in left-to-right: a navigation button ending at 168 and a menu starting at
            // 800 give -632. This moves the menu to sit just after the button.
            menuOffset = contentEnd - actionMenuView.getRight();
        } else {
            menuOffset = contentEnd - actionMenuView.getLeft();
        }
        // The offset is applied only for mode 1 with animate set; in every other case the
        // translation is reset to 0.
        actionMenuView.setTranslationX((float) ((targetMode != 1 || !animate) ? 0 : menuOffset));
    }

    private void cancelAnimations() {
        Animator animator = this.pendingAnimator;
        if (animator != null) {
            animator.cancel();
        }
        Animator animator2 = this.visibilityAnimator;
        if (animator2 != null) {
            animator2.cancel();
        }
        Animator animator3 = this.translationAnimator;
        if (animator3 != null) {
            animator3.cancel();
        }
    }

    private boolean isAnimating() {
        Animator animator = this.pendingAnimator;
        if (animator == null || !animator.isRunning()) {
            Animator animator2 = this.visibilityAnimator;
            if (animator2 == null || !animator2.isRunning()) {
                Animator animator3 = this.translationAnimator;
                if (animator3 == null || !animator3.isRunning()) {
                    return false;
                }
                return true;
            }
            return true;
        }
        return true;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cancelling first makes layout authoritative; a running animator would otherwise keep
        // overwriting the positions set just after.
        cancelAnimations();
        updateChildren();
    }

    private void updateChildren() {
        // Stores the current-mode offset into shapeState through setScaleX. The drawable's
        // interpolation becomes 1 only when animateEnabled is set and a dependent is visible.
        shapeState.setScaleX(computeCurrentTranslationX());
        ImageButton dependentQrCode = findDependentView();
        backgroundDrawable.setInterpolation(animateEnabled && hasDependent() ? 1f : 0f);
        if (dependentQrCode != null) {
            dependentQrCode.setTranslationY(computeDependentOffset());
            dependentQrCode.setTranslationX(computeCurrentTranslationX());
        }
        ActionMenuView actionMenuView = findMenuView();
        if (actionMenuView != null) {
            // Full opacity is restored here to undo any fade that was cut off by the cancel in
            // onLayout.
            actionMenuView.setAlpha(1f);
            if (!hasDependent()) {
                alignMenuView(actionMenuView, 0, false);
            } else {
                alignMenuView(actionMenuView, mode, animateEnabled);
            }
        }
    }

    private void attachListeners(FabView dependentqrcode) {
        // The listener is detached before being added again, so repeated attach calls re-register
        // this same object.
        detachListeners(dependentqrcode);
        dependentqrcode.addHideListener(this.dependentListener);
        dependentqrcode.addShowListener(this.dependentListener);
    }

    private void detachListeners(FabView dependentqrcode) {
        dependentqrcode.removeHideListener(this.dependentListener);
        dependentqrcode.removeShowListener(this.dependentListener);
    }

    @Override
    public CoordinatorLayout.Behavior<AnimatedToolbar> getBehavior() {
        // A new behavior instance is created on every call.
        return new ScrollAwareFabBehavior();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        ListSavedState startActionListener = new ListSavedState(super.onSaveInstanceState());
        // Only mode and animateEnabled are saved, the latter under the name visible.
        startActionListener.mode = mode;
        startActionListener.visible = animateEnabled;
        return startActionListener;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // A state of another type is handed straight to the superclass.
        if (!(parcelable instanceof ListSavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        ListSavedState startActionListener = (ListSavedState) parcelable;
        super.onRestoreInstanceState(startActionListener.getSuperState());
        // The restored values are assigned directly with no animation. The next layout's
        // updateChildren applies them to the children.
        mode = startActionListener.mode;
        animateEnabled = startActionListener.visible;
    }

    /**
     * Titles passed here are dropped, so no title or subtitle text is shown through these setters.
     */
    @Override
    public void setTitle(CharSequence title) {
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
    }

    protected AnimatedToolbar() {
        super(null, null);
    }
}
