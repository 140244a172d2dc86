package app.support;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * One-shot pre-draw listener that removes itself on its first call and updates the owner's view
 * only if the owner's position still equals the one it was made for.
 */
public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final Completable callback;
    public final int position;
    public final ViewHost owner;
    public final View view;

    public PreDrawListener (ViewHost viewHost, View child, int position, Completable callback) {
        owner = viewHost;
        view = child;
        this.position=position;
        this.callback=callback;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // A position change since registration means the row now shows something else, so the
        // update is skipped.
        if (ViewHost.getPosition(owner) == position) {
            // The callback is cast to View, so it must be a View as well as a Completable.
            owner.updateView((View) callback, view, callback.isComplete(), false);
        }
        // Returning false cancels the current draw pass, after the update above has been made.
        return false;
    }
}
