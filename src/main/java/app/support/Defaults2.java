/*
 * Holds one mutable static double, which stays zero until some code assigns it.
 */
package app.support;

public class Defaults2
{
  public static double defaultValue = 0.0D;
}
