/*
 * Exception type with three constructors, each passing its arguments straight to the wrapped base
 * exception.
 */
package app.support;

public final class AppException extends WrappedException {
	
	public AppException(String message, Throwable cause) {
		super(message, cause);
	}

	public AppException(String message) {
		super(message);
	}

	public AppException(Throwable cause) {
		super(cause);
	}
}
