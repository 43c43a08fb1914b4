/*
 * Runs one of three suspend bodies against an EventsActivity, chosen by kind. The
 * repeat-on-lifecycle kind wraps a fresh load-state instance, so collection restarts each time the
 * activity reaches STARTED and is cancelled when it drops below. The filter kind feeds paging data
 * from the view model into the activity's list adapter. The load-state kind reads that adapter's
 * load states back to toggle the shimmer, error and empty-results views.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.EventsActivity
import android.view.View
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine bodies launched by [EventsActivity]; [kind] selects which one runs.
 */
class EventsCoroutine(
    private val activity: EventsActivity,
    private val kind: Int
) {

    suspend fun execute() {
        when (kind) {
            KIND_EVENTS_LOAD_STATE -> {
                // If listAdapter is null, nothing is collected and execute returns at once.
                activity.listAdapter?.loadStateFlow?.collect { loadStates ->
                    val count = activity.listAdapter?.itemCount ?: 0
                    val binding = activity.binding
                    // The three checks all need an empty list. For example, refresh Error with
                    // count 0 shows only the error view.
                    binding.progressShimmer.visibility = if (loadStates.refresh is LoadState.Loading && count == 0) View.VISIBLE else View.GONE
                    binding.loadingErrorParent.visibility = if (loadStates.refresh is LoadState.Error && count == 0) View.VISIBLE else View.GONE
                    binding.resultsParent.visibility = if (loadStates.refresh !is LoadState.Loading &&
                        loadStates.append.endOfPaginationReached && count == 0) View.VISIBLE else View.GONE
                }
            }
            KIND_REPEAT_ON_LIFECYCLE -> {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Suspends until the activity is destroyed, relaunching this collector on each
                    // start.
                    EventsCoroutine(activity, KIND_EVENTS_LOAD_STATE).execute()
                }
            }
            else -> { // KIND_EVENTS_FILTER
                // collectLatest cancels an unfinished submitData when a newer page stream arrives.
                // A null user sends 0 as the id.
                activity.eventsViewModel.eventsListFlow(
                    activity.user?.mstaId ?: 0,
                    1,
                    1,
                    0,
                    activity.getString(R.string.app_language_code)
                ).collectLatest { activity.listAdapter?.submitData(it) }
            }
        }
    }

    companion object {
        /** Collects paging `loadStateFlow` from `EventsActivity.listAdapter`. */
        const val KIND_EVENTS_LOAD_STATE: Int = 0
        /** `EventsActivity`'s outer `repeatOnLifecycle(STARTED)` launcher. */
        const val KIND_REPEAT_ON_LIFECYCLE: Int = 1
        /** Collects the events stream of the activity's view model. */
        const val KIND_EVENTS_FILTER: Int = 2
    }
}
