/*
 * Empty class with no fields, constructors or methods declared.
 */
package app.support;

public class Marker6 {}
