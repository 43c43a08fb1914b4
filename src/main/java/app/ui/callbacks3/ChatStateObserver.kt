/*
 * Feeds search-state changes into a UserListFragment and reloads its results. Each observer
 * instance has a fixed mode that decides how the observed value is read: as the user, the query
 * text, filter options, a full search filter or the selected type. Except for mode 2 and users
 * after the first, a non-null value is stored on the fragment and loadResults is called with it
 * plus the fragment's other current fields, so a change in one input keeps the rest of the search
 * as it was.
 */
package app.ui.callbacks3

import androidx.lifecycle.Observer
import app.model.FilterOptions
import app.model.User
import app.ui.SearchFilter

class ChatStateObserver(val fragment: UserListFragment, val mode: Int) :
    Observer<Any?> {
    /**
     * Per-instance flag: only the first onChanged of a mode-0 observer triggers the initial load,
     * and a new observer instance loads again.
     */
    private var isSetUp = false

    override fun onChanged(t: Any?) {

        when (mode) {
            0 -> {
                // A null user is stored too, and it still counts as the first value.
                val user = t as User?
                val isFirstLoad = !isSetUp
                isSetUp = true
                fragment.user = user
                // Only the first user value (null when signed out) loads results, with an empty
                // query and all filters cleared; later user updates only replace the field.
                if (isFirstLoad) {
                    fragment.loadResults(
                        "",
                        0,
                        0,
                        0,
                        0,
                        0,
                        emptyList(),
                        emptyList(),
                        emptyList()
                    )
                }
            }
            1 -> {
                // Mode 1 requires a non-null String; the cast rejects null.
                val query = t as String
                fragment.query = query
                // A missing type or filter falls back to 0 and empty lists; for example, query "x"
                // with nothing else set loads ("x", 0, 0, 0, 0, 0, [], [], []).
                val selectedType = fragment.selectedType ?: 0
                val filter = fragment.filter
                val s = filter?.status ?: 0
                // From here on, t names the filter type, shadowing the observed value, which was
                // already read as the query.
                val t = filter?.type ?: 0
                val season = filter?.season ?: 0
                val rating = filter?.rating ?: 0
                val years = filter?.years ?: emptyList()
                val genre = filter?.genres ?: emptyList()
                val studio = filter?.studios ?: emptyList()
                fragment.loadResults(
                    query,
                    selectedType,
                    s,
                    t,
                    season,
                    rating,
                    years,
                    genre,
                    studio
                )
            }
            // The value is only stored; unlike the other modes, this does not trigger a load.
            2 -> fragment.searchFilter = t as FilterOptions?
            3, 4 -> {
                // A null filter is ignored entirely: no field changes and no load.
                val filter = t as SearchFilter? ?: return
                fragment.filter = filter
                val q = fragment.query
                val selectedType = fragment.selectedType ?: 0
                val s = filter.status
                val t = filter.type
                val season = filter.season
                val rating = filter.rating
                val years = filter.years
                val genre = filter.genres
                val studio = filter.studios
                fragment.loadResults(
                    q,
                    selectedType,
                    s,
                    t,
                    season,
                    rating,
                    years,
                    genre,
                    studio
                )
                // applyFilter is called after loadResults, which receives the filter's values as
                // arguments rather than reading them back from the fragment.
                fragment.applyFilter(filter)
            }

            else -> {
                // Any other mode treats the value as the selected type; null is ignored without
                // reloading.
                val selectedType = t as Int? ?: return
                fragment.selectedType = selectedType
                val query = fragment.query
                val filter = fragment.filter
                val s = filter?.status ?: 0
                val t = filter?.type ?: 0
                val season = filter?.season ?: 0
                val rating = filter?.rating ?: 0
                val years = filter?.years ?: emptyList()
                val genre = filter?.genres ?: emptyList()
                val studio = filter?.studios ?: emptyList()
                fragment.loadResults(
                    query,
                    selectedType,
                    s,
                    t,
                    season,
                    rating,
                    years,
                    genre,
                    studio
                )
            }

        }
    }
}
