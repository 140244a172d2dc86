package app.support;

/**
 * Position and radius of a circular reveal, as animated on a {@link DrawableHost}.
 */
public class ShadowProperties {

    public float dx;
    public float dy;
    public float radius;
    /** largest radius to draw; Float.MAX_VALUE for no limit */
    public float limit;

    public ShadowProperties(float dx, float dy, float radius) {
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
    }

    /**
     * @param other values to copy, or null for an empty one
     */
    public ShadowProperties(ShadowProperties other) {
        if (other != null) {
            set(other.radius, other.dx, other.dy);
            this.limit = other.limit;
        }
    }

    public void set(float radius, float dx, float dy) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
    }
}
