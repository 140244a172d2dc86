/*
 * Abstract hooks: a loggability test taking a tag, a java.util.logging level and a boolean, and a
 * SortedMultiValueMap sink accessor.
 */
package app.support;

import java.util.logging.Level;

public abstract class LogHandler2 {
    public abstract boolean isLoggable(String tag, Level level, boolean fallback);

    public abstract SortedMultiValueMap getSink();
}
