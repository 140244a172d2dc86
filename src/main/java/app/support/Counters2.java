/*
 * Holds two mutable static values shared process-wide, both starting at zero.
 */
package app.support;

public class Counters2 {
    public static int count = 0;
    public static double ratio = 0.0d;
}
