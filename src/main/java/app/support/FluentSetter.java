/*
 * Declares one chainable setter taking a string and a value, returning a FluentSetter.
 */
package app.support;

public interface FluentSetter {
    FluentSetter withValue(String str, Object obj);
}
