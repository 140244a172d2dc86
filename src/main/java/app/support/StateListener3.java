/*
 * Listener that receives typed events of type L and is told when the source closes.
 */
package app.support;

public interface StateListener3<L> {

    public abstract void onEvent(L l);

    public abstract void onClosed();
}
