/*
 * Callback interface that receives a new int value.
 */
package app.support;

public interface IntListener {
    void onValueChanged(int i);
}
