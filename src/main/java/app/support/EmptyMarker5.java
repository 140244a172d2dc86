/*
 * An empty class with no members or behaviour of its own.
 */
package app.support;

public class EmptyMarker5 {
}
