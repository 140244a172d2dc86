package app.support;

/**
 * A factory of values.
 */
public interface ValueSupplier<T> {
    T getValue();
}
