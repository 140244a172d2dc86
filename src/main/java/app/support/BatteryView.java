/*
 * Draws a battery gauge sized from the view's own bounds. Each onDraw recomputes the geometry
 * fields from the current width and height, reads the level from BatteryStatusStore, and hands the
 * shared Paint and those fields to the drawing helpers, so the helpers must only run after onDraw
 * has filled them in. A level from 0 to 100 gets an outline, a colored fill and a percentage
 * label; anything else gets the outline and a large placeholder label. Each drawing step catches
 * its own exceptions and logs them under SUBTAG instead of failing the draw.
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

public class BatteryView extends View {

    public int width;
    public int height;
    /**
     * Geometry cached by onDraw and read by the helpers, in pixels; it reflects the size at the
     * last draw, not the current one, until onDraw runs again.
     */
    public int topOffset, gap, centerX, top, fillHeight;

    /**
     * w is the fill's half-width; iL and oL are the inner and outer half-widths of the outline, a
     * little wider than w so a gray rim shows around the fill.
     */
    public int w, iL, oL, capHalfWidth;
    /**
     * One Paint is reused by every helper, so each helper sets its own color and text size before
     * drawing.
     */
    public Paint paint;

    /**
     * Log tag for every caught exception in this view; init appends EhsApplication.adbStatusKey to
     * it.
     */
    public String SUBTAG = ZipCrcChecker.decodeXorMix("", (short) (SaltSeed.value() ^ 0xffff999e),
            (short) (SaltSeed.value() ^ 0xffffbada));

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public void refresh() {
        invalidate();
    }

    /**
     * Maps a level to the distance from the top of the fill area down to where the fill begins:
     * size minus val percent of size. With size 300 and val 40, 300 - 40 * 3 = 180, so the fill
     * covers the lower 120 px, the lower 40 percent.
     */
    private int scaledPercent(int val, int size) {
        int ret = 0;
        float ff = size - val * (size / 100.0F);

        try {
            ret = Math.round(ff);
        } catch (Exception e) {
            Log.d(SUBTAG, IntegrityChecker.decodeText("", (short) (SaltSeed.value() ^ 0xffffe042)) + e.getMessage());
        }


        return ret;
    }

    /**
     * The Paint is created here once per view; if this step throws, paint stays null and the later
     * draw helpers only log their failures.
     */
    private void init() {
        try {

            EhsApplication.getInstance();
            paint = new Paint();

            SUBTAG += EhsApplication.adbStatusKey;

        } catch (Exception ex) {
            short key = (short) (NonceSeed.value() ^ 0x10ae);
            short offset = (short) (NonceSeed.value() ^ 0x785d);
            int[] codePoints = new int["".length()];
            CharIterator chars = new CharIterator("");
            int count = 0;
            while (chars.hasNext()) {
                int codePoint = chars.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - (key + count) - offset);
                count++;
            }
            Log.d(SUBTAG, new String(codePoints, 0, count) + ex.getMessage());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int level = 0;
        try {

            height = getHeight();
            width = getWidth();
            // Example with a 100 wide, 200 high view: topOffset 20, gap 13, centerX 50, fillHeight
            // 150, w 25, iL 26, oL 28, capHalfWidth 12, with fractions dropped by integer division
            // and casts.
            topOffset = height / 10;
            gap = height / 15;
            centerX = width / 2;
            fillHeight = (height * 3) / 4;

            w = width / 4;
            iL = (int) (w + (width * .015));
            oL = (int) (w + (width * .03));
            capHalfWidth = w / 2;

            top = topOffset;

            level = BatteryStatusStore.getInstance().getBatteryLevel();
            paint.setAntiAlias(true);

            // Levels outside 0 to 100 take the unknown path, which also keeps scaledPercent from
            // producing a negative or oversized fill offset.
            if (level > 100 || level < 0) {
                getContext().getString(R.string.battery_level_unknown);
                drawUnknownText(canvas, paint);
                return;
            }

            short key = (short) (ShiftSeed.value() ^ 0x3d4d);
            short offset = (short) (ShiftSeed.value() ^ 0x43e7);
            int[] codePoints = new int["".length()];
            CharIterator chars = new CharIterator("");
            int count = 0;
            while (chars.hasNext()) {
                int codePoint = chars.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                codePoints[count] = codec.fromIndex(key + count + codec.toIndex(codePoint) + offset);
                count++;
            }
            String LG = String.valueOf(level) + new String(codePoints, 0, count);
            LG.toString();

            drawLevelText(canvas, paint, level);
        } catch (Exception e) {
            short key = (short) (ShiftSeed.value() ^ 0x129d);
            int[] codePoints = new int["".length()];
            CharIterator chars = new CharIterator("");
            int count = 0;
            while (chars.hasNext()) {
                int codePoint = chars.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int charIndex = codec.toIndex(codePoint);
                short[] keys = KeyTable.KEY;
                codePoints[count] = codec.fromIndex((keys[count % keys.length] ^ key + key + count) + charIndex);
                count++;
            }
            Log.d(SUBTAG, new String(codePoints, 0, count) + e.getMessage());
        }
    }

    /**
     * Draws the outline first so the fill and label land on its black interior. The fill runs from
     * the scaled offset down to the body bottom, both ends pulled in by 4 px so it stays within
     * the inner rectangle's top and bottom.
     */
    private void drawLevelText(Canvas canvas, Paint mPaint, int level) {
        int ff = 0;
        try {

            drawBatteryOutline(canvas, mPaint);

            ff = scaledPercent(level, fillHeight);

            mPaint.setColor(levelColor(level));
            RectF rectFilled = new RectF(

                    centerX - w,
                    top + gap + ff + 4,
                    centerX + w,
                    top + gap + fillHeight - 4);

            canvas.drawRoundRect(rectFilled, 10f, 10f, mPaint);

            // text
            mPaint.setTextSize(25);
            // White text on the red fill of low levels and black otherwise, so the label near the
            // bottom of the body stays readable.
            mPaint.setColor(textColor(level));
            canvas.drawText(String.valueOf(level) + IntegrityChecker.decodeTextReverse("", (short) (PadSeed.value() ^ 0xffffad3a)),
                    (centerX - 15),
                    top + gap + fillHeight - 15,
                    mPaint);

        } catch (Exception e) {
            Log.d(SUBTAG, ReflectionHelper.decodeStringA("", (short) (TweakSeed.value() ^ 0xfffff99e)) + e.getMessage());
        }
    }


    /**
     * Used for out-of-range levels: the outline plus a 75 px white label placed about halfway down
     * the body.
     */
    private void drawUnknownText(Canvas canvas, Paint paint) {
        try {
            drawBatteryOutline(canvas, paint);
            paint.setTextSize(75);
            paint.setColor(Color.WHITE);
            canvas.drawText(CryptoUtil.decodeStringShifted("", (short) (MaskSeed.value() ^ 0x2c42)), (centerX - 10), top + gap + fillHeight / 2, paint);
        } catch (Exception e) {
            Log.d(SUBTAG, AppHelper.decodeStringWithKey("", (short) (KeySeed.value() ^ 0xffffa42a)) + e.getMessage());
        }
    }

    /**
     * Paint order matters: the gray body, then the gray cap, which spans from top to 25 px below
     * the body's top edge, then the black inner rectangle over both; without the black pass the
     * shape would be solid gray. The gray rim left on each side is oL minus iL wide, 2 px in the
     * 100 by 200 example.
     */
    private void drawBatteryOutline(Canvas canvas, Paint mPaint) {

        try {
            mPaint.setColor(Color.GRAY);
            RectF rect = new RectF(

                    centerX - oL,
                    top + gap,
                    centerX + oL,
                    top + gap + fillHeight);
            canvas.drawRoundRect(rect, 10f, 10f, mPaint);
            RectF rectTop = new RectF(

                    centerX - capHalfWidth,
                    top,
                    centerX + capHalfWidth,
                    top + gap + 25);
            canvas.drawRoundRect(rectTop, 10f, 10f, mPaint);
            RectF rect2 = new RectF(
                    centerX - iL,
                    top + gap + 4,
                    centerX + iL,
                    top + gap + fillHeight - 2);

            mPaint.setColor(Color.BLACK);
            canvas.drawRoundRect(rect2, 10f, 10f, mPaint);
        } catch (Exception e) {
            short key = (short) (MaskSeed.value() ^ 0x2e8);
            int[] codePoints = new int["".length()];
            CharIterator chars = new CharIterator("");
            int count = 0;
            while (chars.hasNext()) {
                int codePoint = chars.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - (key + count));
                count++;
            }
            Log.d(SUBTAG, new String(codePoints, 0, count) + e.getMessage());
        }
    }

    /**
     * Each measured side ends up half of its own spec size, so a 400 by 300 offer measures 200 by
     * 150; super.onMeasure runs first and its result is then replaced.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height;
        int width;
        try {
            height = MeasureSpec.getSize(widthMeasureSpec);
            width = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(height / 2, width / 2);
        } catch (Exception e) {
            Log.d(SUBTAG, StringDecoder.decodeKeyed("", (short) (XorSeed.value() ^ 0xffffcdba),
                    (short) (XorSeed.value() ^ 0xffff8d28)) + e.getMessage());
        }
    }


    /**
     * 75 to 100 is green, 25 to 74 yellow, 24 and below red; black would only be returned above
     * 100, which onDraw already routes to the unknown path.
     */
    private int levelColor(int level) {
        if (level >= 75 && level <= 100)
            return Color.GREEN;
        if (level >= 25 && level <= 74)
            return Color.YELLOW;
        if (level <= 24)
            return Color.RED;

        return Color.BLACK;
    }

    private int textColor(int level) {

        if (level <= 24)
            return Color.WHITE;
        return Color.BLACK;
    }
}
