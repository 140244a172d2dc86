/*
 * A callback that receives an item together with an int offset when that offset changes.
 */
package app.support;

public interface OffsetListener<T extends Item> {
    public void onOffsetChanged(T item, int offset);
}
