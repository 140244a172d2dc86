/*
 * Declares a single no-argument notification that some work has finished.
 */
package app.support;

public interface Callback {
    void onFinished();
}
