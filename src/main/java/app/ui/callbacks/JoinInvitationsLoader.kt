package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.repository.JoinInvitationsPagingSource
import com.calmenex.animeista.ui.activities.ChatGroupJoinInvitationsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * One class serves three roles selected by groupId: 0 collects adapter load states, 1 reruns role
 * 0 while the activity is at least STARTED, anything else builds and collects the invitations
 * pager.
 */
class JoinInvitationsLoader(
    private val activity: ChatGroupJoinInvitationsActivity,
    private val groupId: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (groupId) {
            0 -> activity.pagingAdapter?.loadStateFlow?.collect(LoadStateCollector(activity, 1))
            1 -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collection on stop and starts a fresh one on each
                // restart, so load states are never collected while the screen is hidden.
                JoinInvitationsLoader(activity, 0).invoke(this)
            }
            else -> {
                val viewModel = activity.viewModel
                val userId = activity.user?.id ?: 0
                // Falls back to the alternate token when the primary one is missing
                val token = activity.user?.token ?: activity.user?.alternateToken ?: ""
                val repository = viewModel.repository
                val config = PagingConfig(pageSize = 25, enablePlaceholders = false)
                // The pager lambda builds a new source instance on each call, as Paging requires a
                // new source per generation after an invalidation or refresh.
                val pagingSource = { JoinInvitationsPagingSource(userId, 0, repository, token) }
                Pager(config) { pagingSource() }.flow
                    .collectLatest(androidx.lifecycle.c_2(activity, null, 10))
            }
        }
    }
}
