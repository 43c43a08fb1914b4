/*
 * On choosing a rating option, asks the star adapter to highlight that position, then sends the
 * chosen rate to the view model.
 */
package app.ui.callbacks3

import app.ui.adapter.OptionSelectListener
import app.ui.adapter.RatingSelect
import app.ui.adapter.RatingStarsListAdapter

class RatingChangeListener(private val fragment: MangaDetailsFragment) : OptionSelectListener {
    override fun onOptionSelected(position: Int, item: RatingSelect) {
        (fragment.binding!!.sixthList.adapter as RatingStarsListAdapter).highlightStars(position).also {
            // Absent user fields fall back to 0 or an empty string; the password is preferred over
            // the Google id.
            fragment.viewModel.updateContactNotes(
                    fragment.currentUser?.mstaId ?: 0,
                    fragment.selectedRating ?: 0,
                    item.rate,
                    fragment.currentUser?.password ?: fragment.currentUser?.googleUserId ?: ""
            )
        }
    }
}
