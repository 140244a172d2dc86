/*
 * Draws a panel of Wi-Fi details onto a Canvas. onDraw sets the font size from the application's
 * screen size, then drawWifiInfoText reads seven values from the BatteryStatusStore singleton.
 * Below a heading and a second resource line it draws state, network, SSID, IP, MAC, access point
 * MAC and signal strength. Rows step down from a top margin of one tenth of the view height. A
 * size change triggers a redraw, onMeasure asks for half the offered size, and exceptions during
 * drawing are logged and stop that frame.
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

/**
 * <h2>WiFiStatusTextView</h2>
 * 
 * <p>Quickview WiFi status details View</p>
 */
public class WifiStatusTextView extends View {
    /**
     * Wi-Fi details are read from BatteryStatusStore on every draw and shown as nine text rows.
     */
    private final String logTag = WifiStatusTextView.class.getSimpleName();
	Paint paint;

	/**
	 * These text fields are overwritten from the store on each draw and are only read by
	 * drawWifiInfoText.
	 */
	String dummyText = "";
	String stateText = "";
	String ssidText = "";
	String ipText = "";
	String macText = "";
	String apMacText = "";
	String networkText = "";
	String signalText = "";

	int textSize = 0;

	/**
	 * One tenth of the current view size, recomputed on each draw; used as the left margin and the
	 * first baseline.
	 */
	int baseY = 0;
	int baseX = 0;
	int sampleCount = 20;
	boolean enabled = false;
	int barRadius = 3;
	int spareCounter = 0;

	int lineA = 0;
	int lineB = 0;
	int lineC = 0;
	int lineD = 0;
	int lineE = 0;

	BatteryStatusStore statusInfo;
	EhsApplication ehs;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Application context
	 */
	public WifiStatusTextView(Context context) {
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
	public WifiStatusTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	/**
	 * Both constructors call this, so paint and the two singleton references are set before any
	 * draw.
	 */
	private void initialize() {
		paint = new Paint();
		statusInfo = BatteryStatusStore.getInstance();
		ehs = EhsApplication.getInstance();
	}

	/**
	 * Screen size, not view size, decides the font: 15 when both sides are at least 400, otherwise
	 * 10. If the lookup throws, the previous size, initially 0, is kept.
	 */
	private void setTextSize(){
		try{
			int width = ehs.getScreenWidth();
			int height = ehs.getScreenHeight();
			if ((width>=400) && (height >= 400)){
				textSize = 15;	
			}
			else{
				textSize = 10;	
			}
		}
		catch (Exception e) {
		    Log.d(logTag, "setTextSize: " + e.getMessage());
		}
	}
	
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Invalidating makes the next onDraw recompute margins and spacing from the new getWidth
		// and getHeight.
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
		super.onDraw(canvas);
		// textSize must be set before drawWifiInfoText applies it. Neither call needs a catch here
		// because both catch their own exceptions.
		setTextSize();
		drawWifiInfoText(canvas, paint);
	}

	private void drawWifiInfoText(Canvas canvas, Paint paint) {
		// Draw WiFi info text details to view
        try{
            baseX = getWidth() / 10;
            baseY = getHeight() / 10;
            int marginX = baseX;
            int marginY = baseY;
            // this.paint and the paint parameter are the same object, passed in by onDraw.
            this.paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setTextSize(textSize);

            // level holds the view height, and topY is the row step, not a coordinate. For
            // example, 330 px gives a step of 25, rows at 33 + k*25 and a last baseline of 33 +
            // 8*25 = 233.
            int level = getHeight();
            int topY = 0;

            // Set line spacing to the proper size based upon the view height
            if (level > 300) {
            	topY = (level / 13);
            } else {
            	topY = (level / 11);
            }

            // Gather data to be displayed in details view 
            stateText = statusInfo.getWifiState();
            // These reads, with the state read just above, all come before any drawText. If one
            // throws, the catch below skips the whole panel for this frame.
            networkText = statusInfo.getWifiNetwork();
        	ssidText = statusInfo.getWifiSsid();
        	ipText = statusInfo.getWifiIpAddress();
        	macText = statusInfo.getWifiMacAddress();
        	apMacText = statusInfo.getWifiApMacAddress();
        	signalText = statusInfo.getWifiSignalStrength();

            // Draw WiFi info details to detail view
            canvas.drawText(getContext().getString(R.string.quick_view_wifi_info), marginX, marginY, paint);
            canvas.drawText(getContext().getString(R.string.quick_view_wifi_info_dummyline), marginX, topY + marginY, paint);
            canvas.drawText(getContext().getString(R.string.quick_view_wifi_state) + stateText, marginX, marginY + ((topY) * 2), paint);
            canvas.drawText(getContext().getString(R.string.quick_view_wifi_network) + networkText, marginX, marginY + ((topY) * 3), paint);
            canvas.drawText(getContext().getString(R.string.quick_view_wifi_ssid) + ssidText, marginX, marginY + ((topY) * 4), paint);
            canvas.drawText(getContext().getString(R.string.quick_view_wifi_ip) + ipText, marginX, marginY + ((topY) * 5), paint);
            canvas.drawText(getContext().getString(R.string.quick_view_wifi_mac) + macText, marginX, marginY + ((topY) * 6), paint);
            canvas.drawText(getContext().getString(R.string.quick_view_wifi_apmac) + apMacText, marginX, marginY + ((topY) * 7), paint);
            // dBm is appended as a unit, so the store's string is expected to be the bare number.
            canvas.drawText(getContext().getString(R.string.quick_view_wifi_signal) + signalText + " dBm", marginX, marginY + ((topY) * 8), paint);


        }catch(Exception e){
            Log.d(logTag, "drawWifiInfoText " + ": " + e.getMessage());
        }
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        try{
            // Half of each spec's size is used whatever the mode, replacing the size set by the
            // super call; 720x1280 gives 360x640.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // use half of the available width and height
            setMeasuredDimension((width/2), (height/2));
        } catch(Exception e){
            Log.d(logTag, "WifiStatusTextView" + " onMeasure: " + e.getMessage());
        }
	}

	/**
	 * Refresh view by invalidate it
	 * 
	 */
	public void refresh() {
		// Only invalidates; the new values are fetched from the store when onDraw next runs.
		invalidate();
	}
}
