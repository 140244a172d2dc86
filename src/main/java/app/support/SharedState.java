/*
 * Holds a number and a text value in static fields, shared process-wide.
 */
package app.support;

public class SharedState {
    public static double number = 0.0;
    public static String text = "";
}
