/*
 * Supplies values by asking a TypeInstanceFactory to create an instance of one fixed Type. The
 * registry argument is accepted but not stored.
 */
package app.support;

import java.lang.reflect.Type;

public class TypeInstanceCreator implements ValueSupplier {
    public final TypeInstanceFactory constructor;
    public final Type type;

    public TypeInstanceCreator(ObjectConstructorRegistry provider, TypeInstanceFactory constructor, Type type) {
        this.constructor = constructor;
        this.type = type;
    }

    @Override
    public Object getValue() {
        // The factory is called on every request, so each getValue may return a new object.
        return this.constructor.createInstance(this.type);
    }
}
