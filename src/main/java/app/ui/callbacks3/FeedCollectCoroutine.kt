/*
 * Runs one of three paging jobs for the list fragment, chosen by index. Index 1 wraps index 0 in a
 * lifecycle loop. The other path builds a pager from the view model's repository and the
 * fragment's state. No branch returns while its flow or lifecycle is live, so callers must launch
 * it in its own coroutine.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.w_2
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.sync.QueryFactory
import app.sync.TokenSyncWorker
import app.ui.callbacks.LoadStateCollector
import com.calmenex.animeista.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FeedCollectCoroutine(private val switchIndex: Int, private val listFragment: ArticlesFragment){
    @OptIn(ExperimentalPagingApi::class)
    suspend fun invoke(scope: CoroutineScope){
        when(switchIndex) {
            // Observes the adapter's load states.
            0 -> listFragment.pagingAdapter.loadStateFlow.collect(LoadStateCollector(listFragment))
            // Runs the load state observer while the fragment is started.
            1 -> listFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Index 0 starts fresh each time the fragment reaches STARTED and is cancelled
                // whenever it drops below that state.
                FeedCollectCoroutine(0, listFragment).invoke(this)
            }
            // Builds the pager for the current user and load type and collects its pages.
            else -> listFragment.tagsViewModel.value.apply {
                val user = listFragment.userProfile
                // With no profile, the pager is still built, using 0 in place of the id.
                val userName = user?.mstaId ?: 0
                val loadType = listFragment.loadType
                val languageCode = listFragment.requireContext().getString(R.string.app_language_code)
                // Pages hold 25 items with a prefetch distance of 62. collectLatest cancels work
                // on the previous PagingData as soon as a newer one is emitted.
                Pager(
                    PagingConfig(25, 62),
                    remoteMediator = TokenSyncWorker(repository,
                        userName,
                        loadType,
                        languageCode
                    ),
                    pagingSourceFactory = QueryFactory(
                        loadType,
                        userName,
                        repository
                    )
                ).flow.collectLatest(w_2(listFragment, null, 25))
            }
        }
    }
}
