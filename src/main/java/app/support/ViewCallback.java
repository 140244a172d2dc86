/*
 * Abstract listener for a view's horizontal movement and alpha changes.
 */
package app.support;

import android.view.View;

public abstract class ViewCallback {
    public abstract void onViewMoved(View view, int horizontalOffset);
    public abstract void onViewAlphaChanged(View view, float alpha);
}
