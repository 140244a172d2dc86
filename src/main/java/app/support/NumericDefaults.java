/*
 * A single mutable static double that starts at zero.
 */
package app.support;

public class NumericDefaults {

	public static double value = 0.0;
}
