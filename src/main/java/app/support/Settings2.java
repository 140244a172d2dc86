package app.support;

/**
 * Holds one mutable static scale value shared by all callers, starting at 0.0.
 */
public class Settings2 {
    public static double scale = 0.0;
}
