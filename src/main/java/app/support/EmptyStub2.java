/*
 * Defines a public class with an empty body and no behavior.
 */
package app.support;

public class EmptyStub2 {}
