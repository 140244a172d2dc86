/*
 * Holds one mutable static double, starting at zero.
 */
package app.support;

public class DoubleDefaults {
    public static double value = 0.0d;
}
