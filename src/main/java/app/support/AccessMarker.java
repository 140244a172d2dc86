package app.support;

/**
 * Marker type of the extra constructor parameter some classes take; callers pass null.
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
