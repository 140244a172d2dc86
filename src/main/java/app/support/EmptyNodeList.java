/*
 * Shared, stateless ExecutionContext that holds no handles: the count is 0, any index lookup
 * throws IndexOutOfBoundsException, and resolving any key gives null.
 */
package app.support;

public final class EmptyNodeList extends ExecutionContext {
    public static final EmptyNodeList INSTANCE = new EmptyNodeList();

    @Override public int countHandles() {
        return 0;
    }

    @Override public TypedKey<?> getHandleAt(int n) {
        throw new IndexOutOfBoundsException(AppHelper.decodeStringAlt("", (short) (MersenneTwister.nextInt()^0x5fd2)));
    }

    @Override public Object getValueAt(int n) {
        throw new IndexOutOfBoundsException(ZipCrcChecker.decodeSubShift("", (short) (RandomSource2.nextInt()^0xffffbeed), (short) (RandomSource2.nextInt()^0xfffff7c8)));
    }

    /**
     * Returns null for every key, because nothing is stored.
     */
    @Override public <T> T resolveHandle(TypedKey<T> key) {
        return null;
    }
}
