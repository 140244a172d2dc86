package app.support;

import com.google.common.flogger.StackSize;

// Vyjimka s predanym stack trace, ktery se pri vytvoreni neprepisuje
public final class SyntheticStackException extends Exception {
    /**
     * Skips capturing the current stack, because the constructor sets the given trace instead.
     */
    @Override
    public Throwable fillInStackTrace() {
        return this;
    }

    public SyntheticStackException(final Throwable th, final StackSize stackSize, final StackTraceElement[] stackTrace) {
        super(stackSize.toString(), th);
        setStackTrace(stackTrace);
    }
}
