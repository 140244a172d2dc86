/*
 * Callback pair notified once on start and once on stop.
 */
package app.support;

public interface StateListener {
    void onStarted();
    void onStopped();
}
