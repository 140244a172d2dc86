/*
 * Draws a bar chart of Wi-Fi signal history taken from BatteryStatusStore. Each sample becomes a
 * rounded bar whose height grows as the absolute level falls below 90 and whose colour bands the
 * level. onDraw recomputes padding and axis geometry from the current size into fields, then draws
 * the legend, the axes, three scale labels and one bar per stored level. computeBarTop, drawBar
 * and the label placement all read those fields, so they are only valid after drawChart has set
 * them. Every drawing step catches its own exceptions and logs them under tag instead of throwing.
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

public class WifiSignalView extends View {
    /**
     * Log tag built in the constructor, with EhsApplication.adbStatusKey appended in init.
     */
    public String tag;
    public BatteryStatusStore batteryStore;
    /**
     * This and the other geometry fields below are recomputed at the start of each drawChart call
     * from the view's current width and height.
     */
    public int bottomEdge;
    public int cornerRadius;
    public int gap;
    public int horizontalPadding;
    public int labelBottom;
    public int labelY;
    public int leftMargin;
    /**
     * Replaced on every draw by the store's history list, so clearLevels only empties what is
     * shown until the next onDraw.
     */
    public ArrayList<Integer> levels;
    public int markerEnd;
    public int markerX;
    public Paint paint;
    public int rightEdge;
    public int textSize;
    public int topEdge;
    public int verticalPadding;

    /**
     * textSize starts at 0 and cornerRadius at 3. init() runs last so it can append to the tag
     * built just above.
     */
    public WifiSignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // decode the log tag prefix
        short seed = (short) (RandomSource.nextNonce() ^ 0x3394);
        short offset = (short) (RandomSource.nextNonce() ^ 0xc2b);
        int[] chars = new int["".length()];
        CharStream stream = new CharStream("");
        int n = 0;
        while (stream.hasNext()) {
            int cp = stream.next();
            CodeMapper mapper = CodeMapper.of(cp);
            chars[n] = mapper.fromOffset(mapper.toOffset(cp) - (seed + n) + offset);
            n++;
        }
        this.tag = new String(chars, 0, n);
        this.levels = new ArrayList<>();
        this.textSize = 0;
        this.cornerRadius = 3;
        init();
    }

    /**
     * Invalidates so the view redraws, but drawChart reloads levels from the store, so the chart
     * refills on that pass.
     */
    public void clearLevels() {
        levels.clear();
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    /**
     * Maps a signal level to a y coordinate between topEdge and baseline, with 55 level steps
     * across the plot height. Levels -90 and weaker sit on the baseline and stronger levels rise.
     * Example with height 400: topEdge 40, baseline 350, plot 310, step about 5.636. For -60, 30
     * steps rounds to 169, giving 181. For -95 the step count is clamped to 0, giving 350.
     */
    private int computeBarTop(int signalLevel, int baseline) {
        try {
            int plotHeight = baseline - topEdge;
            float levelStep = plotHeight / 55f;
            int absLevel = Math.abs(signalLevel);
            int levelsAboveFloor = 90 - absLevel;
            int barTop = baseline - Math.round(levelStep * Math.max(0, levelsAboveFloor));
            // Only absolute levels from 1 to 100 produce a raised top. Zero or magnitudes above
            // 100 return baseline, which gives a zero-height bar.
            if (absLevel <= 100 && absLevel > 0) {
                // The top is clamped to y 35 in absolute pixels, not topEdge. In the example, -10
                // would reach -101 and is drawn from 35.
                return barTop < 35 ? 35 : barTop;
            }
            return baseline;
        } catch (Exception e) {
            short seed = (short) (MersenneTwister.nextInt() ^ 0x592b);
            short step = (short) (MersenneTwister.nextInt() ^ 0x7e07);
            int[] chars = new int["".length()];
            CharStream stream = new CharStream("");
            int n = 0;
            while (stream.hasNext()) {
                int cp = stream.next();
                CodeMapper mapper = CodeMapper.of(cp);
                chars[n] = mapper.fromOffset((n * step ^ seed) + mapper.toOffset(cp));
                n++;
            }
            Log.d(tag, new String(chars, 0, n) + e.getMessage());
            return 0;
        }
    }

    /**
     * Keeps the shared BatteryStatusStore instance that drawChart reads the history from.
     */
    private void init() {
        EhsApplication.getInstance();
        this.paint = new Paint();
        this.batteryStore = BatteryStatusStore.getInstance();
        this.tag += EhsApplication.adbStatusKey;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.textSize = 15;
        drawChart(canvas);
    }

    /**
     * Lays out the chart from the current size, using 10% padding on each side. With a 400 by 400
     * view this gives leftMargin 40, rightEdge 360, topEdge 40 and bottomEdge 360. Legend boxes
     * are spaced a quarter of the width apart.
     */
    private void drawChart(Canvas canvas) {
        try {
            this.textSize = 15;
            int width = getWidth();
            int height = getHeight();
            int hPad = width / 10;
            this.horizontalPadding = hPad;
            int vPad = height / 10;
            this.verticalPadding = vPad;
            this.gap = 5;
            this.leftMargin = hPad;
            this.rightEdge = width - hPad;
            this.topEdge = vPad;
            this.bottomEdge = height - vPad;
            this.paint.setAntiAlias(true);
            int legendY = this.topEdge;
            int legendX = this.leftMargin;
            int legendSpacing = width / 4;
            drawLegend(this.paint, canvas, Color.GREEN, getContext().getString(R.string.wifi_str_good), legendX, legendY);
            drawLegend(this.paint, canvas, Color.YELLOW, getContext().getString(R.string.wifi_str_fair), legendX + legendSpacing, legendY);
            drawLegend(this.paint, canvas, Color.RED, getContext().getString(R.string.wifi_str_poor), legendX + (legendSpacing * 2), legendY);
            // The x axis is a 4-pixel-high white strip from y 350 to 354 in the example. It ends
            // at markerEnd 344, where the 4-pixel vertical strip from markerX 340 meets it.
            this.labelY = this.bottomEdge - (this.gap * 2);
            this.labelBottom = this.bottomEdge - ((this.gap * 2) - 4);
            this.markerX = this.rightEdge - (this.gap * 4);
            this.markerEnd = this.rightEdge - ((this.gap * 4) - 4);
            this.paint.setColor(Color.WHITE);
            canvas.drawRect(this.leftMargin, this.labelY, this.markerEnd, this.labelBottom, this.paint);
            // The seconds caption is centred between the margins (x 200 in the example) and drawn
            // 10 pixels below the axis strip.
            canvas.drawText(getContext().getString(R.string.wifi_str_seconds), this.leftMargin + ((this.rightEdge - this.leftMargin) / 2), this.labelBottom + (this.gap * 2), this.paint);
            this.paint.setColor(Color.WHITE);
            canvas.drawRect(this.markerX, this.topEdge, this.markerEnd, this.labelBottom, this.paint);
            // Scale labels sit 5 pixels right of the vertical strip. Their y positions come from
            // computeBarTop at -50, -90 and -10, so they line up with bars of those levels.
            int labelLeft = this.markerEnd + 5;
            this.paint.setColor(Color.WHITE);
            // decode the scale labels drawn beside the bars
            short midSeed = (short) (RandomSource.nextNonce() ^ 0xdb);
            int[] midChars = new int["".length()];
            CharStream midStream = new CharStream("");
            int midLen = 0;
            while (midStream.hasNext()) {
                int cp = midStream.next();
                CodeMapper mapper = CodeMapper.of(cp);
                midChars[midLen] = mapper.fromOffset(mapper.toOffset(cp) - (midSeed + midSeed + midSeed + midLen));
                midLen++;
            }
            canvas.drawText(new String(midChars, 0, midLen), labelLeft, computeBarTop(-50, this.labelY), this.paint);
            short lowSeed = (short) (KeyProviderA.nextNonce() ^ 0x5267);
            int[] lowChars = new int["".length()];
            CharStream lowStream = new CharStream("");
            int lowLen = 0;
            while (lowStream.hasNext()) {
                int cp = lowStream.next();
                CodeMapper mapper = CodeMapper.of(cp);
                lowChars[lowLen] = mapper.fromOffset(mapper.toOffset(cp) - (lowSeed + lowLen));
                lowLen++;
            }
            canvas.drawText(new String(lowChars, 0, lowLen), labelLeft, computeBarTop(-90, this.labelY), this.paint);
            short highSeed = (short) (KeyProviderA.nextNonce() ^ 0x5eda);
            int[] highChars = new int["".length()];
            CharStream highStream = new CharStream("");
            int highLen = 0;
            while (highStream.hasNext()) {
                int cp = highStream.next();
                CodeMapper mapper = CodeMapper.of(cp);
                highChars[highLen] = mapper.fromOffset(highSeed + highSeed + highSeed + highLen + mapper.toOffset(cp));
                highLen++;
            }
            canvas.drawText(new String(highChars, 0, highLen), labelLeft, computeBarTop(-10, this.labelY), this.paint);
            // The loop runs from the highest index down, and each index i is drawn at slot i + 1
            // from the left, so index 0 is the leftmost bar. The size check skips slots the
            // history has not filled yet.
            this.levels = this.batteryStore.getWifiSignalHistory();
            for (int i = BatteryStatusStore.SIGNAL_HISTORY_MAX_INDEX; i >= 0; i--) {
                // Each bar has its own try, so one failing sample is logged and the remaining bars
                // are still drawn.
                try {
                    if (this.levels.size() > i) {
                        drawBar(this.paint, canvas, i + 1, this.levels.get(i).intValue(), this.labelY);
                    }
                } catch (Exception e) {
                    Log.d(this.tag, StringCodec.decodeMasked("", (short) (KeyProvider2.nextInt() ^ 0xffffa1b1)) + e.getMessage());
                }
            }
        } catch (Exception e2) {
            short seed = (short) (KeyProvider2.nextInt() ^ 0xffffda6a);
            short offset = (short) (KeyProvider2.nextInt() ^ 0xffff8fae);
            int[] chars = new int["".length()];
            CharStream stream = new CharStream("");
            int n = 0;
            while (stream.hasNext()) {
                int cp = stream.next();
                CodeMapper mapper = CodeMapper.of(cp);
                chars[n] = mapper.fromOffset(mapper.toOffset(cp) - (seed + n) - offset);
                n++;
            }
            Log.d(this.tag, new String(chars, 0, n) + e2.getMessage());
        }
    }

    /**
     * Draws a 50 by 16 rounded box in the given colour at (x, y) with the label in black 4 pixels
     * in and 12 pixels down. The paint's text size is set here, which later text in drawChart also
     * relies on.
     */
    private void drawLegend(Paint paint, Canvas canvas, int color, String str, int x, int y) {
        try {
            paint.setTextSize(this.textSize);
            paint.setColor(color);
            canvas.drawRoundRect(new RectF(x, y, x + 50, y + 16), 5.0f, 5.0f, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(str, x + 4, y + 12, paint);
        } catch (Exception e) {
            Log.d(this.tag, StringDecoderB.decodeTextReverse("", (short) (MersenneTwister.nextInt() ^ 0x6cda)) + e.getMessage());
        }
    }

    /**
     * Places bar number order in a fixed slot along the x axis and draws it from computeBarTop
     * down to the baseline, coloured by colorFor. Its number is drawn below the chart and its
     * level is drawn rotated just above the bottom edge.
     */
    private void drawBar(Paint paint, Canvas canvas, int order, int level, int baseline) {
        // A level of -200 is drawn as 0, which computeBarTop maps to the baseline and colorFor to
        // green, giving a flat bar.
        if (level == -200) {
            level = 0;
        }
        try {
            // Slot pitch is a tenth of the inner width and bar width is a twentieth, so each bar
            // fills about half its slot. With span 320: (320 - 5) / 20 + 5 = 20, so bars are 15
            // wide, and (320 - 5) / 10 = 31 pixels apart.
            int barW = (((this.rightEdge - this.leftMargin) - 5) / 20) + 5;
            int totalW = ((this.rightEdge - this.leftMargin) - 5) / 10;
            paint.setColor(colorFor(level));
            int left = this.leftMargin + ((order - 1) * totalW);
            int right = this.leftMargin + ((order - 1) * totalW) + (barW - 5);
            int top = computeBarTop(level, baseline);
            canvas.drawRoundRect(new RectF(left, top, right, baseline), this.cornerRadius, this.cornerRadius, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(order), left, this.bottomEdge + 20, paint);
            paint.setColor(Color.BLACK);
            // Rotates -90 degrees about a point near the bar so the level text runs vertically.
            // The matching +90 rotation after it restores the canvas for the next bar.
            canvas.rotate(-90.0f, left + 10, this.bottomEdge - 20);
            canvas.drawText(String.valueOf(level), left, this.bottomEdge - 20, paint);
            canvas.rotate(90.0f, left + 10, this.bottomEdge - 20);
        } catch (Exception e) {
            short seed = (short) (RandomSource.nextNonce() ^ 0x1096);
            int[] chars = new int["".length()];
            CharStream stream = new CharStream("");
            int n = 0;
            while (stream.hasNext()) {
                int cp = stream.next();
                CodeMapper mapper = CodeMapper.of(cp);
                chars[n] = mapper.fromOffset(seed + n + mapper.toOffset(cp));
                n++;
            }
            Log.d(this.tag, new String(chars, 0, n) + e.getMessage());
        }
    }

    /**
     * Bands by magnitude: 70 or less is green, 71 to 79 is yellow, and 80 or more is red. For
     * example, -75 is yellow and -85 is red.
     */
    private int colorFor(int rssi) {
        int mag = Math.abs(rssi);
        if (mag <= 70) {
            return Color.GREEN;
        }
        if (mag < 80 && mag >= 71) {
            return Color.YELLOW;
        }
        if (mag >= 80) {
            return Color.RED;
        }
        return Color.GRAY;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec) / 2;
            setMeasuredDimension(width, height);
        } catch (Exception e) {
            short seed = (short) (RandomSource.nextNonce() ^ 0x2aed);
            short offset = (short) (RandomSource.nextNonce() ^ 0x4836);
            int[] chars = new int["".length()];
            CharStream stream = new CharStream("");
            int n = 0;
            while (stream.hasNext()) {
                int cp = stream.next();
                CodeMapper mapper = CodeMapper.of(cp);
                chars[n] = mapper.fromOffset(seed + n + mapper.toOffset(cp) + offset);
                n++;
            }
            Log.d(this.tag, new String(chars, 0, n) + e.getMessage());
        }
    }
}
