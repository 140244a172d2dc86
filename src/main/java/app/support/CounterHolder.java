/*
 * Holds one static int shared across the process, starting at 0, with no synchronization around
 * it.
 */
package app.support;

public class CounterHolder {
    public static int count;
}
