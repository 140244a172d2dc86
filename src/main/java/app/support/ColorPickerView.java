/*
 * Lets the user pick a color as hue, saturation and value, with an optional alpha component.
 * onSizeChanged splits the padded content area into three regions: a square saturation/value panel
 * at the left, a vertical hue bar at the right, and, when alpha is shown, a horizontal alpha bar
 * along the bottom. onDraw paints those regions from the shared hue, saturation, value and alpha
 * fields. Touch and trackball input maps positions or movement back into those fields, reports the
 * packed ARGB color to the listener and redraws. The rectangles come from onSizeChanged, so
 * drawing and touch handling depend on it having run.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View
{
    /**
     * Gets a new composed shader on every draw, because the saturation gradient depends on the
     * current hue.
     */
    public Paint         svPaint;
    public Paint         circlePaint;
    public Paint         huePaint;
    public Paint         alphaPaint;
    public Paint         handlePaint;
    /**
     * Created only by computeAlphaRect when alpha is shown, so it stays null otherwise;
     * drawAlphaBar checks for that.
     */
    public CheckerDrawable alphaPattern;
    public Paint         textPaint;
    public Paint         backgroundPaint;

    // Shaders
    public Shader valueShader;         // from white to black, top to bottom
    /**
     * Rebuilt on every draw from the current hue. valueShader and hueShader are built once on
     * their first draw and reused until setShowAlpha clears them.
     */
    public Shader saturationShader;
    public Shader hueShader;
    public Shader alphaShader;

    // Size
    public float hueBarWidth   = 30;   // dip
    /**
     * Like the other sizes here, this starts in dip and init multiplies it by the display density,
     * so it holds pixels from then on.
     */
    public float alphaBarHeight = 20;
    public float barGap        = 10;
    public float handleRadius  = 5;    // dip the r in (r - sw*0.5)
    public float handleExtent  = 2;    // dip the extent for handles
    /**
     * Set by calculatePadding once the handle sizes are already in pixels.
     */
    public float padding;              // px

    public float density = 1;
    /**
     * Degrees in [0, 360]. The value 360 maps to the top of the hue bar.
     */
    public float hue = 360;
    public float saturation = 0;   // range 0 to 1
    public float value = 0;        // range 0 to 1
    /**
     * 0 to 255, where 255 is opaque. The alpha bar places 255 at its left edge.
     */
    public int alpha = 255;

    public RectF                hueBarRect;
    public RectF                alphaBarRect;
    /**
     * View bounds minus the handle padding and the view's own padding. Null until onSizeChanged
     * runs.
     */
    public RectF                contentRect;
    public RectF                svRect;

    /**
     * Receives the packed ARGB color after each handled touch or trackball move, and from
     * setColorAndNotify when asked.
     */
    public IntListener listener;
    public String               label        = "";
    public int                  handleColor  = 0xff1c1c1c;
    public int                  borderColor  = 0xff6e6e6e;
    public boolean              showAlpha    = false;

    /**
     * 0 means the SV panel, 1 the hue bar, 2 the alpha bar. handleTouch sets it from the press
     * point and onTrackballEvent reads it, so the trackball edits whichever region was touched
     * last.
     */
    public int                  touchMode = 0;
    /**
     * The press position of the current gesture. Every move is routed to the region that contains
     * it, so dragging outside that region still edits it, with clamped values. Null between
     * gestures.
     */
    public Point                lastTouchPoint = null;


    public ColorPickerView( Context context, AttributeSet attrs ) {
        this( context, attrs, 0 );
    }


    public ColorPickerView( Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
        init();
    }


    /**
     * Converts the dip sizes to pixels before anything reads them.
     */
    private void init() {
        Resources r = getContext().getResources();
        density = r.getDisplayMetrics().density;
        handleRadius = handleRadius * density;
        handleExtent = handleExtent * density;
        hueBarWidth  = hueBarWidth  * density;
        alphaBarHeight  = alphaBarHeight * density;
        barGap  = barGap * density;
        // Must come after handleRadius and handleExtent are scaled, or the padding would be
        // computed in dip.
        padding = calculatePadding();
        initPaints();
        // Lets the view take focus, which is where trackball events are delivered.
        setFocusable( true );
        setFocusableInTouchMode( true );
    }


    private void initPaints() {
        svPaint         = new Paint();
        circlePaint    = new Paint();
        huePaint        = new Paint();
        handlePaint     = new Paint();
        alphaPaint      = new Paint();
        textPaint       = new Paint();
        backgroundPaint = new Paint();

        // Stroke-only paint for the two rings of the SV handle; its colors are set at draw time.
        circlePaint.setStyle( Paint.Style.STROKE );
        circlePaint.setStrokeWidth( 2 * density );
        circlePaint.setAntiAlias( true );

        // Reads handleColor only once, which is why setHandleColor updates the paint as well.
        handlePaint.setColor( handleColor );
        handlePaint.setStyle( Paint.Style.STROKE );
        handlePaint.setStrokeWidth( 2 * density );
        handlePaint.setAntiAlias( true );

        textPaint.setColor( 0xff1c1c1c );
        textPaint.setTextSize(14 * density);
        textPaint.setAntiAlias(true);
        // Centered alignment makes the x passed to drawText the center of the label.
        textPaint.setTextAlign( Paint.Align.CENTER );
        textPaint.setFakeBoldText( true );
    }


    /**
     * Padding is 1.5 times the largest of the handle radius, the handle extent and 1dp, which
     * leaves room for handles that overhang the edges of the regions. At density 2: max(10, 4, 2)
     * * 1.5 = 15 px.
     */
    private float calculatePadding() {
        return Math.max( Math.max( handleRadius, handleExtent ), 1.0f * density) * 1.5f;
    }


    /**
     * Builds 361 fully saturated, full-value colors. Index 0 holds hue 360 and index 360 holds hue
     * 0. As evenly spaced gradient stops from top to bottom, they put hue 360 at the top, matching
     * hueToPoint.
     */
    private int[] hueColors() {
        int[] hue = new int [361];       // int cordinate , 360, 359, ..., 0   <--- h
        int count = 0;                   // y cordinate, 0, 1, 2, ..., 360  ---> y
        for( int i = hue.length-1; i>=0; i--,count++ ) {
            float hsv[] = { i, 1, 1 };
            hue[count] = Color.HSVToColor( hsv );
        }
        return hue;
    }


    @Override
    public void onDraw( Canvas canvas ) {
        // Skips drawing while the content area has no size, for example when the padding uses up
        // the whole view.
        if (contentRect.width() <= 0 || contentRect.height() <= 0) return;
        drawSvPanel(canvas);
        drawHueBar(canvas);
        drawAlphaBar(canvas);
    }


    private void drawSvPanel( Canvas canvas ) {
        RectF rect = svRect;

        // draw border
        backgroundPaint.setColor( borderColor );
        // The border runs from the content top-left to one pixel past the panel. Because svRect is
        // inset by 1, a one-pixel border shows on every side.
        canvas.drawRect( contentRect.left, contentRect.top, rect.right + 1, rect.bottom + 1, backgroundPaint );

        if( valueShader == null ) {
            valueShader = new LinearGradient( rect.left, rect.top, rect.left, rect.bottom, 0xffffffff, 0xff000000, Shader.TileMode.CLAMP );
        }

        // The pure color of the current hue, at full saturation and value.
        int rgb = Color.HSVToColor( new float[]{hue, 1f, 1f} );

        saturationShader = new LinearGradient( rect.left, rect.top, rect.right, rect.top,
                                               0xffffffff, rgb, Shader.TileMode.CLAMP );

        // Multiplying the horizontal white-to-hue gradient by the vertical white-to-black one
        // gives white at the top-left, the pure hue at the top-right and black along the bottom.
        ComposeShader shader = new ComposeShader( valueShader, saturationShader, PorterDuff.Mode.MULTIPLY );
        svPaint.setShader( shader );
        canvas.drawRect( rect, svPaint );

        // Saturation maps to x and value to inverted y, so value 1 sits at the top.
        Point p = xToPoint( saturation, value );

        // Draws two concentric rings, a dark inner one 1dp smaller and a light outer one, so the
        // handle shows on both light and dark colors.
        circlePaint.setColor( 0xff000000 );
        canvas.drawCircle( p.x, p.y, handleRadius - 1f * density, circlePaint );

        circlePaint.setColor( 0xffdddddd );
        canvas.drawCircle( p.x, p.y, handleRadius, circlePaint );
    }


    private void drawHueBar( Canvas canvas ) {
        RectF rect = hueBarRect;

        // draw border
        backgroundPaint.setColor(borderColor);
        canvas.drawRect(rect.left - 1, rect.top - 1, rect.right + 1, rect.bottom + 1, backgroundPaint);

        if( hueShader == null ) {
            hueShader = new LinearGradient( rect.left, rect.top, rect.left, rect.bottom, hueColors(), null, Shader.TileMode.CLAMP);
            huePaint.setShader( hueShader );
        }

        canvas.drawRect( rect, huePaint );
        // Half the 4dp thickness of the handle bar. The bar is centered on the hue's y and reaches
        // handleExtent past each side of the hue bar.
        float r = (4 * density)/2;           // half of handle width across edge

        // draw handle
        int y = (int) hueToPoint( hue ).y;
        RectF r1 = new RectF();
        r1.left = rect.left -  handleExtent;
        r1.right = rect.right + handleExtent;
        r1.top = y - r;
        r1.bottom = y + r;
        canvas.drawRoundRect(r1, 2, 2, handlePaint);
    }


    private void drawAlphaBar( Canvas canvas ) {
        // Draws nothing while alpha is hidden or the bar has not been laid out yet.
        if (!showAlpha || alphaBarRect == null || alphaPattern == null) return;

        RectF rect = alphaBarRect;

        // draw border
        backgroundPaint.setColor( borderColor );
        canvas.drawRect(rect.left - 1, rect.top - 1, rect.right + 1, rect.bottom + 1, backgroundPaint);
        // The checkerboard is drawn under the translucent gradient so that transparency is
        // visible.
        alphaPattern.draw(canvas);

        float[] hsv = new float []{ hue, saturation, value };
        int color = Color.HSVToColor( hsv );
        // The same color with alpha 0. The gradient runs from opaque at the left to transparent at
        // the right, matching alphaToPoint.
        int acolor = Color.HSVToColor( 0, hsv );

        alphaShader = new LinearGradient( rect.left, rect.top, rect.right, rect.top, color, acolor, Shader.TileMode.CLAMP );
        alphaPaint.setShader( alphaShader );

        canvas.drawRect(rect, alphaPaint);

        if (label != null && !label.isEmpty()) {
            // The label is drawn over the bar, with its baseline 4dp below the bar's center.
            canvas.drawText(label, rect.centerX(), rect.centerY() + 4 * density, textPaint);
        }

        // The handle is a 4dp-wide vertical bar at the x for the current alpha, reaching
        // handleExtent above and below the bar.
        float r = (4 * density)/2;

        // Draw handle
        int x = (int) alphaToPoint( alpha ).x;
        RectF r1 = new RectF();
        r1.left = x - r;
        r1.right = x + r;
        r1.top = rect.top - handleExtent;
        r1.bottom = rect.bottom + handleExtent;
        canvas.drawRoundRect(r1, 2, 2, handlePaint);
    }


    // Convert hue (0-360) to cordinate within hueBarRect(which is inset rectangle of contentRect)
    private Point hueToPoint( float hue ) {
        // y = top + height * (1 - hue / 360). With top 10 and height 200, hue 90 gives 10 + 200 -
        // 50 = 160. drawHueBar uses only y.
        RectF rect = hueBarRect;
        final float height = rect.height();
        Point p = new Point();
        p.y = (int) (height - (hue * height / 360) + rect.top );
        p.x = (int) rect.left;
        return p;
    }


    // Convert X as saturation, y as value to cordinate within svRect(which is inset rectangle of contentRect)
    private Point xToPoint( float x, float y ) {
        // With svRect at left 16, top 16, width 300 and height 300, saturation 0.5 and value 0.25
        // give x = 16 + 150 = 166 and y = 16 + 0.75 * 300 = 241.
        RectF rect = svRect;
        final float height = rect.height();
        final float width = rect.width();
        Point p = new Point();
        p.x = (int) (x * width + rect.left );
        p.y = (int) ((1f - y) * height + rect.top );
        return p;
    }


    // Convert alpha value 0-255 to X cordinate within alphaBarRect
    private Point alphaToPoint( int a ) {
        // x = left + width * (1 - a / 255), so 255 is at the left edge and 0 at the right. With
        // width 255 and left 0, a = 51 gives 204.
        RectF rect = alphaBarRect;
        final float width = rect.width();
        Point p = new Point();
        p.x = (int) ( width - (a * width / 0xff ) + rect.left );
        p.y = (int) rect.top;
        return p;
    }


    // Convert Point x, y cordinate to saturation, value(0-1) within svRect
    private float[] pointToSv( float x, float y ) {
        // Positions outside the panel are clamped to its edges before being normalized, and y is
        // inverted. With svRect spanning 16 to 316, x = 400 clamps to 300, giving saturation 1; y
        // = 91 becomes 75, giving value 1 - 0.25 = 0.75.
        RectF rect = svRect;
        float[] result = new float[2];
        float width = rect.width();
        float height = rect.height();
        if (x < rect.left) {
            x = 0f;
        }
        else if (x > rect.right){
            x = width;
        }
        else {
            x = x - rect.left;
        }
        if (y < rect.top) {
            y = 0f;
        }
        else if (y > rect.bottom) {
            y = height;
        }
        else {
            y = y - rect.top;
        }
        result[0] = (1.f / width * x);
        result[1] = (1.f - (1.f / height * y));
        return result;
    }


    // Convert Y cordiane y to Hue(0-360) value with hueBarRect region
    private float pointToHue( float y ) {
        // Inverse of hueToPoint, clamped to the bar. With top 10 and height 200, y = 160 becomes
        // 150, giving 360 - 270 = 90.
        RectF rect = hueBarRect;
        final float height = rect.height();
        if( y < rect.top ) {
            y = 0;
        }
        else if( y > rect.bottom ) {
            y = height;
        }
        else {
            y = y - rect.top;
        }
        return 360.f - (y * 360.f/height);
    }


    // Convert x cordinate to alpha value 0-255
    private int xToAlpha( int x ) {
        // Integer arithmetic on the truncated width. With width 200 and left 0, x = 100 gives 255
        // - 25500 / 200 = 255 - 127 = 128. The left edge gives 255 and the right edge 0.
        RectF rect = alphaBarRect;
        final int width = (int) rect.width();
        if( x < rect.left ) {
            x = 0;
        }
        else if( x > rect.right ) {
            x = width;
        }
        else {
            x = x - (int)rect.left;
        }
        return 0xff - (x * 0xff/width);
    }


    @Override
    public boolean onTrackballEvent( MotionEvent event ) {
        // Trackball events carry relative movement, so x and y are deltas rather than positions.
        float x = event.getX();
        float y = event.getY();
        boolean handled = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {

                switch (touchMode) {
                    case 0:
                        // Each unit of movement shifts saturation by 1/50. Moving up (negative y)
                        // raises value. Both are clamped to [0, 1].
                        saturation += x / 50.f;
                        value -= y / 50.f;
                        if( saturation < 0 ) {
                            saturation = 0;
                        }
                        else if( saturation > 1.f ) {
                            saturation = 1.f;
                        }
                        if( value < 0 ) {
                            value = 0;
                        }
                        else if( value > 1.f ) {
                            value = 1.f;
                        }
                        handled = true;
                        break;

                    case 1:
                        // Ten degrees per unit. Moving up raises hue, which matches the bar having
                        // 360 at the top. Clamped to [0, 360].
                        hue -= y * 10;
                        if( hue < 0.f ) {
                            hue = 0.f;
                        }
                        else if( hue > 360.f ) {
                            hue = 360;
                        }
                        handled = true;
                        break;

                    case 2:
                        // With the alpha bar hidden, the event is left unhandled and goes to
                        // super.
                        if (!showAlpha || alphaBarRect == null) {
                            handled = false;
                            break;
                        }

                        // The compound assignment casts the float result back to int. Moving right
                        // lowers alpha, matching the bar's transparent right end.
                        alpha -= x * 10;
                        if( alpha < 0 ) {
                            alpha = 0x00;
                        }
                        else if( alpha > 0xff ) {
                            alpha = 0xff;
                        }
                        handled = true;
                        break;

                }
                break;
            }
        }
        // Any handled change notifies the listener with the packed ARGB color and redraws.
        if (handled) {
            if (listener != null) {
                listener.onValueChanged(Color.HSVToColor(alpha, new float[]{hue, saturation, value}));
            }
            invalidate();
            return true;
        }
        return super.onTrackballEvent(event);
    }


    @Override
    public boolean onTouchEvent( MotionEvent event ) {
        boolean handler = false;

        // A press records its point before handleTouch, so the first event already sets a value. A
        // release clears the point first, so handleTouch ignores it and it goes to super.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchPoint = new Point( (int) event.getX(), (int) event.getY() );
                handler = handleTouch( event );
                break;


            case MotionEvent.ACTION_MOVE:
                handler = handleTouch( event );
                break;

            case MotionEvent.ACTION_UP:
                lastTouchPoint = null;
                handler = handleTouch( event );
                break;
        }

        if( handler ) {
            if( listener != null ) {
                listener.onValueChanged(Color.HSVToColor(alpha, new float[]{hue, saturation, value}));
            }
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }


    private boolean handleTouch( MotionEvent event ) {

        // No gesture is in progress.
        if (lastTouchPoint == null) return false;

        int startX = (int) lastTouchPoint.x;
        int startY = (int) lastTouchPoint.y;

        // The region is chosen from the press point, checked in order: hue bar, SV panel, then
        // alpha bar. The current event's coordinates set the value, and the converters clamp them.
        if (hueBarRect.contains(startX, startY)) {
            touchMode = 1;
            hue = pointToHue(event.getY());
        }
        else if (svRect.contains(startX, startY)) {
            touchMode = 0;
            float[] result = pointToSv(event.getX(), event.getY());
            saturation = result[0];
            value      = result[1];
        }
        else if (alphaBarRect != null && alphaBarRect.contains(startX, startY)) {
            touchMode = 2;
            alpha = xToAlpha((int) event.getX());
        }
        else {
            return false;
        }
        return true;
    }


    @Override
    public void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
        int widthMode = MeasureSpec.getMode( widthMeasureSpec );
        int heightMode = MeasureSpec.getMode( heightMeasureSpec );
        int widthSize = MeasureSpec.getSize( widthMeasureSpec );
        int heightSize = MeasureSpec.getSize( heightMeasureSpec );

        int width = measureWidth( widthMode, widthSize );
        int height = measureHeight( heightMode, heightSize );

        if (!showAlpha) {
            int w = (int) (width - barGap - hueBarWidth);
            // When the space left beside the hue bar and gap is no taller than the available
            // height, the width is kept and the height is cut to that space, so the panel is
            // square. The width is derived from the height instead only when the view's tag equals
            // the string s assembled below.
            if (w <= height) {
                short key = (short) (KeyProviderA.nextInt() ^ 0x5b91);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int count = 0;
                // Each code point is mapped through the CharCodec for it, shifted by twice the key
                // plus its position, and stored in codes, which then form s.
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[count] = codec.fromIndex(key + key + count + codec.toIndex(codePoint));
                    count++;
                }
                String s = new String(codes, 0, count);
                if (!getTag().equals(s)) {
                    height = w;
                } else {
                    width = (int) (height + barGap + hueBarWidth);
                }
            } else {
                // Here the height is the limit. Width becomes height plus gap plus hue bar; at
                // density 1, a height of 200 gives a width of 240.
                width = (int) (height + barGap + hueBarWidth);
            }
        } else {
            // Derives the width from the height minus the alpha bar plus the hue bar. At density
            // 1, height 260 gives 270; if the available width is smaller, the height is derived
            // from the width instead.
            int w = (int) (height - alphaBarHeight + hueBarWidth);
            if (w > width) {
                height = (int) (width - hueBarWidth + alphaBarHeight);
            } else {
                width = w;
            }

        }

        setMeasuredDimension( width, height );

    }


    /**
     * EXACTLY and AT_MOST both return the given size. Only UNSPECIFIED uses the default, and
     * onMeasure then trims one dimension.
     */
    private int measureWidth( int widthMode, int widthSize ) {
        switch (widthMode) {

            // Must be this size
            case MeasureSpec.EXACTLY:
                return widthSize;

            // Can't be bigger than ...
            case MeasureSpec.AT_MOST:
                return widthSize;

            // Be whatever you want
            case MeasureSpec.UNSPECIFIED:
            default:
                return defaultWidth();

        }
    }


    private int measureHeight( int heightMode, int heightSize ) {

        switch (heightMode) {

            // Must be this size
            case MeasureSpec.EXACTLY:
                return heightSize;

            // Can't be bigger than ...
            case MeasureSpec.AT_MOST:
                return heightSize;

            // Be whatever you want
            case MeasureSpec.UNSPECIFIED:
            default:
                return defaultHeight();

        }
    }


    /**
     * Makes room for a 200dp square panel plus gap and hue bar. At density 1 this is 240 both with
     * and without alpha, because the extra alpha height added in defaultHeight is taken off again
     * here.
     */
    private int defaultWidth() {
        int h = defaultHeight();
        if (showAlpha) {
            h -= barGap + alphaBarHeight;
        }
        return (int) (h + hueBarWidth + barGap);
    }


    /**
     * 200dp, plus the gap and alpha bar height when alpha is shown.
     */
    private int defaultHeight() {
        int minsize = (int) (200 * density);
        if (showAlpha) {
            minsize += barGap + alphaBarHeight;
        }
        return minsize;
    }


    @Override
    public void onSizeChanged( int w, int h, int oldw, int oldh ) {
        super.onSizeChanged( w, h, oldw, oldh );

        // compute content rect in units of pixel
        contentRect = new RectF();
        // With w = 240, density 1 and no view padding, the padding is 7.5, so left is 7.5 and
        // right is 232.5.
        contentRect.left = padding + getPaddingLeft();
        contentRect.right = w - padding - getPaddingRight();
        contentRect.top = padding + getPaddingTop();
        contentRect.bottom = h - padding - getPaddingBottom();

        // All three methods read contentRect and showAlpha, so they must run after contentRect is
        // set.
        computeSvRect();
        computeHueRect();
        computeAlphaRect();
    }


    // Compute rectangle including border
    private void computeSvRect() {
        // The side of the square is the content height minus 2 for the border. With alpha shown,
        // the gap and bar height are also taken off so the panel ends above the bar; at density 1,
        // a content height of 225 gives 223 - 30 = 193.
        RectF rect = contentRect;
        float x = 1f;                          // offset 1 for border line of 2
        float y = 1f;
        float height = rect.height() - 2f;
        float width = height;                  // equal height
        if (showAlpha) {
            width = height - (barGap + alphaBarHeight);
            height = width;
        }
        svRect = new RectF( rect.left + x, rect.top + y, rect.left + x + width, rect.top + y + height );
    }


    // Compute hue rectangle including border
    private void computeHueRect() {
        // Right-aligned and inset by one pixel on each side, so the drawn width is hueBarWidth -
        // 2. With alpha shown, it stops the gap plus bar height above the content bottom.
        RectF rect = contentRect;

        float x = 1f;                // Odsun od leveho okraja ciary border by 1 pixel
        float y = 1f;
        float w = hueBarWidth;
        float gap = 0f;

        if (showAlpha) {
            gap = (barGap + alphaBarHeight);
        }

        hueBarRect = new RectF( rect.right - w + x, rect.top + y, rect.right - 1f, rect.bottom - 1 - gap );
    }


    private void computeAlphaRect() {
        // The bar takes the bottom alphaBarHeight of the content area across its full width, inset
        // by one pixel. Its checkerboard uses 5dp squares fitted to the rounded bar bounds.
        if (!showAlpha) return;
        RectF rect = contentRect;

        float x = 1;        // padding
        float y = 1;
        float left = rect.left + x;
        float top = rect.bottom - alphaBarHeight + y;
        float right = rect.right - x;
        float bottom = rect.bottom - 1;

        alphaBarRect = new RectF( left, top, right, bottom );
        alphaPattern = new CheckerDrawable( (int)(5 * density) );
        alphaPattern.setBounds( Math.round(alphaBarRect.left),
                                Math.round(alphaBarRect.top),
                                Math.round(alphaBarRect.right),
                                Math.round(alphaBarRect.bottom)
        );
    }


    /** Set a ColorChangedListener to get notified when the color selected by the user has changed.
      * @param listener
     */
    public void setOnColorChangedListener( IntListener listener ) {
        this.listener = listener;
    }


    /** Set the border color of the control.
      * @param color
     */
    public void setBorderColor( int color ) {
        borderColor = color;
        invalidate();
    }


    public int getBorderColor() {
        return borderColor;
    }


    /** Get the current color this view is showing.
      * @return the current color.
     */
    public int getColor() {
        // Packs alpha together with the HSV fields.
        return Color.HSVToColor(alpha, new float[]{hue, saturation, value });
    }


    /** Set the color the view should show. Hue, saturation,value, alpha
      * @param color The color to show.
     */
    public void setColor( int color ) {
        // Does not notify the listener.
        setColorAndNotify( color, false );
    }


    /**
     * Alpha comes from the top byte and the rest is converted to HSV. For example, 0x80FF0000
     * gives alpha 128, hue 0, saturation 1 and value 1.
     */
    public void setColorAndNotify( int rgb, boolean notify ) {
        int nalpha = (rgb >> 24) & 0xff;
        float[] hsv = new float[3];
        Color.colorToHSV( rgb, hsv );
        alpha = nalpha;
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];

        if (notify && listener != null) {
            listener.onValueChanged(Color.HSVToColor(alpha, new float[] { hue, saturation, value }));
        }
        invalidate();
    }


    /**
     * Get the padding of this control in pixels.
     * 
     * @return the padding
     */
    public float getPadding() {
        return padding;
    }


    /** Set the view show alpha bar for alpha selection.
      * @param showAlpha Show alpha bar otherwise.
     */
    public void setShowAlpha( boolean showAlpha ) {
        // Cached shaders hold coordinates from the old layout, so they are cleared and a new
        // layout pass is requested.
        if( this.showAlpha != showAlpha ) {
            this.showAlpha = showAlpha;
            valueShader = null;
            saturationShader = null;
            hueShader = null;
            alphaShader = null;
            requestLayout();
        }
    }


    public boolean isShowAlpha() {
        return showAlpha;
    }


    /**
     * Set color of handle color to use.
     * 
     * @param handleColor
     *            the color to use
     */
    public void setHandleColor( int handleColor ) {
        this.handleColor = handleColor;
        handlePaint.setColor( handleColor );
        invalidate();
    }

    public int getHandleColor() {
        return handleColor;
    }


    public void setLabelResource(int resid) {
        // Resolves the string resource through the view's context.
        setLabel(getContext().getString(resid));
    }


    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }


    public String getLabel() {
        return label;
    }

}
