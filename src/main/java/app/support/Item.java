package app.support;

/**
 * A container of the home screen's toolbar that can collapse it.
 */
public interface Item {
    void setExpandedState(boolean expanded, boolean animate);
}
