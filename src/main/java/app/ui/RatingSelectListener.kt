/*
 * Handles a pick in a star-rating list for RatingSheetFragment. Index 0 stores the option's rate
 * as storyRate and any other index stores it as musicRate. Both paths then highlight the picked
 * position in the list's adapter.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.RatingSheetFragment.Companion.refreshSubmitButton
import app.ui.adapter.OptionSelectListener
import app.ui.adapter.RatingSelect
import com.calmenex.animeista.ui.adapters.RatingStarsListAdapter

class RatingSelectListener(val owner: RatingSheetFragment, val list: RecyclerView, val switchIndex: Int) : OptionSelectListener {

    override fun onOptionSelected(position: Int, option: RatingSelect) {
        when (switchIndex) {
            0 -> {
                owner.storyRate = option.rate
                (list.adapter as RatingStarsListAdapter).highlightStars(position)
                // Runs after the rate is stored, so the submit button is refreshed against the new
                // value.
                owner.refreshSubmitButton()
            }
            else -> {
                owner.musicRate = option.rate
                (list.adapter as RatingStarsListAdapter).highlightStars(position)
                owner.refreshSubmitButton()
            }
        }
    }
}
