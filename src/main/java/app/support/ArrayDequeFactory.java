/*
 * Supplies a new, empty ArrayDeque on every call, and ignores the registry argument.
 */
package app.support;

import java.util.ArrayDeque;

public class ArrayDequeFactory implements ValueSupplier {
    public ArrayDequeFactory(ObjectConstructorRegistry registry) {
    }

    @Override
    public Object getValue() {
        return new ArrayDeque<>();
    }
}
