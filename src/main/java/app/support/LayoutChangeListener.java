/*
 * Callback contract reporting a view with its left, top, width and height.
 */
package app.support;

import android.view.View;

public interface LayoutChangeListener {
    void onLayoutChange(View view, int left, int top, int width, int height);
}
