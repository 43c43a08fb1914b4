/*
 * Callback that receives a RatingSelect option together with its list position.
 */
package app.ui.adapter;

public interface OptionSelectListener {

    void onOptionSelected(int position, RatingSelect option);
}
