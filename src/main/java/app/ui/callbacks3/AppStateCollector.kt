package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.preference.PreferenceManager
import app.coroutines.SuspendTask
import app.data.PagedRemoteMediator
import com.calmenex.animeista.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine blocks launched for [host]; [caseId] selects which one runs:
 *
 *   0 → runs SuspendTask(10) while the fragment is at least RESUMED
 *   1 → forwards the paging adapter's load states to StateCollector
 *   2 → runs case 1 while the fragment is at least STARTED
 *   3 → builds the pager and collects the latest paging data
 *   4 → runs case 3 while the fragment is at least RESUMED
 */
class AppStateCollector(
    private val host: PagedListFragment,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Cases 2 and 4 wrap cases 1 and 3 in repeatOnLifecycle, which cancels the inner block when
     * the fragment drops below the state and restarts it on return.
     */
    @OptIn(ExperimentalPagingApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> host.repeatOnLifecycle(Lifecycle.State.RESUMED, SuspendTask(host, 10))

            // When the adapter is null nothing is collected and the block returns at once.
            1 -> host.pagingAdapter?.loadStateFlow?.collect(StateCollector(host, 4))

            2 -> host.repeatOnLifecycle(Lifecycle.State.STARTED, AppStateCollector(host, 1))

            3 -> {
                val viewModel = host.viewModel
                // With no session, user id 0 is sent to the mediator.
                val userId = host.userSession?.getMstaId() ?: 0
                // A null list type is treated as 1.
                val listType = host.listType ?: 1
                val languageCode = host.resources.getString(R.string.app_language_code)
                // Falls back to the stored community language, then to English
                val communityLanguage = host.userSession?.getCommunityLanguage() ?: run {
                    val context = host.requireContext()
                    val key = host.getString(R.string.preference_user_community_language)
                    // The "en" after the elvis covers a null return from getString despite the
                    // default.
                    PreferenceManager.getDefaultSharedPreferences(context).getString(key, "en") ?: "en"
                }
                val repository = viewModel.repository
                // Page size 25; the mediator fills the database and pages are read back through
                // repository.getPagingSource(), one new source per invalidation.
                val pager = Pager(
                    config = PagingConfig(pageSize = 25),
                    remoteMediator = PagedRemoteMediator(
                        userId,
                        listType,
                        0,
                        repository.api,
                        repository.database,
                        languageCode,
                        communityLanguage
                    ),
                    pagingSourceFactory = { repository.getPagingSource() }
                )
                // collectLatest cancels handling of the previous PagingData as soon as a newer one
                // arrives.
                pager.flow.collectLatest(FragmentSuspendAction(host, 0))
            }

            else -> host.repeatOnLifecycle(Lifecycle.State.RESUMED, AppStateCollector(host, 3))
        }
    }
}
