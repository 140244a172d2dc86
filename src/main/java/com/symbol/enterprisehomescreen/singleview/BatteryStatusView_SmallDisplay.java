/*
 * Draws a battery icon whose coloured fill rises from the bottom in proportion to the level in
 * BatteryStatusStore. onDraw recomputes the geometry fields from the current size, then calls
 * drawBatteryIcon for levels 0 to 100 or drawDummyBatteryIcon otherwise; both first draw the
 * outline through drawBatteryIconSkeleton, which reads those same fields. onMeasure keeps the
 * offered width but halves the height.
 */
package com.symbol.enterprisehomescreen.singleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import app.support.EhsApplication;
import com.symbol.enterprisehomescreen.R;
import app.support.BatteryStatusStore;

/**
 * Draws a battery outline with a fill in proportion to BatteryStatusStore's level. All geometry is
 * derived from the current view size on each draw.
 */
public class BatteryStatusView_SmallDisplay extends View {
    /**
     * init appends EhsApplication.adbStatusKey to this class-name tag, so each instance logs under
     * the combined tag.
     */
    private String logTag = BatteryStatusView_SmallDisplay.class.getSimpleName();

    EhsApplication ehsInstance;
    Paint paint;
    /**
     * These geometry fields are rewritten at the start of each onDraw and read by the drawing
     * helpers, so they hold real values only once a draw has run.
     */
    int centerX = 0;
    int iconTop = 0;
    int capHeight = 0;
    int bodyHeight = 0;
    private int viewHeight=0, viewWidth=0;
    private int bodyHalfWidth = 0, innerHalfWidth = 0, outerHalfWidth = 0, capHalfWidth = 0;
    String levelText = "";
    int topMargin = 0;

    // Method to calculate the amount by which battery level goes down - each side
    private int calculateIconBatLevelOffset(int level, int bodyHeight) {
        try {
            // Gives the distance in pixels from the body top down to the fill top, which is the
            // empty share of bodyHeight. With bodyHeight 300 and level 60 it is 300 - 60 * 3 =
            // 120; level 100 gives 0 and level 0 gives the full 300.
            float inAmtLeft = bodyHeight - (level * ((float) bodyHeight / 100));
            return Math.round(inAmtLeft);
        } catch (Exception e) {
            Log.d(logTag, "calculateIconBatLevelOffset : " + e.getMessage());
            return 0;
        }
    }

    public BatteryStatusView_SmallDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        try {
            ehsInstance = EhsApplication.getInstance();
            paint = new Paint();
            logTag += EhsApplication.adbStatusKey;
        } catch (Exception e) {
            Log.d(logTag, "BatteryStatusView Init: " + e.getMessage());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any exception here is logged at debug level, and the rest of this frame is left undrawn.
        try {
            // Worked example for a 200 x 400 view: topMargin 40, capHeight 26, centerX 100,
            // bodyHeight 300, bodyHalfWidth 50, innerHalfWidth 53, outerHalfWidth 56, capHalfWidth
            // 25.
            viewHeight	 	 = 	getHeight();
            viewWidth  		 = 	getWidth();
            topMargin        =  viewHeight/10;
            capHeight 	     =  viewHeight/15;
            centerX          =  viewWidth/2;
            bodyHeight       = viewHeight*3/4;
            bodyHalfWidth    = viewWidth/4;  // By making the divisor higher the icon drawn here is smaller
            innerHalfWidth   = (int) (bodyHalfWidth+(viewWidth*0.015));
            outerHalfWidth   = (int) (bodyHalfWidth+(viewWidth*0.03));
            capHalfWidth     = bodyHalfWidth/2;
            iconTop          =  topMargin;
            int level 	     = 	BatteryStatusStore.getInstance().getBatteryLevel();
            paint.setAntiAlias(true);
            // Only levels 0 to 100 get a filled icon; a level outside that range takes the
            // question-mark branch.
            if (level > 100 || level < 0) {
                // Cannot obtain battery level
                levelText = getContext().getString(R.string.battery_level_unknown);
                drawDummyBatteryIcon(canvas, paint, 0);
            } else {
                levelText = String.valueOf(level) + "%";
                drawBatteryIcon(canvas, paint, level);
            }
        } catch(Exception e){
            Log.d(logTag, "BatteryStatusView-onDraw : " + e.getMessage());
        }
    }

