/*
 * Declares no fields or methods and serves only as an empty class.
 */
package app.support;

public class EmptyMarker2 {
}
