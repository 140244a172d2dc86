/*
 * Mutable static fields holding a default string and a zero double.
 */
package app.support;

public class DefaultValues {
	public static String defaultString = "";
	public static double defaultValue = 0.0;
}
