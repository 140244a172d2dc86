/*
 * Declares an empty public class with no members or behavior.
 */
package app.support;

public class Marker2 {
}
