package app.support;

import androidx.core.view.WindowInsetsCompat;

/**
 * A container of the home screen's toolbar that can collapse it.
 */
public interface Item {
    void setExpandedState(boolean expanded, boolean animate);

    void applyInsets(WindowInsetsCompat insets);
}
