/*
 * A LogHandler2 that discards everything: isLoggable is false for any channel, level and drain
 * flag, and getSink returns the shared empty map.
 */
package app.support;

import java.util.logging.Level;

/**
 * Implementation of {@link LogHandler2} that never reports anything as
 * {@link #isLoggable(String, Level, boolean) loggable}.
 */
public final class NullLogger extends LogHandler2 {

    /**
     * One shared instance is enough because it holds no state; getInstance returns it.
     */
    public static final LogHandler2 instance = new NullLogger();

    public static LogHandler2 getInstance() {
        return instance;
    }

    @Override
    public SortedMultiValueMap getSink() {
        return SortedMultiValueMap.getEmpty();
    }

    @Override
    public boolean isLoggable(String channel, Level level, boolean mustDrain) {
        return false;
    }

    @Override
    public String toString() {
            // The text is built from a literal with two key-derived shifts.
            return TextDecoder.decodeAddShift("", (short) (ConstKeyV.getKey() ^ 0xffffe063),
                    (short) (ConstKeyV.getKey() ^ 0xffff9e08));
    }
}
