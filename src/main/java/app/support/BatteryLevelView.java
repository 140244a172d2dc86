/*
 * Draws a battery icon whose fill height and colour follow the charge level read from
 * BatteryStatusStore on each draw pass. onDraw first recomputes the shared geometry fields from
 * the current view size, then hands off to drawLevel for levels 0 to 100 or to drawUnknownLevel
 * otherwise. Both of those draw the outline through drawBatteryOutline before adding their own
 * content, so later shapes paint over earlier ones. onMeasure makes the view half as tall as the
 * height it is offered. Each drawing step catches its own exceptions and logs them under tag
 * instead of letting them leave onDraw.
 */
package app.support;

import support.SymbolDecoder;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.symbol.enterprisehomescreen.R;

/**
 * The public int fields hold geometry that onDraw recomputes on every pass, and the draw helpers
 * read them, so those helpers are only meaningful after onDraw has set them. For a 400 by 200
 * view: capHeight 20, topMargin 13, centerX 200, bodyHeight 150, sectionWidth 100, innerOffset
 * 106, tipOffset 112, halfWidth 50, top 20.
 */
public class BatteryLevelView extends View {
    public Paint paint;
    /**
     * Tag for every log call in this view; initPaint appends EhsApplication.adbStatusKey to it.
     */
    public String tag = TextDecoder.decode("", (short) (RandomSource2.nextInt() ^ 0xffff9c89));

    public int centerX =0;
    public int top =0;
    public int topMargin =0;
    public int bodyHeight =0;
    public int height =0;
    public int width =0;
    public int sectionWidth =0;
    public int innerOffset =0;
    public int tipOffset =0;
    public int halfWidth=0;
    public int capHeight=0;

    public BatteryLevelView(Context context, AttributeSet attrs){
       super(context, attrs);
        initPaint();
    }

    /**
     * invalidate only schedules a redraw, and onDraw then reads the level again from
     * BatteryStatusStore, so calling this is how a new level becomes visible.
     */
    public void refresh(){
        invalidate();
    }

