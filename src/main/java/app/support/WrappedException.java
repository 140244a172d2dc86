package app.support;

/**
 * Runtime exception class for wrapping.
 */
public class WrappedException extends RuntimeException {

    /**
     * Creates a new RuntimeException with the specified detail message.
     */
    public WrappedException(String message) {
        super(message);
    }

    /**
     * Creates a new RuntimeException with the specified detail message and
     * cause.
     */
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates a new RuntimeException with the specified cause.
     */
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
