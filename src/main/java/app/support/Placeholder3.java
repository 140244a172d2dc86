package app.support;

/**
 * Empty class with no fields or methods.
 */
public class Placeholder3 {
}
