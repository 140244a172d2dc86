/*
 * Abstract parser with one method that turns a string into a LogBackend.
 */
package app.support;

public abstract class TypeParser {
    public abstract LogBackend parse(String str);
}
