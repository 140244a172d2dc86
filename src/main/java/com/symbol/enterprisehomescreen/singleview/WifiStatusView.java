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

/**
 * <h2>WiFiStatusView</h2>
 * 
 * <p>Quickview WiFi signal strength summary View</p>
 */
public class WifiStatusView extends View {
    /**
     * Draws a bar graph of recent signal samples with a color legend and a dBm scale on the right.
     */
    private final String logTag = WifiStatusView.class.getSimpleName();
	Paint paint;

	String dummyTextH = "";
	String dummyTextZ = "";
	String dummyTextU = "";
	String dummyTextL = "";
	String dummyTextM = "";
	String dummyTextB = "";
	String dummyTextV = "";
	String dummyTextS = "";
	ArrayList signalHistory = new ArrayList();

	int textSize = 0;
	boolean spareFlag = false;
	int barRadius = 3;

	int spareX = 0;
	int spareC = 0;

	int leftX = 0;
	int rightX = 0;
	int topY = 0;
	int bottomY = 0;
	int marginX = 0;
	int spareP = 0;
	int marginY = 0;
	int barPadding = 0;
	int barBottomY = 0;
	int barTopY = 0;
	int barRightX = 0; 
	int labelX = 0;

	BatteryStatusStore statusInfo;
	EhsApplication ehs;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Application context
	 */
	public WifiStatusView(Context context) {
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
	public WifiStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	/**
	 * Clear signal history
	 * 
	 */
	public void clearSignalHistory() {
		// drawWifiSignalGraph reassigns signalHistory from the provider on every draw.
		signalHistory.clear();
		invalidate();
	}

	/**
	 * Refresh view
	 * 
	 */
	public void refresh() {
		invalidate();
	}

	/**
	 * calculateBarY reads the field topY, so it needs topY set by drawWifiSignalGraph first. The
	 * offset is a fractional step. For example, barTopY 260 with topY 30 gives 230 / 55 = about
	 * 4.2, so -50 maps to 260 - 167 = 93, and -90 and weaker map to 260. Strengths of 0 or beyond
	 * ±100 sit at the baseline. Results above the top are clamped to 35.
	 */
	private int calculateBarY(int value, int bottomY) {
		// Calculate the Y location of the bar top based upon signal strength

		try {
			float offset = 0;
			int y = 0;
			offset = (bottomY - topY) / 55f;

			y = Math.abs(value);
			y = bottomY - Math.round(offset * Math.max(0, 90 - y));

			if (Math.abs(value) > 100) {
				return bottomY;
			} else if (Math.abs(value) <= 0) {
				return bottomY;
			}
			if (y < 35) {
				return 35;
			} else {
				return y;
			}
		} catch (Exception e) {
		    Log.d(logTag, "calculateXoffset : " + e.getMessage());
		}
		return 0;
	}

	private void initialize() {
		ehs = EhsApplication.getInstance();
		paint = new Paint();
		statusInfo = BatteryStatusStore.getInstance();
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Update height and width in case view has been resized
		invalidate();
	}
	/**
	 * 
	 * @param canvas
	 *            Android Canvas instance
	 */
	protected void onDraw(Canvas canvas) {
		// Update height and width in case view has been resized
		super.onDraw(canvas);
		setTextSize();
		drawWifiSignalGraph(canvas);
	}

	private void setTextSize(){
		try{
			int width = ehs.getScreenWidth();
			int height = ehs.getScreenHeight();
			// A screen with either side over 1000 px gets size 15. If both sides are at least 400
			// px the size is 10, otherwise 8.
			if ((width>1000) || (height > 1000)){
				textSize = 15;  //set larger font for the large resolution
			}
			else if ((width>=400) && (height >= 400)){
				textSize = 10;	//set standard font
			}
			else{
				textSize = 8;	//set smallest font
			}
		}
		catch (Exception e) {
		    Log.d(logTag, "setTextSize: " + e.getMessage());
		}
	}
	private void drawWifiSignalGraph(Canvas canvas) {
		try {
			setTextSize();
			int signalLevel = 0;
			// Resize height and width in case view size has changed
			int viewWidth = getWidth();
			int viewHeight = getHeight();

			marginX = viewWidth / 10;
			marginY = viewHeight / 10;
			barPadding = 5;

			// Define X,Y coordinates to draw
			leftX = marginX;
			rightX = viewWidth - marginX;
			topY = marginY;
			bottomY = viewHeight - marginY;

			paint.setAntiAlias(true);

			// Legend boxes start at leftX and at offsets of a quarter and a half of the view
			// width. Each box is a fixed 50 x 16 px.
			drawSignalConditionKey(paint, canvas, Color.GREEN, getContext().getString(R.string.wifi_str_good), (leftX), topY);
			drawSignalConditionKey(paint, canvas, Color.YELLOW, getContext().getString(R.string.wifi_str_fair), (leftX + (viewWidth / 4)), topY);
			drawSignalConditionKey(paint, canvas, Color.RED, getContext().getString(R.string.wifi_str_poor), (leftX + ((viewWidth / 4) * 2)), topY);

			// With barPadding 5: barTopY = bottomY - 10, barBottomY = bottomY - 6, barRightX =
			// rightX - 20 and labelX = rightX - 16. This gives 4 px white axis strips.
			barTopY = bottomY - (barPadding * 2);
			barBottomY = bottomY - ((barPadding * 2) - 4);
			barRightX = rightX-(barPadding * 4);
			labelX = rightX-((barPadding * 4)-4);

			// Draw bar under signal strength bars
			paint.setColor(Color.WHITE);
			canvas.drawRect(leftX, barTopY, labelX , barBottomY, paint);

			// Draw seconds under bars
			canvas.drawText(getContext().getString(R.string.wifi_str_seconds), (leftX + ((rightX - leftX) / 2)), (barBottomY + (barPadding * 2)), paint);

			// Draw bar on right side of signal strength bars
			paint.setColor(Color.WHITE);
			canvas.drawRect(barRightX, topY, labelX, barBottomY, paint);

			// Draw dBm signal strength scale labels
			paint.setColor(Color.WHITE);
			canvas.drawText("-50", (labelX + 5), calculateBarY(-50, barTopY), paint);
			canvas.drawText("-90", (labelX + 5), calculateBarY(-90, barTopY), paint);
			// Positioning "db" at -10 puts it near the top. For typical heights it is clamped to y
			// 35.
			canvas.drawText("db", (labelX + 5), calculateBarY(-10, barTopY), paint);			

			// Get signal history
			signalHistory = statusInfo.getWifiSignalHistory();
			// Slots are drawn from the highest index down and go in position i + 1. Indexes beyond
			// the list size are skipped. Each element is cast to Integer, and a failure skips only
			// that bar.
			for (int i = BatteryStatusStore.SIGNAL_HISTORY_MAX_INDEX; i >= 0; i--) {
				try {
					// Draw signal strength bar in graph
					if (signalHistory.size()>i){
						signalLevel = (Integer) signalHistory.get(i);
						drawSignalBar(paint, canvas, (i + 1), signalLevel, barTopY);
					}
				} catch (Exception e) {
					Log.d(logTag, "drawSignalBar: " + e.getMessage());
				}

			}

		} catch (Exception e) {
		    Log.d(logTag, "Failed to draw WiFi: " + e.getMessage());
		}
	}

	private void drawSignalConditionKey(Paint paint, Canvas canvas, int color, String text, int xLoc, int yLoc) {
		// Draw small WiFi signal level legend box with its label inside, located at top of graph view

		try {
			paint.setTextSize(textSize); 
			paint.setColor(color);
			canvas.drawRoundRect(new RectF((float) xLoc, (float) yLoc, xLoc + 50.0F, yLoc + 16.0F), 5.0F, 5.0F, paint);
			paint.setColor(Color.BLACK);
			canvas.drawText(text, xLoc + 4.0F, yLoc + 12.0F, paint);
		} catch (Exception e) {
		    Log.d(logTag, "drawSignalConditionKey : " + e.getMessage());
		}
	}

	private void drawSignalBar(Paint paint, Canvas canvas, int barLocation, int level, int bottomY) {
		// Draw WiFi signal strength bar to series of graphs
		if (level == -200) {
			level = 0;
		}

		try {

			// Each slot is a tenth of the graph width and the bar fills its left half. For
			// example, leftX 40 and rightX 360 give a slot width of 31 and a bar width of 15, so
			// bar 3 spans 102–117.
			int barWidth = (rightX-leftX-5)/20;
			int slotWidth = (rightX-leftX-5)/10;
			paint.setColor(signalColor(level));

			int tempX = leftX + ((barLocation - 1) * slotWidth);
			int tempRightX = leftX + ((barLocation - 1) * slotWidth) + barWidth;
			int tempTopY = calculateBarY(level, bottomY);

			canvas.drawRoundRect(new RectF (tempX, tempTopY, tempRightX, bottomY),
					barRadius,
					barRadius, 
					paint);

			paint.setColor(Color.WHITE);
			// These labels use the field this.bottomY, not the bottomY parameter, which is the bar
			// baseline.
			canvas.drawText(String.valueOf(barLocation), tempX, (this.bottomY + 20), paint);
			paint.setColor(Color.BLACK);
			// The rotate by -90 must stay paired with the +90 around the same point, or all later
			// drawing would be rotated.
			canvas.rotate(-90.0F, (tempX + 10), (this.bottomY - 20));
			canvas.drawText(String.valueOf(level), tempX, (this.bottomY - 20), paint);
			canvas.rotate(90.0F, (tempX + 10), (this.bottomY - 20));

		} catch (Exception e) {
			Log.d(logTag, "drawSignalBar :" + e.getMessage());
		}

	}

	private int signalColor(int value) {
		// Properly color the WiFi signal strength level based on value

		int absValue = Math.abs(value);

		int i;
		// Strength is judged by its absolute value: at most 70 is green, 71–79 yellow and 80 or
		// more red.
		if (absValue <= 70) {
			i = Color.GREEN;
		} else if ((absValue < 80) && (absValue >= 71)) {
			i = Color.YELLOW;
		} else if (absValue >= 80) {
			i = Color.RED;
		} else {
			i = Color.GRAY;
		}
		return i;
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        try{
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // use half of the available width and height
            setMeasuredDimension((width/2), (height/2));
        } catch(Exception e){
            Log.d(logTag, "WifiStatusView" + " onMeasure: " + e.getMessage());
        }
	}

}
