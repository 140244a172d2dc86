/*
 * Logging contract that takes a level, a message and a throwable.
 */
package app.support;

import java.util.logging.Level;

public interface Logger2 {
    void log(Level level, String message, Throwable throwable);
}
