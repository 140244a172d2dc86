/*
 * Draws a rectangle framed by a one-pixel border, with a checkerboard drawable painted under the
 * inner fill so that a translucent inner color lets it show through. onSizeChanged builds the
 * outer rect from the padding, and layoutIndicator then insets it by one pixel to get the inner
 * rect and sizes the checker to match. onDraw paints the outer rect, then the checker, then the
 * inner rect, in that order. The color setters only store the value and invalidate, since colors
 * never change the geometry.
 */
package app.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BorderedBarView extends View
{
  public CheckerDrawable indicator;

  public RectF innerRect;

  public RectF outerRect;
  public Paint innerPaint;
  public int innerColor;
  public Paint outerPaint;
  public int outerColor;
  public float density;

  private void initPaints()
  {
    this.density = 1.0F;
    // ARGB 0xFF6E6E6E, an opaque gray used for the border.
    this.outerColor = -9539986;
    this.innerColor = Color.BLACK;

    this.outerPaint = new Paint();
    this.innerPaint = new Paint();
    // Replaces the 1.0 default with the screen's scale factor, which is later used to size the
    // checker.
    this.density = getContext().getResources().getDisplayMetrics().density;
  }

  @Override
  public void onDraw(Canvas canvas)
  {
    // Painting outer, then checker, then inner means the inner fill hides the checker completely
    // unless its alpha is below 255. The rects are created only in onSizeChanged, so drawing
    // relies on the view being sized before its first draw.
    this.outerPaint.setColor(this.outerColor);
    canvas.drawRect(this.outerRect, this.outerPaint);
    if (this.indicator != null) {
      this.indicator.draw(canvas);
    }
    this.innerPaint.setColor(this.innerColor);
    canvas.drawRect(this.innerRect, this.innerPaint);
  }

  public BorderedBarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaints();
  }

  public BorderedBarView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Takes each spec's size whatever its mode, so the view fills whatever the parent offers.
    setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
  }

  @Override
  public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);

    this.outerRect = new RectF();
    this.outerRect.left = getPaddingLeft();
    this.outerRect.right = (width - getPaddingRight());
    this.outerRect.top = getPaddingTop();
    this.outerRect.bottom = (height - getPaddingBottom());

    layoutIndicator();
  }

  private void layoutIndicator() {
    // A one-pixel inset on each side leaves the border. For example, width 100 with padding 4
    // gives outer 4..96 and inner 5..95.
    this.innerRect = new RectF(this.outerRect.left + 1.0F, this.outerRect.top + 1.0F, this.outerRect.right - 1.0F, this.outerRect.bottom - 1.0F);

    // At density 2.625, 5 * 2.625 = 13.125, which the int cast truncates to 13.
    this.indicator = new CheckerDrawable((int)(5.0F * this.density));
    // Rounding puts the checker on whole pixels inside the inner rect, so the inner fill drawn
    // afterwards covers it.
    this.indicator.setBounds(Math.round(this.innerRect.left), Math.round(this.innerRect.top), Math.round(this.innerRect.right), Math.round(this.innerRect.bottom));
  }

  public void setInnerColor(int color) {
    this.innerColor = color;
    // Only a repaint is needed, because the rects stay valid.
    invalidate();
  }

  public int getInnerColor() {
    return this.innerColor;
  }

  public void setOuterColor(int color) {
    this.outerColor = color;
    invalidate();
  }

  public int getOuterColor() {
    return this.outerColor;
  }
}
