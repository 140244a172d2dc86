/*
 * Accessibility delegate that reports a CheckableImageButton as checkable and copies the button's
 * current checked flag into each event and node it fills in, so the checked state reaches
 * accessibility services.
 */
package app.support;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class CheckableAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final CheckableImageButton view;

    public CheckableAccessibilityDelegate(CheckableImageButton view) {
        super();
        this.view = view;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        // The superclass fills in the default event fields first, so only the checked flag is
        // added here.
        super.onInitializeAccessibilityEvent(host, event);
        event.setChecked(view.isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The node is always marked checkable, whether or not the button is checked right now.
        info.setCheckable(true);
        info.setChecked(view.isChecked());
    }

}
