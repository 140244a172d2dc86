/*
 * Builds instances by calling a stored static method with the requested type and stored modifier,
 * after checkInstantiable has checked the type.
 */
package app.support;

import java.lang.reflect.Method;

public class ReflectiveFactory extends InstanceCreatorFactory {
    public final Method method;
    public final int modifier;

    public ReflectiveFactory(Method create, int modifier) {
        super();
        this.method = create;
        this.modifier = modifier;
    }

    @Override
    public <T> T createInstance(Class<T> rawType) throws Exception {
        InstanceCreatorFactory.checkInstantiable(rawType);

        // A null receiver means the method must be static; an exception it throws arrives wrapped
        // in InvocationTargetException.
        return (T) method.invoke(null, rawType, modifier);
    }
}
