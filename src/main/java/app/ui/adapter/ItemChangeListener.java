/*
 * Callback that reports a change at a position, given the affected AlphabetEntry.
 */
package app.ui.adapter;

public interface ItemChangeListener {
    void onItemChanged(int position, AlphabetEntry character);
}
