/*
 * Per-thread flag that reads as Boolean.FALSE until a thread sets it.
 */
package app.support;

public final class BooleanThreadLocal extends ThreadLocal {
    public BooleanThreadLocal() {
    }

    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
