/*
 * Runs one of three coroutine jobs for ChatGroupsJoinRequestsActivity, chosen by mode. Mode 1
 * wraps a mode-0 collector in repeatOnLifecycle, so it runs only while the activity is at least
 * STARTED and restarts after each stop. Mode 0 forwards the loadStateFlow of emptyStateBinding to
 * a LoadStateCollector. Any other mode builds a paged stream and submits its pages to that same
 * object.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.sync.LabelFlowCollector
import app.sync.SyncFlowSource
import com.calmenex.animeista.ui.activities.ChatGroupsJoinRequestsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class JoinRequestsCollector(
    val activity: ChatGroupsJoinRequestsActivity,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // If emptyStateBinding is null, nothing is collected and the call returns at once.
                val adapter = activity.emptyStateBinding?.loadStateFlow
                adapter?.collect(LoadStateCollector(activity, 3))
            }
            1 -> {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, JoinRequestsCollector(activity, 0))
            }
            else -> {
                val viewModel = activity.membersViewModel.value
                val currentAdapter = activity.loadStateAdapter
                // Without a loadStateAdapter the id becomes 0 and the token falls through to its
                // last fallback, and the pager still runs.
                val id = currentAdapter?.mstaId ?: 0
                val token = currentAdapter?.password ?: currentAdapter?.googleUserId ?: ""
                val isAscending = viewModel.repository
                val pages = PagingConfig(pageSize = 25, enablePlaceholders = false)
                // Pager calls the factory lambda for each new paging generation, so each
                // invalidation gets a fresh SyncFlowSource with the id and token captured here.
                // collectLatest cancels a submitData that is still running when newer PagingData
                // arrives.
                Pager(
                    pages,
                    null,
                    { SyncFlowSource(id, 1, isAscending, token) }
                ).flow.collectLatest { pagingData ->
                    activity.emptyStateBinding?.submitData(pagingData)
                }
            }
        }
    }
}
