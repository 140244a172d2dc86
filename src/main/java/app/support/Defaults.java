/*
 * Holds two mutable static defaults: an empty text and a zero scale.
 */
package app.support;

public class Defaults {
    public static String DEFAULT_TEXT = "";
    public static double DEFAULT_SCALE = 0.0;

}
