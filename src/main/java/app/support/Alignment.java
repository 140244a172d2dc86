package app.support;

/**
 * Horizontal alignment of an item's text (ItemStyleConfig).
 */
public enum Alignment
{
    CENTER
}
