/*
 * Runs one of several suspend tasks for a chat groups fragment, chosen by caseId. Cases 1 and 3
 * wrap cases 0 and 2 in repeatOnLifecycle(STARTED), so the inner work starts each time the
 * fragment reaches STARTED and is cancelled when it drops below it. Case 0 passes the invitation
 * adapter's load states to a collector. Case 2 builds a Pager and collects its paging data. Any
 * other value waits and then calls startCollecting on the fragment.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.sync.ActionCallable
import app.sync.SearchRemoteMediator
import app.util.preferences
import app.viewmodel.ChatViewModel
import com.calmenex.animeista.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class FavoritesSearchJob(private val fragment: ChatGroupsFragment, private val caseId: Int) {
    internal suspend fun run() {
        when (caseId) {
            // When the adapter or its flow is null, the safe calls make this case return at once
            // without collecting.
            0 -> fragment.invitationAdapter?.loadStateFlow?.collect(LoadStateCollector(fragment, 5))
            1 -> fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { FavoritesSearchJob(fragment, 0).run() }
            3 -> fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { FavoritesSearchJob(fragment, 2).run() }
            2 -> {
                val viewModel = fragment.settingsViewModel.value as ChatViewModel
                // With no current user the id falls back to 0, and with no load type the search
                // uses PUBLIC.
                val userId = fragment.currentUser?.mstaId ?: 0
                val loadType = fragment.loadType ?: "PUBLIC"
                val searchQuery = fragment.searchQuery
                val appLanguage = fragment.resources.getString(R.string.app_language_code)
                // The community language comes from the user first, then from the stored
                // preference, and finally from "en" when neither is set.
                val appUserCommunityLanguage =
                    fragment.currentUser?.communityLanguage
                        ?: run {
                            val context = fragment.requireContext()
                            val key = fragment.getString(R.string.preference_user_community_language)
                            context.preferences().getString(key, "en") ?: "en"
                        }

                val repository = viewModel.repository
                val pagingConfig = PagingConfig(pageSize = 25)
                val remoteMediator = SearchRemoteMediator(
                    userId,
                    loadType,
                    searchQuery,
                    appLanguage,
                    appUserCommunityLanguage,
                    repository.database,
                    repository.cacheSource
                )
                val pagingSourceFactory = ActionCallable(loadType, repository, searchQuery, appUserCommunityLanguage)
                // Pages of 25 are read from the local source, and the remote mediator fills it.
                // collectLatest cancels work on an older PagingData as soon as a newer one is
                // emitted.
                Pager(pagingConfig, remoteMediator = remoteMediator, pagingSourceFactory = pagingSourceFactory)
                    .flow
                    .collectLatest(SearchResultsCollector(fragment))
            }

            else -> {
                delay(500)
                fragment.startCollecting()
            }
        }
    }
}
