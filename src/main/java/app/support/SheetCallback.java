/*
 * Callbacks for a sheet view: an int drag-state change and a dismissal.
 */
package app.support;

import android.view.View;

public interface SheetCallback {
    void onDragStateChanged(int newState);
    void onDismiss(View sheet);
}
