/*
 * Implements Chainable with a setAttribute that discards every key and value.
 */
package app.support;

public class GenericLogger<API extends Chainable<API>> implements Chainable<API> {

    @Override
    public final void setAttribute(String key, Object value) {}
}
