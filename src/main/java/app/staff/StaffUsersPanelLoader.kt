package app.staff

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersPanelActivity
import app.ui.callbacks.LoadStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Runs one of three coroutine jobs chosen by mode: 0 forwards load states, 1 repeats mode 0 while
 * the screen is started, any other value collects search results.
 */
class StaffUsersPanelLoader(
    private val activity: StaffUsersPanelActivity,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // Forwards the adapter's load states to the screen
            0 -> activity.usersAdapter?.loadStateFlow?.collect(LoadStateCollector(activity, 21))
            // Collects the load states only while the screen is started
            1 -> activity.repeatOnLifecycle(Lifecycle.State.STARTED, StaffUsersPanelLoader(activity, 0))
            // Loads the searched staff users page by page
            else -> {
                // With no selected user the search runs with user id 0 and an empty user type;
                // username is preferred over email.
                activity.searchViewModel.value.getSearchResultStream(
                    userId = activity.selectedUser?.mstaId ?: 0,
                    page = activity.currentPage,
                    searchTerm = activity.searchQuery,
                    searchUserType = activity.selectedUser?.username ?: activity.selectedUser?.email ?: ""
                ).collectLatest(StaffPagingDataCollector(activity, 3))
            }
        }
    }
}
