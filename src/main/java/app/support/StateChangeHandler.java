/*
 * Abstract receiver for integer state changes, which subclasses handle in onStateChanged.
 */
package app.support;

import java.util.WeakHashMap;

public abstract class StateChangeHandler {
    static {
        new WeakHashMap<>();
    }

    public abstract void onStateChanged(int i);
}
