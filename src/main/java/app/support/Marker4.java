/*
 * An empty public class with no members; only its type is usable.
 */
package app.support;

public class Marker4 {
}
