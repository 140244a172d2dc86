/*
 * Declares read-only accessors for a log-style record: level, name, arguments, payload, timestamp,
 * an enabled flag and three helper objects.
 */
package app.support;

import java.util.logging.Level;

public interface LogRecordSource {
    ResultBase getChannel();
    Object[] getArguments();
    Level getLevel();
    String getName();
    Object getPayload();
    ParseFailure getFilter();
    ExecutionContext getFormatter();
    long getTimestamp();
    boolean isEnabled();
}
