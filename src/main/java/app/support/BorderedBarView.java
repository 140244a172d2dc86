package app.support;

import android.content.Context;
import android.graphics.Canvas;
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
    this.outerColor = -9539986;
    this.innerColor = -16777216;

    this.outerPaint = new Paint();
    this.innerPaint = new Paint();
    this.density = getContext().getResources().getDisplayMetrics().density;
  }

  @Override
  public void onDraw(Canvas paramCanvas)
  {
    RectF localRectF = this.innerRect;
    this.outerPaint.setColor(this.outerColor);
    paramCanvas.drawRect(this.outerRect, this.outerPaint);
    if (this.indicator != null) {
      this.indicator.draw(paramCanvas);
    }
    this.innerPaint.setColor(this.innerColor);
    paramCanvas.drawRect(localRectF, this.innerPaint);
  }

  public BorderedBarView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
    initPaints();
  }

  public BorderedBarView(Context paramContext, AttributeSet paramAttributeSet) {
    this(paramContext, paramAttributeSet, 0);
  }

  @Override
  public void onMeasure(int paramInt1, int paramInt2) {
    setMeasuredDimension(View.MeasureSpec.getSize(paramInt1), View.MeasureSpec.getSize(paramInt2));
  }

  @Override
  public void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
    super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);

    this.outerRect = new RectF();
    this.outerRect.left = getPaddingLeft();
    this.outerRect.right = (paramInt1 - getPaddingRight());
    this.outerRect.top = getPaddingTop();
    this.outerRect.bottom = (paramInt2 - getPaddingBottom());

    layoutIndicator();
  }

  private void layoutIndicator() {
    float f1 = this.outerRect.left + 1.0F;
    float f2 = this.outerRect.top + 1.0F;
    float f3 = this.outerRect.bottom - 1.0F;
    float f4 = this.outerRect.right - 1.0F;
    this.innerRect = new RectF(f1, f2, f4, f3);

    this.indicator = new CheckerDrawable((int)(5.0F * this.density));
    this.indicator.setBounds(Math.round(this.innerRect.left), Math.round(this.innerRect.top), Math.round(this.innerRect.right), Math.round(this.innerRect.bottom));
  }

  public void setInnerColor(int paramInt) {
    this.innerColor = paramInt;
    invalidate();
  }

  public int getInnerColor() {
    return this.innerColor;
  }

  public void setOuterColor(int paramInt) {
    this.outerColor = paramInt;
    invalidate();
  }

  public int getOuterColor() {
    return this.outerColor;
  }
}
