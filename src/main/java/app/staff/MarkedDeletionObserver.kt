/*
 * Runs one of three suspend jobs for the activity it holds, chosen by kind. Kind 1 wraps kind 0 in
 * repeatOnLifecycle, so load-state collection starts each time the activity reaches STARTED and is
 * cancelled when it drops below. Any other kind builds a 25-item pager and pushes its pages into
 * the activity's adapter, where collectLatest drops an unfinished submitData when newer data
 * arrives.
 */
package app.staff

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.sync.ProfileQueryFactory
import app.ui.callbacks.LoadStateCollector
import com.calmenex.animeista.ui.activities.support.staff.StaffAccMarkedDeletionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class MarkedDeletionObserver(private val activity: StaffAccMarkedDeletionActivity, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> { activity.adapter?.loadStateFlow?.collect(LoadStateCollector(activity, 17)) }
            1 -> { activity.repeatOnLifecycle(Lifecycle.State.STARTED, MarkedDeletionObserver(activity, 0)) }
            else -> {
                val viewModel = activity.viewModel
                val mstaId = activity.user?.mstaId ?: 0
                // The key prefers password, then googleUserId; with no user at all, mstaId also
                // becomes 0.
                val userKey = activity.user?.password ?: activity.user?.googleUserId ?: ""
                val repository = viewModel.repository
                Pager(
                    PagingConfig(pageSize = 25, enablePlaceholders = false),
                    pagingSourceFactory = ProfileQueryFactory(mstaId, 0, repository, userKey)
                ).flow.collectLatest { result -> activity.adapter?.submitData(result) }
            }
        }
    }
}
