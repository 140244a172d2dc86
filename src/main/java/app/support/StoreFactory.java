/*
 * Returns a new, empty RedBlackTreeMap on every getValue call; the constructor's registry argument
 * is ignored.
 */
package app.support;

public class StoreFactory implements ValueSupplier {
    public StoreFactory(ObjectConstructorRegistry objectConstructor) {
    }

    @Override
    public Object getValue() {
        return new RedBlackTreeMap<>();
    }
}
