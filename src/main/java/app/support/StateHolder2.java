/*
 * Holds a single static int counter that starts at 0, with no synchronization.
 */
package app.support;

public class StateHolder2 {
    public static int count = 0;
}
