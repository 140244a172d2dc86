package app.support;

import android.view.KeyEvent;

/**
 * Handles {@link KeyEvent}s.
 */
public interface KeyEventHandler {
    /**
     * Returns {@code true} if the {@code KeyEvent} is handled, {@code false} otherwise.
     */
    boolean handleKeyEvent(KeyEvent event);

}
