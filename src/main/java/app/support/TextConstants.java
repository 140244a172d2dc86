package app.support;

/**
 * Holds a shared text value.
 */
public class TextConstants {

  public static String value = "";
}
