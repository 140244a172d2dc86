package com.symbol.enterprisehomescreen.singleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import app.support.EhsApplication;
import com.symbol.enterprisehomescreen.R;
import app.support.BatteryStatusStore;

import java.util.ArrayList;

/**
 * <h2>BatteryStatusView</h2>
 *
 * <p>Quickview battery status summary View</p>
 */
public class BatteryStatusView extends View {
    /**
     * All geometry is recomputed from the current view size on every draw, so a resize needs no
     * extra handling.
     */
    private final String logTag = BatteryStatusView.class.getSimpleName();
	Paint paint;

	ArrayList history = new ArrayList();
	int centerX = 0;
	int topY = 0;
	int capMargin = 0;
	int batteryHeight = 0;
	DisplayMetrics displayMetrics = null;
	private int viewHeight = 0;
	private int viewWidth = 0;
	float scale = 0;
	private int iconHalfWidth = 0; 
	private int innerHalfWidth = 0;
	private int outerHalfWidth = 0;
	private int capHalfWidth = 0;
	int spareCount = 0;
	String levelLabel = "";
	int margin = 0;

	EhsApplication ehs;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Application context
	 */
	public BatteryStatusView(Context context) {
		super(context);
		initialize();
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Application context
	 * @param attrs
	 *            Attributes
	 */
	public BatteryStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Application context
	 * @param attrs
	 *            Attributes
	 * @param defStyle
	 *            Default style
	 */
	public BatteryStatusView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	/**
	 * Refresh view by invalidate it
	 * 
	 */
	public void refresh() {
		invalidate();
	}

	/**
	 * Returns how many pixels from the top the fill starts, in the range 0 (full) to height
	 * (empty). For example, level 60 with height 300 gives 300 - 3 * 60 = 120.
	 */
	private int calculateLevelOffset(int level, int height) {
		// Calculate the number of pixels to offset the top based upon battery level
		try{
		    float tempFloat = (float) level;
		    float percentageOfHeight = height / 100.0F;
		    float offset = percentageOfHeight * tempFloat;
		    return Math.round(height - offset);
		}
		catch(Exception e){
		    Log.d(logTag, "calculateIconBatLevelOffset : " + e.getMessage());
			return 0;
		}
	}

	private void initialize() {
		try {
			ehs = EhsApplication.getInstance();
			paint = new Paint();
		} catch (Exception e) {
		    Log.d(logTag, "BatteryStatusView Init: " + e.getMessage());
		}
	}

	protected void onDraw(Canvas canvas) {
		// Update height and width in case view has been resized
		super.onDraw(canvas);
		try{

			// Sample geometry for a 400 x 400 view: margin 40, capMargin 26, centerX 200,
			// batteryHeight 300. The half widths are 100 for the fill, 106 for the inner body and
			// 112 for the outer body; the cap half width is 50.
			viewHeight = getHeight();
		    viewWidth = getWidth();
		    margin = viewHeight / 10;
		    capMargin = viewHeight / 15;
		    centerX = viewWidth/2;
		    batteryHeight = (viewHeight * 3)/4;
		    iconHalfWidth = viewWidth / 4;
		    innerHalfWidth = (int) (iconHalfWidth + (viewWidth * 0.015));
		    outerHalfWidth = (int) (iconHalfWidth + (viewWidth * 0.03));
		    capHalfWidth = iconHalfWidth / 2;
		    topY = margin;


			int level = BatteryStatusStore.getInstance().getBatteryLevel();
			paint.setAntiAlias(true);
			// Only 0–100 reach the real icon. The color helpers therefore never see values above
			// 100 from here.
			if ((level > 100) || (level < 0)) {
			    // Property is unknown.  Display the unknown battery level label and a placeholder icon
			    levelLabel = getContext().getString(R.string.battery_level_unknown);
			    drawDummyBatteryIconSmall(canvas, paint, 0);
			}
			else {
			    // Property is valid.  Display the battery level percentage as the label
			    levelLabel = String.valueOf(level) + "%";
		    	drawBatteryIconSmall(canvas, paint, level);
			}
		} catch (Exception e) {
		    Log.d(logTag, "BatteryStatusView-onDraw : " + e.getMessage());
		}
	}

	private void drawBatteryIconSmall(Canvas canvas, Paint paint, int level) {
		// Draw battery icon into view

		try {
			// The skeleton must be drawn first, because the colored fill is painted on top of its
			// black interior.
			drawBatteryIconSkeletonSmall(canvas, paint, batteryHeight, level);

			int hash = calculateLevelOffset(level, batteryHeight);
			paint.setColor(batteryColor(level));
			// The fill's top moves down by the level offset and its bottom stays fixed 4 px above
			// the body bottom. A lower level therefore gives a shorter bar.
			canvas.drawRoundRect(new RectF ((centerX - iconHalfWidth), (hash + topY + capMargin + 4), (centerX + iconHalfWidth), 
							(topY + capMargin + batteryHeight - 4)), 10, 10, paint);
			paint.setTextSize(20);
			paint.setColor(textColor(level));
			// Label offsets are fixed pixels (text size 20, x - 15, 15 px above the bottom). They
			// do not scale with the view.
			canvas.drawText(level+"%", (centerX-15), (topY + capMargin + batteryHeight - 15), paint);

		} catch (Exception e) {
		    Log.d(logTag, "drawBatteryIcon_small : " + e.getMessage());
		}
	}

	private void drawDummyBatteryIconSmall(Canvas canvas, Paint paint, int level) {
		// Draw unknown battery icon into view

		try {
			drawBatteryIconSkeletonSmall(canvas, paint, batteryHeight, level);

			paint.setTextSize(60);
			paint.setColor(Color.WHITE);
			canvas.drawText("?", (centerX - 10), (topY + capMargin+batteryHeight/2), paint);
		} catch (Exception e) {
		    Log.d(logTag, "drawDummyBatteryIcon_small : " + e.getMessage());
		}
	}

	private void drawBatteryIconSkeletonSmall(Canvas canvas, Paint paint,
			int batWidth, int level) {
		// Draw battery icon skeleton into view

		try {
			// The gray outer body and cap are drawn first, and the black inner rectangle is drawn
			// after. The black covers all but a thin gray outline and hides where the cap overlaps
			// the body.
			paint.setColor(Color.GRAY);
			canvas.drawRoundRect(new RectF((centerX - outerHalfWidth), 
							(topY + capMargin), (centerX + outerHalfWidth),
							(topY + capMargin + batteryHeight)), 10, 10, paint);
			canvas.drawRoundRect(new RectF((centerX - capHalfWidth), (topY),
						     (centerX + capHalfWidth), (topY + capMargin + 25)), 10, 10, paint);
			paint.setColor(Color.BLACK);
			canvas.drawRoundRect(new RectF((centerX - innerHalfWidth), topY
						+ capMargin + 4, (centerX + innerHalfWidth), 
						(topY + capMargin + batteryHeight - 2)), 10, 10, paint);
		} catch (Exception e) {
		    Log.d(logTag, "drawBatteryIconSkeleton_small : " + e.getMessage());
		}
	}

	private int batteryColor(int level) {
		// Properly color the battery icon based upon the battery level
		if ((level >= 75) && (level <= 100)) {
			return Color.GREEN;
		} else if ((level >= 25) && (level <= 74)) {
			return Color.YELLOW;
		} else if (level <= 24) {
			return Color.RED;
		}
		return Color.BLACK;
	}

	private int textColor(int level) {
		// Properly color the battery level label based upon the battery level
		if ((level >= 25) && (level <= 100)) {
			return Color.BLACK;
		} else if ((level <= 24)) {
			return Color.WHITE;
		}
		return Color.BLACK;
	}

	/**
	 * 
	 * @param widthMeasureSpec Layout width defined by XML file
	 * @param heightMeasureSpec Height of the XML view
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        try{
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // use half of the available width and height
            setMeasuredDimension((width/2), (height/2));
        } catch(Exception e){
            Log.d(logTag, "BatteryStatusView" + " onMeasure: " + e.getMessage());
        }
	}

}
