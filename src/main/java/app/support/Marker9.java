/*
 * Marker interface that declares no methods.
 */
package app.support;

public interface Marker9 {
}
