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

import java.util.ArrayList;

public class WifiStatusView_SmallDisplay extends View {
    private String logTag = WifiStatusView.class.getSimpleName();
    EhsApplication ehsInstance;
    Paint paint;
    ArrayList<Integer> signalLevels;
    BatteryStatusStore statusData;
    int textSize = 0;
    int cornerRadius = 3;
    int leftMargin = 0;
    int rightEdge = 0;
    int topMargin = 0;
    int bottomEdge = 0;
    int marginX = 0;
    int marginY = 0;
    int padding = 0;
    int barBottom = 0;
    int labelBottom=0;
    int dbLeft = 0;
    int dbRight = 0;

    // Function to return bottom rect top position for selecting signal graph height
    private int calculateBarTop(int signalDbm, int barBottom) {
        try {
            // Each dBm step is a fractional height. With barBottom 170 and topMargin 20 each step
            // is 150/55 = about 2.7 px, and a bar rises 109 px at -50. Signals weaker than -90
            // add nothing, so their bars stay at barBottom.
            float oneLevelExtent = (barBottom - topMargin) / 55f;
            int level = Math.abs(signalDbm);
            int amtAdded = Math.max(0, Math.round((90 - level) * oneLevelExtent));
            int yPos =  barBottom - amtAdded;
            // A magnitude of 0 (from the -200 marker) or over 100 gives a zero-height bar at
            // barBottom.
            if((level <= 100) && (level > 0))   // If good signal value is obtained, refresh levels
            {
                // The top is clamped at a fixed 35 px, whatever the view size.
                if(yPos < 35)   // To cap for maximum level
                    yPos = 35;
            }else{
                yPos = barBottom;
            }
            return yPos;
        } catch(Exception e){
            Log.d(logTag, "calculateXoffset : " + e.getMessage());
            return 0;
        }
    }

