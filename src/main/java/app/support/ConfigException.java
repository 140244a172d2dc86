/*
 * Checked exception that carries only a message string and no cause.
 */
package app.support;

public class ConfigException extends Exception {
    public ConfigException(String s) {
        super(s);
    }
}
