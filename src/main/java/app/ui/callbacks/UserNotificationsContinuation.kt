/*
 * The continuation runs as a suspending block in a coroutine scope and keeps the activity's paging
 * adapter fed. Depending on `kind`, it either watches the adapter's load states or builds a
 * notifications pager and submits its pages to that adapter. Odd kinds 1 and 3 wrap the same work
 * in lifecycle-bound repetition.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.ui.activities.UserNotificationsActivity
import data.NotificationsSourceFactory
import data.ProviderAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import paging.Pager
import paging.PagingConfig
import providers.PagingSourceProvider

class UserNotificationsContinuation(private val activity: UserNotificationsActivity, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> collectLoadStates()
            // repeatOnLifecycle runs the collection each time the activity reaches STARTED and
            // cancels it when the activity drops below that state. It only returns once the
            // activity is destroyed.
            1 -> activity.repeatOnLifecycle(Lifecycle.State.STARTED){collectLoadStates()}
            2 -> collectSearchResults()
            else -> activity.repeatOnLifecycle(Lifecycle.State.STARTED){collectSearchResults()}
        }

    }

    private suspend fun collectLoadStates() {
        activity.pagingAdapter.loadStateFlow
            .collect(LoadStateCollector(activity, 9))
    }

    private suspend fun collectSearchResults() {

        val repository = activity.viewModel.repository

        // No signed-in session falls back to user id 0
        val userId = activity.session?.mstaId ?: 0

        // A new pager is built on each call, so the activity's current filter and type are read
        // again every time the lifecycle restarts the block.
        val pager = Pager(
            ProviderAdapter(PagingSourceProvider(repository, 7)),
            PagingConfig(25),
            NotificationsSourceFactory(
                userId, activity.selectedFilter, activity.selectedType, repository.api, repository.dao)
        )
        // collectLatest cancels an unfinished submitData when newer paging data arrives, so only
        // the latest emission is pushed to the adapter.
        pager.flow
            .collectLatest { activity.pagingAdapter.submitData(it) }

    }

}