    public WifiStatusView_SmallDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        ehsInstance = EhsApplication.getInstance();
        paint = new Paint();
        signalLevels = new ArrayList<Integer>();
        statusData = BatteryStatusStore.getInstance();
        logTag += EhsApplication.adbStatusKey;
    }

    /**
     * drawWifiStatus replaces signalLevels from BatteryStatusStore on each draw.
     */
    public void clearSignals(){
        signalLevels.clear();
        invalidate();
    }

    public void redraw(){
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textSize = 15;
        // Draw WiFi data
        drawWifiStatus(canvas);
    }

    // Function to draw WiFi status
    private void drawWifiStatus(Canvas canvas) {
        try {
            textSize = 15;
            int viewHeight = getHeight(), viewWidth = getWidth();

            // Example for a 300x200 view: marginX 30, marginY 20, rightEdge 270, bottomEdge 180,
            // barBottom 170, labelBottom 174.
            marginX = viewWidth/10;
            marginY = viewHeight/10;
            padding = 5;
            leftMargin = marginX;
            rightEdge = viewWidth-marginX;
            topMargin = marginY;
            bottomEdge = viewHeight-marginY;

            paint.setAntiAlias(true);
            int tempLabelMargin = topMargin;

            // Draw good signal key
            drawSignalConditionKey(paint, canvas, Color.GREEN, getContext().getString(R.string.wifi_str_good), leftMargin, tempLabelMargin);  // GOOD
            // Draw good medium value key
            drawSignalConditionKey(paint, canvas, Color.YELLOW, getContext().getString(R.string.wifi_str_fair), leftMargin+(viewWidth/4), tempLabelMargin);  // MEDIUM
            // Draw low signal key
            drawSignalConditionKey(paint, canvas, Color.RED, getContext().getString(R.string.wifi_str_poor), leftMargin+(viewWidth/4)*2, tempLabelMargin);  // POOR
            barBottom = bottomEdge-(padding*2);     // BarBottom for bar to top
            // labelBottom is 4 px below barBottom, so the white rect drawn below is a 4 px
            // horizontal axis.
            labelBottom = bottomEdge-(padding*2 - 4);        // Time Label below bar top

            int dbTop = topMargin;
            dbLeft = rightEdge-(padding*4);
            // dbLeft and dbRight are 4 px apart and form the vertical axis 16-20 px inside
            // rightEdge.
            dbRight = rightEdge-((padding*4)-4);

            // Draw time label
            paint.setColor(Color.WHITE);
            canvas.drawRect(leftMargin, barBottom, dbRight, labelBottom, paint);
            canvas.drawText(getContext().getString(R.string.wifi_str_seconds), leftMargin+(rightEdge-leftMargin)/2, labelBottom+(padding*2), paint);
            // Draw db indent
            paint.setColor(Color.WHITE);
            canvas.drawRect(dbLeft, dbTop, dbRight, labelBottom, paint);
            // Draw all db labels and levels in that
            int labelLeft = dbRight+5;
            paint.setColor(Color.WHITE);
            int xTemp = labelLeft;
            // Put labels
            canvas.drawText("-50",xTemp, calculateBarTop(-50, barBottom), paint);
            canvas.drawText("-90",xTemp, calculateBarTop(-90, barBottom), paint);
            canvas.drawText("db",xTemp, calculateBarTop(-10, barBottom), paint);
            signalLevels = statusData.getWifiSignalHistory();   // Get all the signal levels
            // Loop in reverse order
            for (int i = BatteryStatusStore.SIGNAL_HISTORY_MAX_INDEX; i >= 0; i--) {
                // Each bar has its own try, so one failing entry does not stop the rest.
                try {
                    if (signalLevels.size() > i) {
                        int signalDbm = signalLevels.get(i).intValue();
                        drawSignalBar(paint, canvas, (i+1), signalDbm, barBottom);
                    }
                } catch(Exception e){
                    Log.d(logTag, "drawSignalBar: " + e.getMessage());
                }
            }
        } catch(Exception e){
            Log.d(logTag, "Failed to draw WiFi: " + e.getMessage());
        }
    }

    // Method to draw key descriptions for Signal Icons
    private void drawSignalConditionKey(Paint paint, Canvas canvas, int color, String desc, int left, int top){
        try {
            paint.setTextSize(textSize);
            paint.setColor(color);
            canvas.drawRoundRect(new RectF(left, top, left+50, top+16), 5, 5, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(desc, left+4, top+12, paint);
        }catch (Exception e){
            Log.d(logTag, "drawSignalConditionKey : " + e.getMessage());
        }
    }

    // Method to draw a Signal Bar
    private void drawSignalBar(Paint paint, Canvas canvas, int position, int signalDbm, int barBottom) {
        try {
            // -200 marks an unreadable signal. Mapped to 0, it draws as a flat bar labelled 0.
            if (signalDbm == -200) {  // Invalid Strength - Set to minimum
                signalDbm = 0;
            }
            int barInterimMargins = 5;
            int signalVal = signalDbm;
            // Each bar is half its slot. With 240 px between margins: (240-5)/20 = 11 px bars in
            // 23 px slots, ten slots in all.
            int barWidth = ((rightEdge-leftMargin-barInterimMargins)/20);
            int intervalWidth = ((rightEdge-leftMargin-barInterimMargins)/10);
            paint.setColor(getSignalColor(signalVal));
            int barLeft = leftMargin+(intervalWidth*(position-1));
            int barRight = (leftMargin+(intervalWidth*(position-1)))+barWidth;
            int barTop = calculateBarTop(signalVal, barBottom);
            canvas.drawRoundRect(new RectF(barLeft, barTop, barRight, barBottom), cornerRadius, cornerRadius, paint);
            // Draw position labels
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(position), barLeft, bottomEdge+(padding*4), paint);
            // Draw value labels
            paint.setColor(Color.BLACK);
            int labelflt = barLeft+(padding*2);
            // This rotates about the label point to write the value vertically. The matching +90
            // rotation below must stay, or every later draw on this canvas is rotated.
            canvas.rotate(-90.0F, labelflt, bottomEdge-(padding*4));
            canvas.drawText(String.valueOf(signalVal), barLeft, bottomEdge-(padding*4), paint);
            // Restore original orientation for next call
            canvas.rotate(90.0F, labelflt, bottomEdge-(padding*4));
        }catch(Exception e){
            Log.d(logTag, "drawSignalBar :" + e.getMessage());
        }
    }

    // Function to get the main message body color (good, medium, fair)
    private int getSignalColor(int signalDbm) {
        // The magnitude is used, so either sign works: up to 70 is green, 71-79 yellow, and 80 or
        // more red.
        int signalVal = Math.abs(signalDbm);
        if (signalVal <= 70) {
            return Color.GREEN;
        } else if (signalVal < 80 && signalVal >= 71) {
            return Color.YELLOW;
        } else if (signalVal >= 80) {
            return Color.RED;
        } else {
            return Color.GRAY;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            // As with the battery view, only half the offered height is claimed.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)/2);
        } catch(Exception e){
            Log.d(logTag, "WifiStatusView onMeasure: " + e.getMessage());
        }
    }
}