    /**
     * Converts a percentage into how far down from the top of the body the fill starts, so a
     * higher charge gives a smaller offset. With bodyHeight 150 and percent 40: 150 - 40 * 1.5 =
     * 90; at 100 percent the offset is 0 and the fill starts at the top.
     */
    private int computeLevelOffset(int percent, int bodyHeight) {
        float usableHeight = bodyHeight;
        float offset = usableHeight - (percent * (usableHeight / 100f));
        try {
            return Math.round(offset);
        } catch (Exception e) {
            // If the rounding step throws, a message is built code point by code point from key
            // and step, logged with the exception text, and the method returns 0.
            short key = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffd1a7);
            short step = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffff59d);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[length] = codec.fromValue(codec.toValue(codePoint) - (length * step ^ key));
                length++;
            }
            Log.d(tag, new String(codes, 0, length) + e.getMessage());
        }
        return 0;
    }

    private void initPaint() {
        try {
            EhsApplication.getInstance();
            paint = new Paint();
            // The tag only receives this suffix after getInstance returns and the Paint has been
            // created.
            tag += EhsApplication.adbStatusKey;
        } catch (Exception e) {
            Log.d(tag, WordDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0xc39)) + e.getMessage());
        }
    }

    @Override
    public void onDraw(Canvas Canvas) {
        super.onDraw(Canvas);
        try {
            // Geometry is recomputed from the actual size on each draw, so it follows any resize
            // without another callback.
            height = getHeight();
            width = getWidth();
            capHeight = height / 10;
            topMargin = height / 15;
            centerX = width / 2;
            bodyHeight = height  * 3 / 4;
            sectionWidth = width / 4;
            // The inner black area is slightly wider than the fill (1.5 percent of the width) and
            // the grey outline wider still (3 percent), which leaves visible borders. At width 400
            // that gives 106 and 112 against a fill half-width of 100.
            innerOffset = (int)(sectionWidth + (width * .015));
            tipOffset = (int)(sectionWidth + (width * .03));
            halfWidth = sectionWidth / 2;
            top = capHeight;
            int level = BatteryStatusStore.getInstance().getBatteryLevel();
            paint.setAntiAlias(true);

            // Only 0 to 100 counts as a real level; anything outside that range gets the
            // unknown-level drawing, and the method returns before the normal level is drawn.
            if (level > 100 || level < 0) {
                String UnknownLevel = getContext().getString(R.string.battery_level_unknown);
                drawUnknownLevel(Canvas, paint, 0);
                return;
            }
            //Percent label, built but not used here
             String numberPercentage = String.valueOf(level) + SymbolDecoder.decode("", (short) (KeyProviderA.nextValue() ^ 0x6b23),
                     (short) (KeyProviderA.nextValue() ^ 0x2da5));
            // Draw the battery with its level
            drawLevel(Canvas,paint,level);

        } catch (Exception e) {
            // Failures anywhere in drawing are logged with a message assembled from key and step,
            // so a bad frame does not propagate out of onDraw.
            short key = (short) (SeededRandom.nextInt() ^ 0xffff9b0b);
            short step = (short) (SeededRandom.nextInt() ^ 0xfffff331);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[length] = codec.fromValue((length * step ^ key) + codec.toValue(codePoint));
                length++;
            }
            Log.d(tag, new String(codes, 0, length) + e.getMessage());
        }
    }

    /**
     * Draws the outline first, then the coloured fill over it, then the level text over the fill;
     * reversing this order would hide the fill or the text.
     */
    private void drawLevel(Canvas Canvas, Paint paint, int level){
        try {
            drawBatteryOutline(Canvas, paint, bodyHeight, level);

            //Draw charge level rectangle
            final int levelOffset = computeLevelOffset(level, bodyHeight);
            paint.setColor(levelColor(level));
            // The fill runs from the level offset down to the body bottom, inset 4 px at both ends
            // so the grey border stays visible. Example: top 20, topMargin 13, offset 90 and
            // bodyHeight 150 give a rectangle from y 127 to y 179.
            Canvas.drawRoundRect(new RectF(centerX - sectionWidth, top + topMargin + levelOffset + 4, centerX + sectionWidth, top + topMargin + bodyHeight - 4), 10, 10, paint);

            //Draw text
            paint.setTextSize(25);
            // Text colour is chosen against the fill colour: black on green or yellow, white on
            // red.
            paint.setColor(textColor(level));
            // Builds the suffix shown after the number from a one-character source and a key,
            // shifting each code point by twice the key plus its position.
            short key = (short) (ConstKeyV.nextKey() ^ 0xffffe3bd);
            int[] codes = new int["\t".length()];
            CodePointReader reader = new CodePointReader("\t");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + length));
                length++;
            }
            // The label sits 15 px above the bottom of the body and 15 px left of centre.
            Canvas.drawText(String.valueOf(level)+ new String(codes, 0, length),
                    centerX - 15 , top + topMargin + bodyHeight - 15, paint);

        } catch (Exception e) {
            short key = (short) (SeededRandom.nextInt() ^ 0xffff89ac);
            short step = (short) (SeededRandom.nextInt() ^ 0xffffd080);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = CipherTable.keys;
                codes[length] = codec.fromValue((table[length % table.length] ^ key + key + length * step) + value);
                length++;
            }
            Log.d(tag, new String(codes, 0, length) + e.getMessage());
        }
    }

    /**
     * Draws the same outline with level 0 and then writes a large white label at the vertical
     * middle of the body in place of a fill.
     */
    private void drawUnknownLevel(Canvas Canvas, Paint paint, int level){
        try {
            drawBatteryOutline(Canvas, paint, bodyHeight, level);
        //Draw the unknown-level label
            paint.setTextSize(75);
            paint.setColor(Color.WHITE);
            short key = (short) (MersenneTwister.nextInt() ^ 0x2054);
            short offset = (short) (MersenneTwister.nextInt() ^ 0x3767);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Each code point is shifted by key plus its position minus offset to form the
                // label text.
                codes[length] = codec.fromValue(key + length + codec.toValue(codePoint) - offset);
                length++;
            }
            Canvas.drawText(new String(codes, 0, length), centerX - 10, top + topMargin + bodyHeight/2, paint);

        } catch (Exception e) {
            // On failure, a log message is built from key XOR position and logged with the
            // exception text.
            short key = (short) (ConstKeyV.nextKey() ^ 0xffffa8df);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[length] = codec.fromValue((key ^ length) + codec.toValue(codePoint));
                length++;
            }
            Log.d(tag, new String(codes, 0, length) + e.getMessage());
        }
    }

    /**
     * Uses the shared geometry fields; the bodyHeight parameter shadows the field of the same
     * name.
     */
    private void drawBatteryOutline(Canvas Canvas, Paint paint, int bodyHeight, int level){
        try {
            //Draw outline
            paint.setColor(Color.GRAY);
            // Grey outer body, 2 * tipOffset wide, running from top + topMargin down by
            // bodyHeight.
            Canvas.drawRoundRect(new RectF(centerX - tipOffset, top + topMargin, centerX + tipOffset, top + topMargin + bodyHeight), 10, 10, paint);

            //Draw top
            Canvas.drawRoundRect(new RectF(centerX - halfWidth, top, centerX + halfWidth, top+ topMargin + 25), 10, 10, paint);

            //Draw inner
            paint.setColor(Color.BLACK);
            // Black inner area drawn after the grey body so it covers all but a thin border: 4 px
            // at the top, 2 px at the bottom, and tipOffset minus innerOffset at each side.
            Canvas.drawRoundRect(new RectF(centerX - innerOffset, top + topMargin + 4, centerX + innerOffset, top + topMargin + bodyHeight - 2), 10, 10, paint);

        } catch (Exception e) {
            // A failure in the outline is logged here, so drawLevel still goes on to draw the fill
            // and text.
            short key = (short) (KeyProviderA.nextValue() ^ 0x3ab7);
            short step = (short) (KeyProviderA.nextValue() ^ 0xa90);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = CipherTable.keys;
                codes[length] = codec.fromValue(value - (table[length % table.length] ^ length * step + key));
                length++;
            }
            Log.d(tag, new String(codes, 0, length) + e.getMessage());
        }
    }

    /**
     * super.onMeasure runs first, and setMeasuredDimension then replaces its result with the full
     * offered width and half the offered height. The spec mode is not consulted; for an offered
     * height of 800 the view measures 400 tall.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
            int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
            int displayHeight = desiredHeight / 2;
            int displayWidth = desiredWidth;
            setMeasuredDimension(displayWidth, displayHeight);
        } catch (Exception e) {
            Log.d(tag, TextDecoder.unscramble("", (short) (RandomSource.nextSeed() ^ 0x730f)) + e.getMessage());
        }
    }

    /**
     * Green for 75 to 100, yellow for 25 to 74, red for 24 or below; black is returned only above
     * 100, which drawLevel never passes.
     */
    private int levelColor(int level) {
        if (level >= 75 && level <= 100) {  //Green
            return Color.GREEN;
        } else if (level >= 25 && level <= 74) { //Yellow
            return Color.YELLOW;
        } else if (level <= 24) {   //Red
            return Color.RED;
        } else {
            return Color.BLACK; //Black
        }
    }

    /**
     * White text only for 24 or below, to stand out on the red fill; every other level gets black.
     */
    private int textColor(int level) {
        if (level >= 25 && level <= 100) {  //Black
            return Color.BLACK;
        } else if (level <= 24) {
            return Color.WHITE;
        } else {
            return Color.BLACK; //Black
        }
    }

}
