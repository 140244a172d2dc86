/*
 * Callback that receives the index of the item the user selected.
 */
package app.support;

public interface ItemSelectionListener {
    public abstract void onItemSelected(int position);
}
