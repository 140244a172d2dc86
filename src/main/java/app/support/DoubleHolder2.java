/*
 * Holds a single static double, initially 0.0, that any caller can read and write directly.
 */
package app.support;

public class DoubleHolder2 {
    public static double sharedValue = 0.0;
}
