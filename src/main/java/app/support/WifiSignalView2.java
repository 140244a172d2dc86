/*
 * A custom View that draws a bar chart of the Wi-Fi signal history held by BatteryStatusStore. It
 * draws a three-color legend, a horizontal base bar, a vertical scale with three marks, and one
 * colored, numbered bar per stored reading. onDraw sets the text size from the screen size and
 * density; drawChart then recomputes every layout field from the current view size, so the int
 * fields hold only the last frame's geometry. The view asks for half the space it is offered.
 */
package app.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.symbol.enterprisehomescreen.R;

import java.util.ArrayList;

public class WifiSignalView2 extends View {

	/**
	 * Text size in pixels, set by updateTextSize. It stays 0 until the first draw.
	 */
	public int textSize;
	/**
	 * paddingX and paddingY are a tenth of the view's width and height; marginLeft, the plot's
	 * left edge, equals paddingX.
	 */
	public int paddingX, paddingY, marginLeft;
	public int plotRight;
	public int plotTop;
	public int plotBottom;
	/**
	 * The spacing unit (5) used to place the base bar and the scale bar.
	 */
	public int barInset;
	/**
	 * Top of the base bar. It also serves as the baseline from which every data bar rises.
	 */
	public int barTop;
	public int barBottom;
	/**
	 * Left and right x of the vertical scale bar.
	 */
	public int labelLeft;
	public int labelRight;
	public int cornerRadius;
	public Paint paint;
	public BatteryStatusStore dataSource;
	/**
	 * The list last read from the store. drawChart replaces it on every draw, and clearValues
	 * empties it.
	 */
	public ArrayList<Integer> values;
	/**
	 * Built in the constructor; initialize then appends EhsApplication.adbStatusKey.
	 */
	public String logTag;
    public void clearValues() {
        values.clear();
        this.invalidate();
    }
    public void refresh() {
        this.invalidate();
    }
    /**
     * Maps a reading to the y of its bar top. One step is (baseline - plotTop)/55 px, and the bar
     * is (90 - |value|) steps high, floored at 0, so readings at or below -90 have no height.
     * Example: baseline 400, plotTop 70 gives a step of 6; -50 gives 40 steps, or 240 px, so the
     * top is at 160.
     */
    private int computeBarTop(int value, int baseline) {
    	
        int top = 0;
        try {
        	float levelStep = (baseline - plotTop) / 55f;
        	
        		   int val =Math.abs( value);
        		    top = Math.round(Math.max(0, 90 - val) * levelStep);
        		    top = baseline - top;
        		    // This check runs after the arithmetic and overrides it: a magnitude of 0, or
        		    // above 100, is drawn at the baseline with zero height.
        		    if (val > 100 || val <=0)
        		      return baseline;
        		    // A computed top above y 35 is moved down to 35, which caps the bar height.
        		    if (top < 35)
        		      top = 35;
        } catch (Exception e) {
            Log.d(logTag,
            		ShortCipher.unmask("", (short) (XorShiftRandom.nextInt() ^ 0xffffa37c)) + e.getMessage());
            // On an exception the method returns 0, the view's top edge.
            return 0;
        }
        return top;
    }
    private void initialize() {
		// loadStatusKey must run before adbStatusKey is read below.
		EhsApplication.loadStatusKey();
		paint = new Paint();
		dataSource = BatteryStatusStore.getInstance();
		logTag += EhsApplication.adbStatusKey;
	  }
    public WifiSignalView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Decode the base of the log tag
        short tagKey = (short) (LaggedRandom.nextInt() ^ 0x5d89);
        int[] tagChars = new int["".length()];
        CharStream tagStream = new CharStream("");
        int tagLength = 0;
        while (tagStream.hasNext()) {
            int c = tagStream.next();
            CharMapper mapper = CharMapper.of(c);
            tagChars[tagLength] = mapper.fromIndex((tagKey ^ tagLength) + mapper.toIndex(c));
            tagLength++;
        }
        logTag = new String(tagChars, 0, tagLength);
        // All geometry starts at 0 and is filled in by drawChart on each draw.
        values = new ArrayList<>();

