/*
 * Image button with a checked state that merges android's state_checked into its drawable state,
 * so state-list drawables can style it. It installs CheckableAccessibilityDelegate at
 * construction, and each real change of the flag refreshes the drawable and notifies
 * accessibility.
 */
package app.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.view.ViewCompat;

public class CheckableImageButton extends AppCompatImageButton implements Checkable {

    /**
     * Holds the one state attribute that is added to the drawable state while the button is
     * checked.
     */
    public static final int[] checkedStateSet = new int[]{android.R.attr.state_checked};
    public boolean checked;

    public CheckableImageButton(Context context, AttributeSet attrs) {
        // Uses the appcompat image-button style attribute as the default style.
        this(context, attrs, R.attr.imageButtonStyle);
    }

    public CheckableImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewCompat.setAccessibilityDelegate(this, new CheckableAccessibilityDelegate(this));
    }

    @Override
    public void setChecked(boolean isChecked) {
        // Only a real change goes on, so setting the current value again does not refresh the
        // drawable or send an accessibility event.
        if (checked != isChecked) {
            checked = isChecked;
            refreshDrawableState();
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;
        if (checked) {
            // Asks the superclass for room for the extra state; without it, mergeDrawableStates
            // would have no free slot for state_checked.
            drawableState = super.onCreateDrawableState(extraSpace + checkedStateSet.length);
            mergeDrawableStates(drawableState, checkedStateSet);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }

}
