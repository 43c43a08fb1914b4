/*
 * Copies the ids of a ChipGroup's checked chips into one filter of the presenter's
 * selectedFilters, chosen by kind. Every branch then calls presenter.updateApplyButton, so the
 * button always sees the filter just written.
 */
package app.ui

import com.google.android.material.chip.ChipGroup

// kind selects which filter the checked chips are written to
class ChipSelectionListener(private val kind: Int, private val presenter: SearchFilterSheet) : ChipGroup.OnCheckedStateChangeListener {
    /**
     * The list holds the ids of the chips now checked, and each element is cast to Int, so a
     * non-Int element throws ClassCastException. Kinds 0 and 1 and the default clear their list
     * and refill it without duplicates: checked [3, 5, 3] gives [3, 5], and an empty list leaves
     * the filter empty.
     */
    override fun onCheckedChanged(chip: ChipGroup, list: ArrayList<*>) {
        when (kind) {
            0 -> {
                presenter.selectedFilters.genres.clear()
                list.map {
                    it as Int
                    if (!presenter.selectedFilters.genres.contains(it)) {
                        presenter.selectedFilters.genres.add(it)
                    }
                }
                presenter.updateApplyButton()
            }
            1 -> {
                presenter.selectedFilters.studios.clear()
                list.map {
                    it as Int
                    if (!presenter.selectedFilters.studios.contains(it)) {
                        presenter.selectedFilters.studios.add(it)
                    }
                }
                presenter.updateApplyButton()
            }
            2 -> {
                // Nothing is cleared here: each id goes to setStatus in list order, and an empty
                // list makes no call at all.
                list.map { presenter.selectedFilters.setStatus(it as Int) }
                presenter.updateApplyButton()
            }
            3 -> {
                list.map { presenter.selectedFilters.setType(it as Int) }
                presenter.updateApplyButton()
            }
            4 -> {
                list.map { presenter.selectedFilters.setSeason(it as Int) }
                presenter.updateApplyButton()
            }
            5 -> {
                list.map { presenter.selectedFilters.setRating(it as Int) }
                presenter.updateApplyButton()
            }
            else -> {
                // Any kind outside 0 to 5 writes to years.
                presenter.selectedFilters.years.clear()
                list.map {
                    it as Int
                    if (!presenter.selectedFilters.years.contains(it)) {
                        presenter.selectedFilters.years.add(it)
                    }
                }
                presenter.updateApplyButton()
            }
        }
    }
}
