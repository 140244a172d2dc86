/*
 * Callback interface with one no-argument completion method.
 */
package app.support;

public interface CompletionListener2 {
    void onComplete();
}
