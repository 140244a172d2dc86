package support;

/**
 * Screen orientation set in the config.
 */
public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
