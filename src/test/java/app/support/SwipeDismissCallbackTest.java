package app.support;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Swipe to dismiss: where a released view is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeDismissCallbackTest
{
    /** A view dragged a little right and then flung left is sent off to the left, the way it was flung. */
    @Test
    public void flungLeftGoesOffToTheLeft()
    {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        parent.layout(0, 0, 300, 100);
        child.layout(100, 0, 200, 100);
        SwipeDismissBehavior2<View> behavior = new SwipeDismissBehavior2<>();
        behavior.dragHelper = ViewDragHelper.create(parent, behavior.callback);

        int[][] touches = {{MotionEvent.ACTION_DOWN, 0, 150}, {MotionEvent.ACTION_MOVE, 300, 180},
                {MotionEvent.ACTION_MOVE, 310, 170}, {MotionEvent.ACTION_MOVE, 320, 160}, {MotionEvent.ACTION_UP, 330, 150}};
        for (int[] touch : touches)
        {
            behavior.dragHelper.processTouchEvent(MotionEvent.obtain(0, touch[1], touch[0], touch[2], 50, 0));
        }
        SystemClock.sleep(1000);
        behavior.dragHelper.continueSettling(false);
        assertEquals(0, child.getLeft());
    }
}