    // Method to scale and draw the battery icon
    private void drawBatteryIcon(Canvas canvas, Paint paint, int level){
        try {
            drawBatteryIconSkeleton(canvas, paint, bodyHeight, level);
            int offset = calculateIconBatLevelOffset(level, bodyHeight);
            int depLevel = offset;
            paint.setColor(getLevelColor(level));
            // Filled Level from bottom
            int lMLeft = centerX-bodyHalfWidth;
            // The fill spans bodyHalfWidth, which is narrower than the black inner body, and is
            // inset 4 px at the top and bottom. With the example sizes and level 60 it runs from y
            // 190 to y 362.
            int lMTop  = iconTop + capHeight + depLevel + 4;
            int lMRight = centerX+bodyHalfWidth;
            int lMBottom = iconTop + capHeight + bodyHeight -4;
            canvas.drawRoundRect(new RectF(lMLeft, lMTop, lMRight, lMBottom), 10, 10, paint);
            paint.setTextSize(25);
            paint.setColor(getTextColor(level));
            // The text size and offsets are fixed pixels that do not scale with the view; the
            // label sits 15 px above the body bottom.
            canvas.drawText(level + "%", centerX - 15, iconTop + capHeight + bodyHeight -15, paint);
        }catch(Exception e){
            Log.d(logTag, "drawBatteryIcon_small : " + e.getMessage());
        }
    }

    // Cannot obtain battery level, so draw dummy skeleton battery
    private void drawDummyBatteryIcon(Canvas canvas, Paint paint, int level){
        try {
            drawBatteryIconSkeleton(canvas, paint, bodyHeight, level);
            paint.setTextSize(75);
            paint.setColor(Color.WHITE);
            canvas.drawText("?", centerX - 10, iconTop + capHeight + (bodyHeight/2), paint);
        }catch(Exception e){
            Log.d(logTag, "drawDummyBatteryIcon_small : " + e.getMessage());
        }
    }

    // Method to draw Battery Icon Skeleton Outline
    private void drawBatteryIconSkeleton(Canvas canvas, Paint paint, int bodyHeight, int level){
        int oLeft, oTop, oRight, oBottom, iLeft, iTop, iRight, iBottom,
                cLeft, cTop, cRight, cBottom;
        try {
            // Grey outer body
            paint.setColor(Color.GRAY);
            oLeft = centerX - outerHalfWidth;
            oTop = iconTop + capHeight;
            oRight = centerX + outerHalfWidth;
            oBottom = iconTop + capHeight + bodyHeight;
            canvas.drawRoundRect(new RectF(oLeft, oTop, oRight, oBottom), 10, 10, paint);
            // Cap
            cLeft = centerX - capHalfWidth;
            cTop = iconTop ;
            cRight = centerX + capHalfWidth;
            // The cap reaches 25 px below the body top. The black inner body drawn next covers
            // that overlap, so the cap shows only above the body.
            cBottom = iconTop + capHeight+25;
            canvas.drawRoundRect(new RectF(cLeft, cTop, cRight, cBottom), 10, 10, paint);
            // Black body of battery
            iLeft = centerX - innerHalfWidth;
            iTop = iconTop + capHeight+4;
            iRight = centerX + innerHalfWidth;
            iBottom = iconTop + capHeight + bodyHeight - 2;
            paint.setColor(Color.BLACK);
            // The black body is drawn after the grey one, so it leaves a grey rim: 3 px per side
            // in the example (56 against 53), 4 px at the top and 2 px at the bottom.
            canvas.drawRoundRect(new RectF(iLeft, iTop, iRight, iBottom), 10, 10, paint);
        }catch(Exception e){
            Log.d(logTag, "drawBatteryIconSkeleton_small : " + e.getMessage());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            // Reports the full offered width but half the offered height, so a 480 x 800 spec
            // gives 480 x 400. This call replaces the size the super call just set.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)/2);
        } catch(Exception e){
            Log.d(logTag, "BatteryStatusView onMeasure: " + e.getMessage());
        }
    }

    // Function to get the main message body color (high, medium, lows)
    private int getLevelColor(int level) {
        // The bands are 75 to 100 green, 25 to 74 yellow and 24 or less red. Only values above 100
        // reach black, and onDraw sends those to the dummy icon instead.
        if (level >= 75 && level <= 100) {
            return Color.GREEN;
        } else if (level >= 25 && level <= 74) {
            return Color.YELLOW;
        } else if (level <= 24) {
            return Color.RED;
        } else {
            return Color.BLACK;
        }
    }

    // Function to get the text color
    private int getTextColor(int level) {
        // Uses black text on the green and yellow fills and white text on the red fill.
        if (level >= 25 && level <= 100) {
            return Color.BLACK;
        } else if (level <= 24) {
            return Color.WHITE;
        } else {
            return Color.BLACK;
        }
    }
}
