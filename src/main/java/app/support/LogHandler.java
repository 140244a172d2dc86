/*
 * A log event bound to a LoggerFactory. The factory is stored as owner and returned as the logger,
 * and the message writer is whatever SpecParser.getInstance returns. The four-argument constructor
 * ignores its EmptyHolder3 argument and delegates to the three-argument constructor.
 */
package app.support;

import java.util.logging.Level;

public final class LogHandler extends AbstractLogEvent<LoggerFactory, SelfBound> implements SelfBound {

    @Override
    public LoggerFactory getLogger() {
        return owner;
    }

    @Override
    public ValueWriter getLogMessage() {
        return SpecParser.getInstance();
    }

    public final LoggerFactory owner;

    public LogHandler(LoggerFactory logger, Level level, boolean m, EmptyHolder3 x3) {
        this(logger, level, m);
    }

    public LogHandler(final LoggerFactory logger, Level level, boolean m) {
        super(level, m);
        this.owner = logger;
    }
}
