/*
 * Draws a text panel of battery details straight onto a Canvas. Each onDraw first runs
 * getBatteryInfo, which copies values from the shared BatteryStatusStore into string fields. It
 * then runs drawBatteryInfoText, which sets the font size from the application's screen size and
 * draws a heading, a second resource line and eight value rows. The last row shows either the
 * health percentage or the cycle count, chosen by the store's info type both when reading and when
 * drawing. onMeasure asks for half the offered size, and any exception is logged and ends that
 * step.
 */
package com.symbol.enterprisehomescreen.singleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import app.support.EhsApplication;
import com.symbol.enterprisehomescreen.R;
import app.support.BatteryStatusStore;

import java.util.ArrayList;

/**
 * <h2>BatteryStatusTextView</h2>
 * 
 * <p>Detailed battery information View</p>
 */
public class BatteryStatusTextView extends View {
    /**
     * Each draw reads fresh values from BatteryStatusStore, so refresh() is the only step needed
     * to show new battery data. Text is laid out as ten rows whose spacing comes from the view
     * height.
     */
    private final String logTag = BatteryStatusTextView.class.getSimpleName();
	/**
	 * Created once in initialize and reused on every draw; color, text size and anti-aliasing are
	 * set again on each draw.
	 */
	Paint paint;
	BatteryStatusStore statusInfo;

	ArrayList history = new ArrayList();
	private String percentSign = "%";
	float scale = 0;
	/**
	 * Set by setTextSize before each draw; it stays 0 if the screen size lookup throws on the
	 * first draw.
	 */
	int textSize = 0;

	int spareLevel = 0;
	/**
	 * These hold the last values read from the store. If a getter throws, the fields after it keep
	 * their earlier values, which start as empty strings.
	 */
	String levelText = "";
	String healthText = "";
	String statusText = "";
	String tempText = "";
	String voltsText = "";
	String techText = "";
	String powerText = "";
	String capacityText = "";
	/**
	 * Only one of these two fields is refreshed per draw, chosen by the store's info type.
	 */
	String cycleText = "";
	String healthPercentText = "";
	String spareText = "";

