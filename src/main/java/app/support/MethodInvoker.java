/*
 * Creates instances by calling a static factory Method with the requested class and Object.class
 * as its two arguments, after checkInstantiable has checked the class.
 */
package app.support;

import java.lang.reflect.Method;

public class MethodInvoker extends InstanceCreatorFactory {
    public final Method constructor;

    public MethodInvoker(Method method) {
        this.constructor = method;
    }

    @Override
    public <T> T createInstance(Class<T> type) throws Exception {
        InstanceCreatorFactory.checkInstantiable(type);
        // The null receiver requires a static method, and the unchecked cast to T means a wrong
        // return type shows up only at the caller.
        return (T) this.constructor.invoke(null, new Object[]{type, Object.class});
    }
}
