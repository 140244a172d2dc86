/*
 * Callback pair told when a view is attached to or detached from a window.
 */
package app.support;

import android.view.View;

public interface WindowAttachListener {
    void onViewAttachedToWindow(View view);

    void onViewDetachedFromWindow(View view);
}
