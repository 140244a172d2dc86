/*
 * Takes five ints but stores none of them, so constructing it does nothing beyond allocation.
 */
package app.support;

public final class FiveIntHolder {
    public FiveIntHolder(int first, int second, int third, int fourth, int fifth) {
    }
}
