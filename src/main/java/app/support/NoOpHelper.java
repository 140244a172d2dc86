/*
 * Final class with no members, holding no state and offering no behavior.
 */
package app.support;

public final class NoOpHelper {
}
