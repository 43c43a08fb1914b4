/*
 * Runs one of three suspending collections on the staff-applications screen, chosen by kind. Kind
 * 0 sends the adapter's load states to a LoadStateCollector. Kind 1 runs kind 0 again each time
 * the screen reaches STARTED. Any other kind pages the current user's applications from the
 * repository and passes each PagingData to SuspendWorker.
 */
package app.staff

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.sync.ProfileQueryFactory
import app.ui.callbacks.LoadStateCollector
import app.viewmodel.ReportViewModel
import com.calmenex.animeista.ui.activities.support.staff.StaffMembershipApplicationsActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun StaffMembershipApplicationsActivity.collectStaffApplications(kind: Int) {
    when(kind) {
        0 -> {
            // If the adapter has not been set yet, the function returns and nothing is collected.
            val loadStateFlow: Flow<CombinedLoadStates> = adapter?.loadStateFlow ?: return
            loadStateFlow.collect(LoadStateCollector(this, 19))
        }
        1 -> {
            // This call suspends until the lifecycle is destroyed. The block is cancelled when the
            // screen drops below STARTED and restarted when it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectStaffApplications(kind = 0)
            }
        }
        else -> {
            val staffNotifySelectUserViewModel = flaggedWordsViewModel.value as ReportViewModel
            // With no user, id 0 is used and the password falls back to the nickname, then to an
            // empty string.
            val mstaId: Int = user?.mstaId ?: 0
            val password: String = user?.password ?: user?.nickname ?: ""
            val pager = Pager(
                config = PagingConfig(pageSize = 25, enablePlaceholders = false),
                pagingSourceFactory = ProfileQueryFactory(mstaId, 1, staffNotifySelectUserViewModel.repository, password),
            )

            val flow = pager.flow
            // collectLatest cancels the handling of the previous PagingData when a newer one
            // arrives.
            flow.collectLatest(SuspendWorker(this, 1))
        }
    }
}