        textSize = 0;
        cornerRadius = 3;
        
        marginLeft = 0;
        plotRight = 0;
        plotTop = 0;
        plotBottom = 0;
        paddingX = 0;
        paddingY = 0;
        barInset = 0;
        barTop = 0;
        barBottom = 0;
        labelLeft = 0;
        labelRight = 0;

        // initialize runs last, so logTag already holds its base text when the key is appended.
        initialize();
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Only requests a redraw; the layout itself is recomputed in drawChart.
      this.invalidate();
    }
    @Override
    public void onDraw(Canvas canvas) {
    	
      super.onDraw(canvas);
      
      updateTextSize();
      drawChart(canvas);
    }
	/**
	 * Picks a text size from DeviceInfo's screen size. If either side is over 1000, the size is 20
	 * at density 2.5 or more and 15 otherwise. Failing that, if either side is under 400 it is 8;
	 * otherwise it is 10. The large-screen test comes first, so 1200×300 gets 15 or 20. Example:
	 * 480×800 gives 10.
	 */
	private void updateTextSize() {
		try {
			int width = DeviceInfo.getWidth();
			int height = DeviceInfo.getHeight();

			if (width > 1000 || height > 1000) {
				if (DeviceInfo.getDensity() >= 2.5f)
					textSize = 20;
				else
					textSize = 15;
			} else if (width < 400 || height < 400) {
				textSize = 8;
			} else {
				textSize = 10;
			}
		} catch (Exception ex) {
			short key = (short) (SeededRandom.nextInt() ^ 0xffffe8d8);
			int[] chars = new int["".length()];
			CharStream stream = new CharStream("");
			int n = 0;
			while (stream.hasNext()) {
				int c = stream.next();
				CharMapper mapper = CharMapper.of(c);
				int value = mapper.toIndex(c);
				short[] mask = MaskTable.values;
				chars[n] = mapper.fromIndex(value - (mask[n % mask.length] ^ (key + n)));
				n++;
			}
			Log.d(logTag, new String(chars, 0, n) + ex.getMessage());
		}
	}
	private void drawChart(Canvas canvas) {
		try {
			updateTextSize();
			int width = getWidth();
			int height = getHeight();

			// Example for a 720×400 view: paddingX 72, paddingY 40, plotRight 648, plotTop 40,
			// plotBottom 360.
			paddingX = width / 10;
			paddingY = height / 10;
			barInset = 5;

			marginLeft = paddingX;
			plotRight = width - paddingX;
			plotTop = paddingY;
			plotBottom = height - paddingY;

			paint.setAntiAlias(true);

			
				// The legend boxes sit at plotTop, a quarter of the view width apart, starting at
				// marginLeft.
				drawLegendItem(paint, canvas, Color.GREEN,
						getContext().getString(R.string.wifi_str_good),
						marginLeft, plotTop);
				drawLegendItem(paint, canvas, Color.YELLOW,
						getContext().getString(R.string.wifi_str_fair),
						(marginLeft + (width / 4)), plotTop);
				drawLegendItem(paint, canvas, Color.RED,
						getContext().getString(R.string.wifi_str_poor),
						(marginLeft + (width / 4) * 2), plotTop);

			// With barInset 5, the base bar is a 4 px strip from plotBottom-10 to plotBottom-6,
			// and the scale bar runs from plotRight-20 to plotRight-16. For the example above:
			// 350–354 and 628–632.
			barTop = plotBottom - (barInset * 2);
			barBottom = plotBottom - (barInset * 2 - 4);
			labelLeft = plotRight - (barInset * 4);
			labelRight = plotRight - (barInset * 4 - 4);

			paint.setColor(Color.WHITE);
			// The base bar runs from marginLeft to labelRight, so it meets the scale bar.
			canvas.drawRect(marginLeft, barTop, labelRight, barBottom, paint);

			// drawText uses x as the start of the text, so the caption begins at the plot's
			// midpoint. It sits 20 px below the base bar on dense screens and 10 px below
			// otherwise.
			if (DeviceInfo.getDensity() > 2.5f)
				canvas.drawText(
						getContext().getString(R.string.wifi_str_seconds),
						marginLeft
								+ ((plotRight - marginLeft) / 2), barBottom
								+ (barInset * 4), paint);
			else
				canvas.drawText(
						getContext().getString(R.string.wifi_str_seconds),
						marginLeft
								+ ((plotRight - marginLeft) / 2), barBottom
								+ (barInset * 2), paint);

			paint.setColor(Color.WHITE);
			canvas.drawRect(labelLeft, plotTop, labelRight, barBottom, paint);

			// Scale labels start 5 px right of the scale bar, at the heights computeBarTop gives
			// for -50, -90 and -10, which is where bars with those readings would end. -90 lands
			// on barTop.
			int labelX = labelRight + 5;
			paint.setColor(Color.WHITE);
			canvas.drawText(
					SeedCipher.decode("", (short) (LaggedRandom.nextInt() ^ 0x5130)), labelX,
					computeBarTop(-50, barTop), paint);

			// Decode the label for the -90 mark
			short minKey = (short) (SeededRandom.nextInt() ^ 0xffffac5e);
			int[] minChars = new int["".length()];
			CharStream minStream = new CharStream("");
			int minLength = 0;
			while (minStream.hasNext()) {
				int c = minStream.next();
				CharMapper mapper = CharMapper.of(c);
				minChars[minLength] = mapper.fromIndex(mapper.toIndex(c) - (minKey ^ minLength));
				minLength++;
			}
			canvas
					.drawText(
							new String(minChars, 0, minLength),
							labelX, computeBarTop(-90, barTop),
							paint);

			// Decode the label for the -10 mark
			short maxKey = (short) (MersenneTwister.nextInt() ^ 0x6acb);
			int[] maxChars = new int["".length()];
			CharStream maxStream = new CharStream("");
			int maxLength = 0;
			while (maxStream.hasNext()) {
				int c = maxStream.next();
				CharMapper mapper = CharMapper.of(c);
				maxChars[maxLength] = mapper.fromIndex(mapper.toIndex(c) - (maxKey + maxKey + maxKey + maxLength));
				maxLength++;
			}
			canvas
					.drawText(
							new String(maxChars, 0, maxLength),
							labelX, computeBarTop(-10, barTop),
							paint);
			// The history is read again on every draw.
			values = dataSource.getWifiSignalHistory();
			// Walks from SIGNAL_HISTORY_MAX_INDEX down to 0 and draws bar i+1 only where the list
			// has an entry. A failure on one entry is logged, and i-- still runs, so the loop
			// continues.
			int i = BatteryStatusStore.SIGNAL_HISTORY_MAX_INDEX;

			while (true) {
				
				try {
					if (i < 0)
						break;
					
					
					if (values.size() > i) {
						drawBar(paint, canvas,i + 1, values.get(i), barTop);
						
						}
				} catch (Exception ex) {
					short key = (short) (MersenneTwister.nextInt() ^ 0x7708);
					int[] chars = new int["".length()];
					CharStream stream = new CharStream("");
					int n = 0;
					while (stream.hasNext()) {
						int c = stream.next();
						CharMapper mapper = CharMapper.of(c);
						chars[n] = mapper.fromIndex(mapper.toIndex(c) - (key + n));
						n++;
					}
					Log.d(logTag, new String(chars, 0, n) + ex.getMessage());
				}
				i--;
			}

		} catch (Exception ex) {
			Log.d(logTag, ShiftCipher.decode("", (short) (LinearRandom.nextInt() ^ 0xffffc86d))
					+ ex.getMessage());
		}
	}
	/**
	 * Draws a filled rounded color box with a black label. On density over 2.5 the box is 70×26
	 * with text at +18; otherwise it is 50×16 with text at +12. It also sets the paint's text size
	 * for all later text.
	 */
	private void drawLegendItem(Paint paint, Canvas canvas, int color, String text,
			int left, int top) {
		try {
			paint.setTextSize(textSize);
			paint.setColor(color);

			if (DeviceInfo.getDensity() > 2.5f) {
				canvas.drawRoundRect(new RectF(left, top, left + 70, top + 26), 5, 5,
						paint);
				paint.setColor(Color.BLACK);
				canvas.drawText(text, left + 4, top + 18, paint);
			} else {
				canvas.drawRoundRect(new RectF(left, top, left + 50, top + 16), 5, 5,
						paint);
				paint.setColor(Color.BLACK);
				canvas.drawText(text, left + 4, top + 12, paint);
			}
		} catch (Exception ex) {
			Log.d(logTag, TextCipher.unmask("",
					(short) (LaggedRandom.nextInt() ^ 0x21da),
					(short) (LaggedRandom.nextInt() ^ 0x70c0)) + ex.getMessage());
		}
	}
	private void drawBar(Paint paint, Canvas canvas, int index, int rssi,
			int bottom) {

		// A reading of -200 is shown as 0, which means zero height, green color and the label 0.
		if (rssi == -200)
			rssi = 0;
		try {
			// A slot is a tenth of the plot width less 5, and a bar is half a slot. Example: plot
			// width 576 gives 571/10 = 57 and 571/20 = 28, so bar 3 starts at marginLeft+114.
			int barWidth = (plotRight - marginLeft - 5) / 20;
			int slotWidth = (plotRight - marginLeft - 5) / 10;

			paint.setColor(colorFor(rssi));

			RectF bar = new RectF(marginLeft + (slotWidth * (index - 1)), computeBarTop(rssi, bottom),
			          marginLeft + (slotWidth * (index - 1)) + barWidth, bottom);
			
			canvas.drawRoundRect(bar, cornerRadius, cornerRadius, paint);
			
			   paint.setColor(Color.WHITE);
			          

			// The bar's index is drawn below plotBottom, 40 px down on dense screens and 20 px
			// otherwise.
			if (DeviceInfo.getDensity() > 2.5f)
				canvas.drawText(String.valueOf(index),
						(marginLeft + (slotWidth * (index - 1))), plotBottom + 40,
						paint);
			else
				canvas.drawText(String.valueOf(index),
						(marginLeft + (slotWidth * (index - 1))), plotBottom + 20,
						paint);

			paint.setColor(Color.BLACK);
			// The canvas is turned -90 degrees about a point 10 px into the slot and 20 px above
			// plotBottom, so the reading is drawn vertically. The rotate(90) below undoes this
			// before the next bar.
			canvas.rotate(-90,
					marginLeft + (slotWidth * (index - 1)) + 10,
					this.plotBottom - 20);

			if (DeviceInfo.getDensity() > 2.5f)
				canvas.drawText(String.valueOf(rssi),
						(marginLeft + (slotWidth * (index - 1))), plotBottom - 10,
						paint);
			else
				canvas.drawText(String.valueOf(rssi),
						(marginLeft + (slotWidth * (index - 1))), plotBottom - 20,
						paint);
			//Rotate to 90
			canvas.rotate(90, marginLeft
					+ (slotWidth * (index - 1)) + 10,
					plotBottom - 20);

		} catch (Exception ex) {
			Log.d(logTag, TextCipher.unscramble("",
					(short) (FeedbackRandom.nextInt() ^ 0xffffd6d1),
					(short) (FeedbackRandom.nextInt() ^ 0xfffff7f1))
					+ ex.getMessage());
		}
	}
	/**
	 * Grades a reading by magnitude: up to 70 is green, 71–79 yellow, 80 and above red. Example:
	 * -75 becomes 75, which gives yellow.
	 */
	private int colorFor(int rssi) {
		if (rssi < 0)
			rssi = Math.abs(rssi);

		if (rssi <= 70)
			return Color.GREEN;
		else if (rssi < 80 && rssi >= 71)
			return Color.YELLOW;
		else if (rssi >= 80)
			return Color.RED;

		return Color.GRAY;
	}
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try{
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses half of each offered size whatever the spec mode, so an offered width of 800 is
        // measured as 400.
        setMeasuredDimension(width /2,  height /2);
        }catch (Exception ex){
            Log.d(logTag, PairCipher.decode("",
                    (short) (SeededRandom.nextInt() ^ 0xffffaa51),
                    (short) (SeededRandom.nextInt() ^ 0xffffaff0))
                    + ex.getMessage());
        }
    }
}
