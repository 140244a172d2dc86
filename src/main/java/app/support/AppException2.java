/*
 * Final exception type whose three constructors pass a message, a cause, or both straight to
 * WrappedException.
 */
package app.support;

public final class AppException2 extends WrappedException {

    public AppException2(String msg) {
        super(msg);
    }

    public AppException2(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException2(Throwable cause) {
        super(cause);
    }
}
