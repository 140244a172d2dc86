/*
 * Drives a floating action button's elevation shadow, image scaling and animated show and hide.
 * Construction registers press, hover, focus, enabled and empty state animators, and setState and
 * jumpDrawableToCurrentState forward to that state animator. Elevation setters feed updateShadow,
 * which resizes the shadow and pushes the resulting padding to the host. setImageScale recomputes
 * a shared Matrix applied to the view. show and hide consult animState and the view's visibility
 * to skip redundant calls, then either start an AnimatorSet built from a motion spec or switch
 * visibility at once.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

public class FloatingActionButtonImpl {

  /**
   * Shared by all the per-state value animators built in createValueAnimator.
   */
  public static final TimeInterpolator interpolator = AnimationUtils2.FAST_OUT_LINEAR_IN_INTERPOLATOR;


  public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
  public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = {
      android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled
  };
  public static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
  public static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
  public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
  public static final int[] EMPTY_STATE_SET = new int[0];

  /**
   * Values of animState: none, animating toward hidden, animating toward shown. isOrWillBeShown
   * and isOrWillBeHidden combine these with the current visibility.
   */
  static final int ANIM_STATE_NONE = 0;
  static final int ANIM_STATE_HIDING = 1;
  static final int ANIM_STATE_SHOWING = 2;
  public int animState = ANIM_STATE_NONE;

  public float elevation;
  public float hoveredTranslationZ;
  public float pressedTranslationZ;

  /**
   * Optional; while null, elevation changes skip the shadow and padding updates.
   */
  public ShadowDrawableWrapper shadowDrawable;
  public Drawable shapeDrawable;
  public Drawable rippleDrawable;
  public Drawable borderDrawable;
  public ShouldIgnoreDrawable shadowDelegate;

  /**
   * Extra scale applied to the image inside its fitted square, where 1 means full size;
   * refreshImageMatrix reapplies it.
   */
  public float imageScale = 1f;
  /**
   * Side length of the square the drawable is fitted into; while zero, calculateImageMatrix leaves
   * the matrix as identity.
   */
  public int imageMatrixScale;

  /**
   * Optional caller-supplied show spec; when null, show falls back to a lazily loaded default.
   */
  public AnimatorGroup showMotionSpec;

  public AnimatorGroup hideMotionSpec;

  public AnimatorGroup defaultShowMotionSpec;

  public AnimatorGroup defaultHideMotionSpec;

  /**
   * Created on first add; each listener here is attached to every show animation set.
   */
  public ArrayList<Animator.AnimatorListener> showListeners;

  public ArrayList<Animator.AnimatorListener> hideListeners;

  public final VisibilityImageButton view;

  /**
   * Receives the padding computed from the shadow, through setBounds in updatePadding.
   */
  public final ThreadUtils shadowPaddingHost;

  public Animator currentAnimator;

  public final StateListAnimator2 stateAnimator;

  public float rotation;

  public ViewTreeObserver.OnPreDrawListener preDrawListener;

  /**
   * Scratch objects reused by updatePadding and calculateImageMatrix so no allocation happens per
   * call; imageMatrix is also the matrix handed to the view.
   */
  public final Rect paddingRect = new Rect();
  public final RectF drawableBounds = new RectF();
  public final RectF viewBounds = new RectF();
  public final Matrix imageMatrix = new Matrix();

  public FloatingActionButtonImpl(VisibilityImageButton view, ThreadUtils shadowPaddingHost) {
    this.view = view;
    this.shadowPaddingHost = shadowPaddingHost;

    // States are registered from the most specific combination down to the empty set, which is
    // added last. The three hover and focus states each get their own FocusedStateListener.
    stateAnimator = new StateListAnimator2();

    stateAnimator.addState(
        PRESSED_ENABLED_STATE_SET,
        createValueAnimator(new BoundsDrawable(this)));
    stateAnimator.addState(
        HOVERED_FOCUSED_ENABLED_STATE_SET,
        createValueAnimator(new FocusedStateListener(this)));
    stateAnimator.addState(
        FOCUSED_ENABLED_STATE_SET,
        createValueAnimator(new FocusedStateListener(this)));
    stateAnimator.addState(
        HOVERED_ENABLED_STATE_SET,
        createValueAnimator(new FocusedStateListener(this)));

    stateAnimator.addState(
        ENABLED_STATE_SET,
        createValueAnimator(new ScaleProvider(this)));

    stateAnimator.addState(
        EMPTY_STATE_SET,
        createValueAnimator(new ZeroValueDriver(this)));

    // Caches the starting rotation so onRotationChanged acts only on real changes.
    rotation = view.getRotation();
  }

  /**
   * Tints both the ripple drawable and the shadow delegate, each only if present.
   */
  public void setRippleColor(ColorStateList rippleColor) {
    if (rippleDrawable != null) {
      DrawableCompat.setTintList(rippleDrawable, rippleColor);
    }
    if (shadowDelegate != null) {
      shadowDelegate.setTintList(rippleColor);
    }
  }

  public void setRippleTintMode(PorterDuff.Mode tintMode) {
    if (rippleDrawable != null) {
      DrawableCompat.setTintMode(rippleDrawable, tintMode);
    }
  }

  public void setBackgroundTintList(ColorStateList tint) {
    if (shapeDrawable != null) {
      // The tint is converted through ColorStateListHelper before it is applied to the shape
      // drawable.
      DrawableCompat.setTintList(shapeDrawable, ColorStateListHelper.createColorStateList(tint));
    }
  }

  /**
   * Equal values are ignored, so the shadow is rebuilt only on an actual change.
   */
  public final void setElevation(float elevation) {
    if (this.elevation != elevation) {
      this.elevation = elevation;
      updateShadow(elevation, hoveredTranslationZ, pressedTranslationZ);
    }
  }

  public float getElevation() {
    return elevation;
  }

  public float getHoveredTranslationZ() {
    return hoveredTranslationZ;
  }

  public float getPressedTranslationZ() {
    return pressedTranslationZ;
  }

  public final void setHoveredTranslationZ(float translationZ) {
    if (hoveredTranslationZ != translationZ) {
      hoveredTranslationZ = translationZ;
      updateShadow(elevation, translationZ, pressedTranslationZ);
    }
  }

  public final void setPressedTranslationZ(float translationZ) {
    if (pressedTranslationZ != translationZ) {
      // The field is assigned before updateShadow runs because updateShadow reads
      // pressedTranslationZ from the field, not from its argument.
      pressedTranslationZ = translationZ;
      updateShadow(elevation, hoveredTranslationZ, translationZ);
    }
  }

  public final void refreshImageMatrix() {
    setImageScale(imageScale);
  }

  /**
   * Stores the scale and applies the recomputed matrix to the view; the same Matrix instance is
   * reused on every call.
   */
  public final void setImageScale(float imageScale) {
    this.imageScale = imageScale;
    final Matrix matrix = imageMatrix;
    calculateImageMatrix(imageScale, matrix);
    view.setImageMatrix(matrix);
  }

  private void calculateImageMatrix(float imageScale, Matrix matrix) {
    // Reset first so a missing drawable or a zero imageMatrixScale leaves an identity matrix
    // instead of a stale one.
    matrix.reset();
    final Drawable drawable = view.getDrawable();
    if (drawable != null && imageMatrixScale != 0) {
      final RectF drawableBounds = this.drawableBounds;
      final RectF viewBounds = this.viewBounds;
      drawableBounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      viewBounds.set(0, 0, imageMatrixScale, imageMatrixScale);
      // Fits the drawable's intrinsic size into the square, centred, then scales about the
      // square's centre. Example: a 24x24 drawable with imageMatrixScale 56 and imageScale 0.5 is
      // first scaled by 56/24 to fill 56x56, then halved about (28, 28) to a centred 28x28.
      matrix.setRectToRect(drawableBounds, viewBounds, Matrix.ScaleToFit.CENTER);
      matrix.postScale(imageScale, imageScale, imageMatrixScale / 2f, imageMatrixScale / 2f);
    }
  }

  public final AnimatorGroup getShowMotionSpec() {
    return showMotionSpec;
  }

  public final void setShowMotionSpec(AnimatorGroup spec) {
    showMotionSpec = spec;
  }

  public final AnimatorGroup getHideMotionSpec() {
    return hideMotionSpec;
  }

  public final void setHideMotionSpec(AnimatorGroup spec) {
    hideMotionSpec = spec;
  }

  public void updateShadow(float elevation, float hoverElevation, float pressedElevation) {
    if (shadowDrawable != null) {
      // The shadow size is the resting elevation, and the maximum is elevation plus the pressed
      // translation; for elevation 6 and pressed 6 that gives 6 and 12.
      shadowDrawable.setShadowSize(elevation, elevation + pressedTranslationZ);
      updatePadding();
    }
  }

  public final Drawable getBorderDrawable() {
    return borderDrawable;
  }

  public final void updatePadding() {
    final Rect rect = paddingRect;
    // getPadding reads shadowDrawable directly, so updatePadding needs a shadow drawable to be
    // set. onPaddingUpdated can adjust the rect before it reaches the host.
    getPadding(rect);
    onPaddingUpdated(rect);
    shadowPaddingHost.setBounds(rect.left, rect.top, rect.right, rect.bottom);
  }

  public void getPadding(Rect rect) {
    shadowDrawable.getPadding(rect);
  }

  public void onPaddingUpdated(Rect padding) {}

  public void onAttachedToWindow() {
    // The listener is created once and reused; shouldAddPreDrawListener decides whether it is
    // registered at all.
    if (shouldAddPreDrawListener()) {
      ensurePreDrawListener();
      view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }
  }

  public void onDetachedFromWindow() {
    if (preDrawListener != null) {
      view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
      // Nulled so the next attach goes through ensurePreDrawListener and registers a fresh
      // listener.
      preDrawListener = null;
    }
  }

  public boolean shouldAddPreDrawListener() {
    return true;
  }

  public void onCompatShadowChanged() {
  }

  public void onRotationChanged() {
    float rotation = view.getRotation();
    // Rotation work runs only when the view's rotation differs from the cached value.
    if (this.rotation != rotation) {
      this.rotation = rotation;
      applyRotation();
    }
  }

  private void ensurePreDrawListener() {
    if (preDrawListener == null) {
      preDrawListener = new PreDrawCallback(this);
    }
  }

  public void setState(final int[] state) {
    stateAnimator.setState(state);
  }

  public void jumpDrawableToCurrentState() {
    stateAnimator.jumpToCurrentState();
  }

  public void addShowListener(Animator.AnimatorListener listener) {
    if (showListeners == null) {
      showListeners = new ArrayList<>();
    }
    // Duplicates are allowed, so a listener added twice is attached to each animation twice.
    showListeners.add(listener);
  }

  public void removeShowListener(Animator.AnimatorListener listener) {
    if (showListeners == null) {
      return;
    }
    // A no-op when no listener was ever added.
    showListeners.remove(listener);
  }

  public void addHideListener(Animator.AnimatorListener listener) {
    if (hideListeners == null) {
      hideListeners = new ArrayList<>();
    }
    hideListeners.add(listener);
  }

  public void removeHideListener(Animator.AnimatorListener listener) {
    if (hideListeners == null) {
      return;
    }
    hideListeners.remove(listener);
  }

  public boolean isOrWillBeShown() {
    if (view.getVisibility() != View.VISIBLE) {
      // If we not currently visible, return true if we are animating to be visible
      return animState == ANIM_STATE_SHOWING;
    } else {
      // Otherwise if we're visible, return true if we're not animating to be hidden
      return animState != ANIM_STATE_HIDING;
    }
  }

  public boolean isOrWillBeHidden() {
    if (view.getVisibility() == View.VISIBLE) {
      // If we currently visible, return true if we are animating to be hidden
      return animState == ANIM_STATE_HIDING;
    } else {
      // Otherwise if we're not visible, return true if we're not animating to be shown
      return animState != ANIM_STATE_SHOWING;
    }
  }

  public void hide(final StateListener listener, final boolean fromUser) {
    if (isOrWillBeHidden()) {
      // We either are or will soon be hidden, skip the call
      return;
    }
    // A running visibility animation is cancelled before a new one starts, so two animations never
    // drive the view at once.
    if (currentAnimator != null) {
      currentAnimator.cancel();
    }
    if (shouldAnimateVisibilityChange()) {
      // Hiding animates alpha, scale and image scale toward 0, using the caller's spec or else the
      // default one.
      AnimatorSet set = createAnimator(
          (hideMotionSpec != null) ? hideMotionSpec : getDefaultHideMotionSpec(), 0f, 0f, 0f);
      set.addListener(new VisibilityAnimatorListener(this, fromUser, listener));
      if (hideListeners != null) {
        for (Animator.AnimatorListener l : hideListeners) {
          set.addListener(l);
        }
      }
      set.start();
    } else {
      // Without animation, a user-initiated hide uses GONE and any other hide uses INVISIBLE, and
      // the listener is notified directly.
      view.setVisibilityInternal(fromUser ? View.GONE : View.INVISIBLE, fromUser);
      if (listener != null) {
        listener.onStarted();
      }
    }
  }

  public void show(final StateListener listener, final boolean fromUser) {
    if (isOrWillBeShown()) {
      // We either are or will soon be visible, skip the call
      return;
    }
    if (currentAnimator != null) {
      currentAnimator.cancel();
    }
    if (shouldAnimateVisibilityChange()) {
      // A view that is still visible, for example one in the middle of hiding, skips this reset
      // and animates back up from its current values.
      if (view.getVisibility() != View.VISIBLE) {
        // If the view isn't visible currently, animate it in from zero alpha and scale
        view.setAlpha(0f);
        view.setScaleY(0f);
        view.setScaleX(0f);
        setImageScale(0f);
      }
      AnimatorSet set = createAnimator(
          (showMotionSpec != null) ? showMotionSpec : getDefaultShowMotionSpec(), 1f, 1f, 1f);
      set.addListener(new ShowAnimatorListener(this, fromUser, listener));
      if (showListeners != null) {
        for (Animator.AnimatorListener l : showListeners) {
          set.addListener(l);
        }
      }
      set.start();
    } else {
      // Without animation, every property goes straight to its fully shown value and the listener
      // is told immediately.
      view.setVisibilityInternal(View.VISIBLE, fromUser);
      view.setAlpha(1f);
      view.setScaleY(1f);
      view.setScaleX(1f);
      setImageScale(1f);
      if (listener != null) {
        listener.onStopped();
      }
    }
  }

  private AnimatorGroup getDefaultShowMotionSpec() {
    // Loaded from resources on first use and cached for later calls.
    if (defaultShowMotionSpec == null) {
      defaultShowMotionSpec = AnimatorGroup.loadAnimatorGroup(view.getContext(), IconResources.iconMenu);
    }
    return defaultShowMotionSpec;
  }

  private AnimatorGroup getDefaultHideMotionSpec() {
    if (defaultHideMotionSpec == null) {
      defaultHideMotionSpec = AnimatorGroup.loadAnimatorGroup(view.getContext(), IconResources.iconAdd);
    }
    return defaultHideMotionSpec;
  }

  private AnimatorSet createAnimator(AnimatorGroup spec,
      float opacity, float scale, float imageScale) {
    // Builds four ObjectAnimators, for alpha, scale X, scale Y and the image matrix, each timed by
    // a named entry of spec; scale X and scale Y share one entry.
    final List<Animator> animators = new ArrayList<>();

    ObjectAnimator opacityAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, opacity);
    spec.getAnimator(StringDecoderA.decodeSubShift("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffdd2f), (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff83e9))).apply(opacityAnimator);
    animators.add(opacityAnimator);

    ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, scale);
    short scaleKey = (short) (SeedProviderA.getSeed() ^ 0x4977);
    short scaleStep = (short) (SeedProviderA.getSeed() ^ 0x4fb1);
    int[] codePoints = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int i = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      codePoints[i] = codec.mapIn((i * scaleStep ^ scaleKey) + codec.mapOut(codePoint));
      i++;
    }
    String scaleSpecName = new String(codePoints, 0, i);
    spec.getAnimator(scaleSpecName).apply(scaleXAnimator);
    animators.add(scaleXAnimator);

    ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, scale);
    spec.getAnimator(scaleSpecName).apply(scaleYAnimator);
    animators.add(scaleYAnimator);

    // The target matrix for the given image scale is computed into imageMatrix and then copied, so
    // later reuse of the shared matrix cannot change the animator's end value.
    calculateImageMatrix(imageScale, imageMatrix);
    ObjectAnimator imageMatrixAnimator = ObjectAnimator.ofObject(
        view, new MatrixProperty(), new MatrixEvaluator(), new Matrix(imageMatrix));
    spec.getAnimator(StringDecoderB.decodeText("", (short) (RandomSource.nextSeed() ^ 0x4822))).apply(imageMatrixAnimator);
    animators.add(imageMatrixAnimator);

    AnimatorSet set = new AnimatorSet();
    AnimatorUtils.playAnimatorsWithDelay(set, animators);
    return set;
  }

  private ValueAnimator createValueAnimator(final AnimatorUpdater listener) {
    // Each state animator runs from 0 to 1 over 100 ms with the shared interpolator, and the same
    // AnimatorUpdater receives both lifecycle and per-frame callbacks.
    ValueAnimator animator = new ValueAnimator();
    animator.setInterpolator(interpolator);
    animator.setDuration(100);
    animator.addListener(listener);
    animator.addUpdateListener(listener);
    animator.setFloatValues(0, 1);
    return animator;
  }

  private boolean shouldAnimateVisibilityChange() {
    // Animates only once the view has been laid out and outside edit mode; otherwise show and hide
    // switch state at once.
    return ViewCompat.isLaidOut(view) && !view.isInEditMode();
  }

  private void applyRotation() {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
      // On KitKat, use a software layer while rotated away from a multiple of 90 degrees
      if (rotation % 90 != 0) {
        if (view.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
          view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
      } else {
        if (view.getLayerType() != View.LAYER_TYPE_NONE) {
          view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
      }
    }

    // If we have a shadow, let it know about the rotation
    if (shadowDrawable != null) {
      shadowDrawable.setRotation(-rotation);
    }
    if (shadowDelegate != null) {
      shadowDelegate.setAlphaFactor(-rotation);
    }
  }
}
