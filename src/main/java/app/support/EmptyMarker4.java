/*
 * Class with no fields or methods, usable only as a type or as a default-constructed instance.
 */
package app.support;

public class EmptyMarker4 {
}
