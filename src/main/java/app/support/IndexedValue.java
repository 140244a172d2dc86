/*
 * Immutable pair of an OperationStatus and an int index. The value is passed to
 * Checks.checkNotNull before it is stored, and both public final fields also have getters.
 */
package app.support;

public final class IndexedValue {
    public final OperationStatus value;
    public final int index;

    public IndexedValue(OperationStatus value, int index) {
        Checks.checkNotNull(value);
        this.value = value;
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }

    public final OperationStatus getValue() {
        return this.value;
    }
}
