/*
 * Forwards each pre-draw notification to a PreDrawHandler.
 */
package app.support;

import android.view.ViewTreeObserver;

public class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
    public final PreDrawHandler target;

    public PreDrawCallback(PreDrawHandler target) {
        this.target = target;
    }

    @Override
    public boolean onPreDraw() {
        target.onPreDraw();
        // Returning true lets the pending draw go ahead; false would cancel that frame.
        return true;
    }
}
