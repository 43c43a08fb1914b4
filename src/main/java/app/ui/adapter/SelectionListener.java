/*
 * Callback for SelectableItem events: removal, a change, and selection reported with a position
 * and the selected flag.
 */
package app.ui.adapter;

public interface SelectionListener {

    void onItemRemoved(SelectableItem itemModel);

    void onItemChanged(SelectableItem selectableItem);

    void onItemSelected(int position, SelectableItem selectableItem, boolean selected);
}
