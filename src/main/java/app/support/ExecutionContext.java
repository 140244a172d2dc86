/*
 * Abstract indexed store of typed handles and their values with key lookup; getInstance returns
 * EmptyNodeList.INSTANCE.
 */
package app.support;

public abstract class ExecutionContext {
    public static ExecutionContext getInstance() {
        return EmptyNodeList.INSTANCE;
    }

    public abstract TypedKey<?> getHandleAt(int i);

    public abstract Object getValueAt(int i);

    public abstract int countHandles();

    public abstract <T> T resolveHandle(TypedKey<T> key);
}
