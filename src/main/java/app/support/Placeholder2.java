package app.support;

/**
 * An empty class with no fields or methods.
 */
public class Placeholder2 {}
