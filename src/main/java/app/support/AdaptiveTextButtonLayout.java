/*
 * Places a message TextView beside a dismiss Button and, while measuring, stacks them vertically
 * when the text wraps and the button exceeds its width limit. The constructor reads two optional
 * pixel limits, onFinishInflate finds both children, and onMeasure caps the width, then sets
 * orientation and text padding via updatePadding, measuring again only if either changed.
 */
package app.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

/**
 * Displays a {@link TextView} and a {@link Button} side by side.
 *
 * <p>When the text in the TextView wraps onto multiple lines and the button is wider than its
 * maximum width, the views get stacked vertically. The vertical padding of the text is adjusted
 * to match the chosen arrangement.
 */
public class AdaptiveTextButtonLayout extends LinearLayout {

  public TextView textView;
  public Button button;
  /**
   * Width cap in pixels; -1 when the attribute is absent, and any value not above zero disables
   * the cap.
   */
  public int maxWidth;
  /**
   * Button width above which a wrapped message makes the layout stack; zero or -1 disables
   * stacking.
   */
  public int buttonMaxWidth;

  public AdaptiveTextButtonLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.obtainStyledAttributes(attrs, Styleable.AdaptiveTextButtonLayout);
    maxWidth = a.getDimensionPixelSize(Styleable.AdaptiveTextButtonLayout_maxWidth, -1);
    buttonMaxWidth =
        a.getDimensionPixelSize(Styleable.AdaptiveTextButtonLayout_buttonMaxWidth, -1);
    a.recycle();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    // Both children are looked up here, after inflation, and onMeasure relies on them.
    textView = (TextView) findViewById(ViewIds.message_text);
    button = (Button) findViewById(ViewIds.dismiss_button);
  }

  public TextView getTextView() {
    return textView;
  }

  public Button getButton() {
    return button;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (maxWidth > 0 && getMeasuredWidth() > maxWidth) {
      // Example: a parent allowing 800px with maxWidth 600 measures at 800 first, then again at
      // exactly 600; the capped spec is kept for the final pass below.
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    boolean changed = false;

    int paddingVertical = getResources().getDimensionPixelSize(Dimens.padding_large);
    int paddingVerticalInset = getResources().getDimensionPixelSize(Dimens.padding_small);

    int lineCount = textView.getLayout().getLineCount();
    boolean tooManyLines = lineCount > 1;

    // With large padding 24 and small 8, a stacked layout gets top 24 and bottom 16; side by side,
    // a single line gets 8 and 8 and a wrapped one 24 and 24.
    if (tooManyLines && buttonMaxWidth > 0 && button.getMeasuredWidth() > buttonMaxWidth) {
      changed |= updatePadding(VERTICAL, paddingVertical,
          paddingVertical - paddingVerticalInset /* bottom */);
    } else {
      paddingVertical = tooManyLines ? paddingVertical : paddingVerticalInset;
      changed |= updatePadding(HORIZONTAL, paddingVertical, paddingVertical /* bottom */);
    }

    if (changed) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  private boolean updatePadding(int orientation, int top, int bottom) {
    boolean changed = false;
    if (orientation != getOrientation()) {
      changed = true;
      setOrientation(orientation);
    }

    // Each value is written only when it differs, so a repeat pass reports no change and avoids an
    // extra measure.
    if (textView.getPaddingTop() != top || textView.getPaddingBottom() != bottom) {
      changed = true;
      setVerticalPadding(textView, top, bottom);
    }

    return changed;
  }

  /** Sets top and bottom padding of a view, according to layout direction. */
  public static void setVerticalPadding(View v, int top, int bottom) {
    if (ViewCompat.isPaddingRelative(v)) {
      ViewCompat.setPaddingRelative(
          v,
          ViewCompat.getPaddingStart(v),
          top,
          ViewCompat.getPaddingEnd(v),
          bottom);
    } else {
      v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), bottom);
    }
  }
}
