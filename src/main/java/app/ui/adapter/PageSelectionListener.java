/*
 * Receives the selected page's position together with its TermItem.
 */
package app.ui.adapter;

public interface PageSelectionListener {
    void onPageSelected(int position, TermItem term);
}
