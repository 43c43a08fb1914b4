/*
 * Runs one of three suspend jobs for the activity log, chosen by kind. Kind 1 restarts kind 0's
 * load-state collection each time the activity reaches STARTED and cancels it below that. Any
 * other kind builds a 25-item pager over TransactionQuery and feeds its pages to the adapter,
 * where collectLatest drops an unfinished submitData when newer data arrives.
 */
package app.staff

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.sync.TransactionQuery
import app.ui.callbacks.LoadStateCollector
import com.calmenex.animeista.ui.activities.support.staff.StaffActivityLogActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StaffActivityLogObserver(private val activity: StaffActivityLogActivity, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> { activity.adapter?.loadStateFlow?.collect(LoadStateCollector(activity, 18)) }
            1 -> { activity.repeatOnLifecycle(Lifecycle.State.STARTED, StaffActivityLogObserver(activity, 0)) }
            else -> {
                val viewModel = activity.logViewModel
                val mstaId = activity.user?.mstaId ?: 0
                // Query, page and filter are read once here, so later changes on the activity
                // reach the pager only when this job runs again.
                val query = activity.query
                val page = activity.page
                val filterText = activity.filterText
                val userKey = activity.user?.password ?: activity.user?.googleUserId ?: ""
                val repository = viewModel.repository
                Pager(
                    PagingConfig(pageSize = 25, enablePlaceholders = false),
                    pagingSourceFactory = TransactionQuery(repository, mstaId, query, page, filterText, userKey, 1)
                ).flow.collectLatest { result -> activity.adapter?.submitData(result) }
            }
        }
    }
}
