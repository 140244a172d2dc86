/*
 * Two mutable static fields shared by the program: a label that starts empty and a scale factor
 * that starts at 0.0.
 */
package app.support;

/* sdilene hodnoty */

public class SharedValues {
    public static String label = "";
    public static double scaleFactor = 0.0;
}
