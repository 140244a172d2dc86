package app.support;

/**
 * Extension of {@link ConnectionCallbacks2} with a result notification
 */
public interface ConnectionCallbackExt extends ConnectionCallbacks2 {

    /**
     * Called with the result of an operation
     * @param status    the status of the operation
     * @param operation the operation
     * @param reject    the flag passed along with the result
     */
    void notifyResult(OperationStatus status, ApiKey<?> operation, final boolean reject);
}
