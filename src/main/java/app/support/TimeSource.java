/*
 * Supplies the current time as a long through its one method.
 */
package app.support;

public interface TimeSource {

    public long now();
}
