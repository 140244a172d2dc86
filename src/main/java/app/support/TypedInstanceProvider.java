/*
 * Supplies values on demand: each getValue call asks the stored factory to create an instance of
 * the stored Type.
 */
package app.support;

import java.lang.reflect.Type;

public class TypedInstanceProvider implements ValueSupplier {
    public final TypeInstanceFactory container;
    public final Type type;

    public TypedInstanceProvider(ObjectConstructorRegistry objectConstructorRegistry, TypeInstanceFactory container, Type type) {
        this.container = container;
        this.type = type;
    }

    @Override
    public Object getValue() {
        return this.container.createInstance(this.type);
    }
}
