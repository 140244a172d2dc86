package app.support;

import java.lang.ref.WeakReference;

/**
 * A shown bar as {@link SnackbarManager} tracks it: a weak reference to its listener, its timeout
 * and whether the timeout is paused.
 */
public class WeakTargetHolder {

    public final WeakReference<DismissListener> listener;
    /** timeout in ms, or -1 / 0 for the short / long delay, -2 for none */
    public int generation;
    /** true while the timeout is paused */
    public boolean attached;

    public WeakTargetHolder(int generation, DismissListener listener) {
        this.listener = new WeakReference<>(listener);
        this.generation = generation;
    }

    public boolean isTarget(DismissListener dismissListener) {
        return dismissListener != null && this.listener.get() == dismissListener;
    }
}
