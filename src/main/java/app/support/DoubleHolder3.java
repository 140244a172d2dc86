/*
 * Holds one mutable static double, shared process-wide, starting at zero.
 */
package app.support;

public class DoubleHolder3 {
    public static double value = 0.0;
}
