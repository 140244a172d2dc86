/*
 * Forwards accessibility touch-exploration state changes to the owning AccessibleFrameLayout by
 * passing the new on or off state to its static updateTouchExploration.
 */
package app.support;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

public class TouchExplorationListener implements AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    public final AccessibleFrameLayout owner;

    public TouchExplorationListener(final AccessibleFrameLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean e) {
        AccessibleFrameLayout.updateTouchExploration(owner, e);
    }
}
