/*
 * Callback that reports an action on an item, given its position and its SelectableItem2.
 */
package app.ui.adapter;

public interface ItemActionListener {
    void onItemAction(int position, SelectableItem2 action);
}
