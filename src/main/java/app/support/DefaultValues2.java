/*
 * Holds one static double default of zero; it is not final, so any code can reassign it.
 */
package app.support;

public class DefaultValues2 {
    public static double DEFAULT_DOUBLE = 0;
}
