/*
 * Defines a log output that can say whether a level is enabled, receives records and failures, and
 * reports its name.
 */
package app.support;

import java.util.logging.Level;

public abstract class LogBackend {

   public abstract boolean isEnabled(Level level);

   public abstract void logEvent(LogRecordSource record);

   public abstract void logFailure(RuntimeException error, LogRecordSource record);

   public abstract String backendName();
}