	int marginY = 0;
	int marginX = 0;
	int baseY = 0;
	int baseX = 0;
	int lineSpacing = 0;
	EhsApplication ehs;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Application context
	 */
	public BatteryStatusTextView(Context context) {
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
	public BatteryStatusTextView(Context context, AttributeSet attrs) {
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
	public BatteryStatusTextView(Context context, AttributeSet attrs,
			int defStyle) {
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
	 * Every constructor calls this, so paint and both singleton references exist before any draw.
	 */
	private void initialize() {
		paint = new Paint();
		statusInfo = BatteryStatusStore.getInstance();
		ehs = EhsApplication.getInstance();
	}


	/**
	 * Uses the application's screen size, not the view size: 15 when both sides are at least 400,
	 * else 10. For example, 480x320 gives 10 because the height is under 400.
	 */
	private void setTextSize(){
		try{
			int width = ehs.getScreenWidth();
			int height = ehs.getScreenHeight();
			if ((width>=400) && (height >= 400)){
				textSize = 15;	//set standard font
			}
			else{
				textSize = 10;	
			}
		}
		catch (Exception e) {
		    Log.d(logTag, "setTextSize: " + e.getMessage());
		}
	}
	
	
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		try {
		    getBatteryInfo();
		    drawBatteryInfoText(canvas, paint);
		} catch (Exception e) {
		    Log.d(logTag, "BatteryStatusView-onDraw " + ": " + e.getMessage());
		}
	}

	private void getBatteryInfo() {
		try {

			// The int level gets a percent sign here with no range check, so any value the store
			// returns is shown as it is.
			levelText = String.valueOf(statusInfo.getBatteryLevel())+"%";
			healthText = statusInfo.getBatteryHealth();
			statusText = statusInfo.getBatteryStatus();
			tempText = statusInfo.getBatteryTemperature();
			voltsText = statusInfo.getBatteryVoltage();
			techText = statusInfo.getBatteryTechnology();
			powerText = statusInfo.getBatteryPower();
			capacityText = statusInfo.getBatteryCapacity();
	    	// The draw step repeats this test, so the row drawn matches the field refreshed here
	    	// unless the type changes between the two calls.
	    	if (statusInfo.getBatteryInfoType() == EhsApplication.TYPE_HEALTH_PERCENTAGE) {
	    		healthPercentText = statusInfo.getBatteryHealthPercentage();
	    	}
	    	else {
	    		cycleText = statusInfo.getBatteryCycleCount();
	    	}


		} catch (Exception e) {
	    Log.d(logTag, "getBatteryInfo" + ": " + e.getMessage());
		}
	}


	private void drawBatteryInfoText(Canvas canvas, Paint paint) {
		// Draw battery info details to view
		try {
			setTextSize();
		    // The first baseline sits at one tenth of the height, for example 40 px in a 400 px
		    // tall view.
		    marginX = getWidth() / 10;
		    marginY = getHeight() / 10;

		    baseY = marginY;
		    baseX = marginX;

		    // level is the view height here. Taller views divide by 13 so all ten rows fit: 400 px
		    // gives a spacing of 30 and a last baseline of 40 + 9*30 = 310. A 200 px view gives a
		    // spacing of 18 and a last baseline of 20 + 162 = 182.
		    int level = getHeight();
		    if (level > 300) {
		    	lineSpacing = (level / 13);
		    } else {
		    	lineSpacing = (level / 11);
		    }

		    // this.paint and the paint parameter are the same object, because onDraw passes the
		    // field.
		    this.paint.setAntiAlias(true);


		    paint.setColor(Color.WHITE);
		    paint.setTextSize(textSize);
	    	canvas.drawText(getContext().getString(R.string.quick_view_battery_info), baseX, baseY, paint);
	    	canvas.drawText(getContext().getString(R.string.quick_view_battery_info_dummyline), baseX, baseY  + lineSpacing, paint);
		    canvas.drawText(getContext().getString(R.string.quick_view_battery_level) + levelText, baseX, baseY  + ((lineSpacing) * 2), paint);
		    canvas.drawText(getContext().getString(R.string.quick_view_battery_health) + healthText, baseX, baseY + ((lineSpacing) * 3), paint);
		    canvas.drawText(getContext().getString(R.string.quick_view_battery_status) + statusText, baseX, baseY+ ((lineSpacing) * 4), paint);
		    canvas.drawText(getContext().getString(R.string.quick_view_battery_temp) + tempText + " C", baseX, baseY + ((lineSpacing) * 5), paint);
		    canvas.drawText(getContext().getString(R.string.quick_view_battery_volts) + voltsText + " V", baseX, baseY + ((lineSpacing) * 6), paint);
		    canvas.drawText(getContext().getString(R.string.quick_view_battery_tech) + techText, baseX, baseY + ((lineSpacing) * 7), paint);
		    canvas.drawText(getContext().getString(R.string.quick_view_battery_power) + powerText, baseX, baseY + ((lineSpacing) * 8), paint);

		    if (statusInfo.getBatteryInfoType() == EhsApplication.TYPE_HEALTH_PERCENTAGE) {
	    		// percentSign is appended after the store's string, so the value should arrive
	    		// without its own sign.
	    		canvas.drawText(getContext().getString(R.string.quick_view_battery_healthpercentage) + healthPercentText + percentSign, baseX, baseY + ((lineSpacing) * 9), paint);
	    	}
	    	else {
	    		 canvas.drawText(getContext().getString(R.string.quick_view_battery_cycle) + cycleText, baseX, baseY + ((lineSpacing) * 9), paint);
	    	}

		} catch (Exception e) {
		    Log.d(logTag, "drawBatteryInfoText " + ": " + e.getMessage());
		}
	}

	/**
	 * 
	 * @param widthMeasureSpec Layout width defined by XML file
	 * @param heightMeasureSpec Height of the XML view
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The super call runs first, and its result is then replaced by half of each spec's size
		// whatever the mode. For example, 800x600 gives 400x300.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        try {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // use half of the available width and height
            setMeasuredDimension((width/2), (height/2));
        } catch (Exception e) {
            Log.d(logTag, "BatteryStatusTextView" + " onMeasure: " + e.getMessage());
        }
	}
}
