/*
 * Singleton JSON value. Every SharedInstance equals every other one and all share one hash code,
 * so INSTANCE is interchangeable with any separately constructed instance.
 */
package app.support;

public final class SharedInstance extends JsonValue {
    public static final SharedInstance INSTANCE = new SharedInstance();

    @Deprecated
    public SharedInstance() {
    }

    @Override
    public int hashCode() {
        return SharedInstance.class.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        return this == object || object instanceof SharedInstance;
    }
}
