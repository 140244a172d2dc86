/*
 * Single-method contract that reports whether some work has finished.
 */
package app.support;

public interface Completable {
    boolean isComplete();
}
