/*
 * Creates objects by calling a stored no-argument constructor through reflection and turns
 * reflection failures into unchecked errors whose message includes the constructor.
 */
package app.support;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ConstructorFactory implements ValueSupplier {
    public final Constructor constructor;

    /**
     * The registry argument is not kept; only the constructor is stored.
     */
    public ConstructorFactory(ObjectConstructorRegistry objectConstructorRegistry, Constructor constructor) {
        this.constructor = constructor;
    }

    @Override // app.support.ValueSupplier
    public Object getValue() {
        String str = ZipCrcChecker.decodeXorMix("", (short) (ConstKeyV.value() ^ -24697), (short) (ConstKeyV.value() ^ -24189));
        String str2 = CryptoUtil.decodeText("", (short) (RandomSource2.nextInt() ^ -4140));
        try {
            // Passing null as the varargs array is treated by reflection as passing no arguments.
            return this.constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException(str2 + this.constructor + str, e);
        } catch (InvocationTargetException e2) {
            // Uses the constructor's own thrown exception as the cause instead of the reflective
            // wrapper.
            throw new RuntimeException(str2 + this.constructor + str, e2.getTargetException());
        } catch (IllegalAccessException e3) {
            // Access failure is raised as an AssertionError, not a RuntimeException.
            throw new AssertionError(e3);
        }
    }
}
