/*
 * Two static, mutable fields, a number and a text, that any caller can read or overwrite.
 */
package app.support;

public class SharedDefaults {
    public static double sharedNumeric = 0.0;
    public static String sharedText = "";
}
