/*
 * Callback contract that receives a single int when a dismissal happens.
 */
package app.support;

public interface DismissListener {
    void dismiss(int which);
}
