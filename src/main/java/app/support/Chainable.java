/*
 * Self-typed interface for setting a named attribute on an implementation.
 */
package app.support;

import com.google.errorprone.annotations.CheckReturnValue;

@CheckReturnValue
public interface Chainable<API extends Chainable<API>> {
    void setAttribute(String str, Object obj);
}
