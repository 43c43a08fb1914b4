/*
 * Reacts to chip selection in SearchTenorActivity. For each selected chip index, it clears the
 * input field and updates one part of the query. For clientId 0 that part is lastQuery, taken from
 * categories; for other ids it is searchCursor, taken from keywordLabels. It then rebuilds
 * currentQuery as lastQuery, a space and searchCursor, and calls searchGifs. With several chips
 * selected, one search runs per chip, and the last chip's values stay in the activity.
 */
package app.ui.callbacks

import android.widget.EditText
import app.binding.MyListItemBinding
import chips.RefreshListener
import com.calmenex.animeista.ui.activities.SearchTenorActivity
import com.google.android.material.chip.ChipGroup

/**
 * Chip selection handling of SearchTenorActivity; [clientId] selects the chip group.
 */
class SearchTenorChipListener : RefreshListener {
    val binding: MyListItemBinding
    val activity: SearchTenorActivity

    val clientId: Int
    constructor(binding: MyListItemBinding, activity: SearchTenorActivity, clientId: Int) {
        this.binding = binding
        this.activity = activity
        this.clientId = clientId
    }

    /**
     * Handle chip layout selection changes
     */
    override fun onChipSelectionChanged(chipGroup: ChipGroup, selectedChips: ArrayList<*>) {
        when (clientId) {
            0 -> {
                selectedChips.forEach {

                    // Each entry must be an Int index. Any other type throws ClassCastException,
                    // and an index outside categories throws.
                    val selectedChip = it as Int
                    (binding.progressBarParent as EditText).setText("")
                    // A filterValue of 0 clears the category; any other value sets "anime". For
                    // example, with searchCursor "happy" the query becomes "anime happy", or "
                    // happy" with a leading space.
                    activity.lastQuery = when (activity.categories[selectedChip].filterValue) {
                        0 -> ""
                        else -> "anime"
                    }

                    activity.currentQuery = activity.lastQuery + " " + activity.searchCursor
                    // Refresh
                    activity.searchGifs()
                }
            }
            else -> {
                selectedChips.forEach {

                    val selectedChip = it as Int
                    (binding.progressBarParent as EditText).setText("")
                    // The keyword replaces only the second part, so the category chosen by the
                    // other chip group is kept.
                    activity.searchCursor = activity.keywordLabels[selectedChip]
                    activity.currentQuery = activity.lastQuery + " " + activity.searchCursor

                    // Refresh
                    activity.searchGifs()
                }
            }
        }
    }
}
