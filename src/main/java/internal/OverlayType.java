package internal;

/**
 * Kind of overlay the screen blanking service lays over the screen.
 */
public enum OverlayType {
    // blocks the display and touch
    BLOCK_ALL,
    // blocks touch only
    BLOCK_TOUCH
}
