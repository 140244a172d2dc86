package app.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CheckerDrawable extends Drawable {

    public Bitmap bitmap;
    public Paint bitmapPaint;
    public Paint lightPaint;
    public Paint darkPaint;
    public int columns;
    public int rows;
    public int squareSize = 10;

    public CheckerDrawable(int size) {
        super();
        bitmapPaint = new Paint();
        lightPaint = new Paint();
        darkPaint = new Paint();
        squareSize = size;
        lightPaint.setColor(0xffffffff);
        darkPaint.setColor(0xffcbcbcb);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, getBounds(), bitmapPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException(ReflectionHelper.decodeStringA("", (short) (18306 ^ RandomSource.nextSeed())));
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // decode the exception message
        short seed = (short) (59245 ^ RandomSource2.nextInt());
        int[] message = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.forChar(c);
            message[n] = codec.fromValue(codec.toValue(c) - (seed + n));
            n++;
        }
        throw new UnsupportedOperationException(new String(message, 0, n));
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int width = bounds.width();
        int height = bounds.height();
        columns = (int) Math.ceil(width / squareSize);
        rows = (int) Math.ceil(height / squareSize);
        drawChecker();
    }

    private void drawChecker() {
        if(getBounds().width() <= 0 || getBounds().height() <= 0) return;
        bitmap = Bitmap.createBitmap(getBounds().width(), getBounds().height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect r = new Rect();
        boolean shouldFillLight = true;
        for(int currentRow = 0; currentRow <= rows; currentRow++) {
            boolean shouldFill = shouldFillLight;
            for(int currentColumn = 0; currentColumn <= columns; currentColumn++) {
                r.top = currentRow * squareSize;
                r.left = currentColumn * squareSize;
                r.bottom = r.top + squareSize;
                r.right = r.left + squareSize;
                canvas.drawRect(r, shouldFill ? lightPaint : darkPaint);
                shouldFill = !shouldFill;
            }
            shouldFillLight = !shouldFillLight;
        }

    }

}
