/*
 * Turns observed values into updates on a search filter sheet, and the constructor's kind decides
 * how each value is read. Kind 3 takes a LoadState, shows one group of views and attaches the
 * sheet's listeners on success. Kind 2 takes FilterDetails, refills the shared FilterOptions lists
 * and builds the chip groups once. Kinds 0 and 1 take a SearchFilter, store it on the owner and
 * apply it to the chips. Any other kind takes a User and requests filter options on its first
 * arrival.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.FilterDetails
import app.model.User
import app.util3.LoadingErrorBinding
import com.google.android.gms.internal.ads.j6_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup

// Observes the filter sheet's data; kind selects which source this instance handles
class StateObserver(val owner: SearchFilterSheet, val kind: Int) : Observer<Any?> {
    /**
     * The value is cast to the type its kind expects, so a value of another type throws
     * ClassCastException. Branches 3 and 2 read owner.binding with !!, so they throw if it is
     * null.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> {
                // A null state falls into the else branch and shows the same views as ERROR.
                when (value as LoadState?) {
                    // Listeners are attached only here, so controls have none before the first
                    // SUCCESS. A repeated SUCCESS replaces them, because each setter keeps one
                    // listener.
                    LoadState.SUCCESS -> {
                        ((owner.binding!!.k as LoadingErrorBinding).retryButton as MaterialButton).setOnClickListener(ClickListener(owner, 7))
                        (owner.binding!!.h as RelativeLayout).setOnClickListener(ClickListener(owner, 0))
                        (owner.binding!!.f as RelativeLayout).setOnClickListener(ClickListener(owner, 1))
                        (owner.binding!!.g as RelativeLayout).setOnClickListener(ClickListener(owner, 2))
                        (owner.binding!!.b as MaterialButton).setOnClickListener(ClickListener(owner, 3))
                        (owner.binding!!.e as MaterialButton).setOnClickListener(ClickListener(owner, 4))
                        (owner.binding!!.r as ChipGroup).setOnCheckedStateChangeListener(
                            ChipSelectionListener(
                                owner,
                                2
                            )
                        )
                        (owner.binding!!.x as ChipGroup).setOnCheckedStateChangeListener(
                            ChipSelectionListener(
                                owner,
                                3
                            )
                        )
                        (owner.binding!!.p as ChipGroup).setOnCheckedStateChangeListener(
                            ChipSelectionListener(
                                owner,
                                4
                            )
                        )
                        (owner.binding!!.n as ChipGroup).setOnCheckedStateChangeListener(
                            ChipSelectionListener(
                                owner,
                                5
                            )
                        )
                        (owner.binding!!.y as ChipGroup).setOnCheckedStateChangeListener(
                            ChipSelectionListener(owner, 6)
                        )
                        (owner.binding!!.i as ChipGroup).setOnCheckedStateChangeListener(
                            ChipSelectionListener(owner, 0)
                        )
                        (owner.binding!!.s as ChipGroup).setOnCheckedStateChangeListener(
                            ChipSelectionListener(owner, 1)
                        )
                        (owner.binding!!.j as LinearLayout).visibility = View.VISIBLE
                        (owner.binding!!.t as LinearLayout).visibility = View.VISIBLE
                        (owner.binding!!.m as ProgressBar).visibility = View.GONE
                        (owner.binding!!.l as FrameLayout).visibility = View.GONE
                    }

                    // Each state sets all four views. Exactly one of j and t together, m, or l
                    // ends up visible.
                    LoadState.LOADING -> {
                        (owner.binding!!.j as LinearLayout).visibility = View.GONE
                        (owner.binding!!.t as LinearLayout).visibility = View.GONE
                        (owner.binding!!.m as ProgressBar).visibility = View.VISIBLE
                        (owner.binding!!.l as FrameLayout).visibility = View.GONE
                    }

                    LoadState.ERROR -> {
                        (owner.binding!!.j as LinearLayout).visibility = View.GONE
                        (owner.binding!!.t as LinearLayout).visibility = View.GONE
                        (owner.binding!!.m as ProgressBar).visibility = View.GONE
                        (owner.binding!!.l as FrameLayout).visibility = View.VISIBLE
                    }

                    else -> {
                        (owner.binding!!.j as LinearLayout).visibility = View.GONE
                        (owner.binding!!.t as LinearLayout).visibility = View.GONE
                        (owner.binding!!.m as ProgressBar).visibility = View.GONE
                        (owner.binding!!.l as FrameLayout).visibility = View.VISIBLE
                    }
                }
            }

            2 -> {
                // A null FilterDetails changes nothing.
                val filterDetails = value as FilterDetails?
                if (filterDetails != null) {
                    val genres = filterDetails.genres
                    if (genres != null) {
                        // A non-null genres list replaces selectedFilters wholesale. A null list
                        // keeps the previous contents.
                        FilterOptions.selectedFilters.clear()
                        genres.map { FilterOptions.selectedFilters.add(it) }
                    }
                    val studios = filterDetails.studios
                    if (studios != null) {
                        // Studios go into pendingFilters the same way, cleared first so that
                        // entries from an earlier update do not remain.
                        FilterOptions.pendingFilters.clear()
                        studios.map { FilterOptions.pendingFilters.add(it) }
                    }
                    // The chip groups and their "more" buttons are only set up once
                    if (!owner.isFilterChanged) {
                        // isFilterChanged is set true below, so later FilterDetails updates refill
                        // the lists and reapply chips but never call the setup methods again.
                        owner.setupGenreChips()
                        (owner.binding!!.c as TextView).setOnClickListener(ClickListener(owner, 5))
                        owner.setupStudioChips()
                        (owner.binding!!.d as TextView).setOnClickListener(ClickListener(owner, 6))
                        owner.isFilterChanged = true
                    }
                    // savedFilter is whatever kinds 0 or 1 last stored, or the owner's initial
                    // value if neither has run.
                    owner.setGenreChips(owner.savedFilter)
                }
            }

            0, 1 -> {
                val followData = value as SearchFilter?
                if (followData != null) {
                    owner.savedFilter = followData
                    // Fields are copied into the existing editedFilter object, so anything holding
                    // that object sees the new values.
                    val editedFilter = owner.editedFilter

                    editedFilter.status = followData.status
                    editedFilter.type = followData.type
                    editedFilter.season = followData.season
                    editedFilter.rating = followData.rating
                    // The lists are cleared and refilled, not assigned, so editedFilter keeps its
                    // own list objects holding followData's elements.
                    editedFilter.years.clear()
                    editedFilter.years.addAll(followData.years)
                    editedFilter.genres.clear()
                    editedFilter.genres.addAll(followData.genres)
                    editedFilter.studios.clear()
                    editedFilter.studios.addAll(followData.studios)

                    // savedFilter is followData itself, so the chips show the received filter.
                    owner.setCheckedChips(owner.savedFilter)
                    owner.setGenreChips(owner.savedFilter)
                } else {
                    // A null filter resets the chips with a SearchFilter of three empty lists.
                    // savedFilter and editedFilter keep their previous contents.
                    owner.setCheckedChips(SearchFilter(ArrayList(), ArrayList(), ArrayList()))
                    owner.setGenreChips(SearchFilter(ArrayList(), ArrayList(), ArrayList()))
                }
            }

            else -> {
                // Filter options are fetched only when user settings arrive for the first time
                val isFirstLoad = owner.userSettings == null
                // isFirstLoad is read before this assignment, and userSettings is replaced on
                // every update, null included. Example: a first User finds null and fetches, and a
                // second User finds the first and does not. A null followed by a User fetches
                // again.
                owner.userSettings = value as User?
                if (isFirstLoad) {
                    owner.fetchFilterOptions()
                }
            }
        }
    }
}
