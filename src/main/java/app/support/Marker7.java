package app.support;

/**
 * Marks a client of a bound api service.
 */
public interface Marker7 {
}
