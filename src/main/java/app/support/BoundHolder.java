/*
 * Empty generic class whose type parameter must extend Marker7.
 */
package app.support;

public class BoundHolder<C extends Marker7> {}
