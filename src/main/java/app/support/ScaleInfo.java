/*
 * Immutable holder of a level with a scale and an offset; the constructor takes level first, in a
 * different order from the field declarations.
 */
package app.support;

public class ScaleInfo {
    public final float scale;
    public final int level;
    public final float offset;

    public ScaleInfo(int level, float scale, float offset) {
        this.level = level;
        this.scale = scale;
        this.offset = offset;
    }
}
