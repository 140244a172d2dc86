/*
 * Interface that is a Chainable of itself and adds no members.
 */
package app.support;

public interface SelfBound extends Chainable<SelfBound> {}
