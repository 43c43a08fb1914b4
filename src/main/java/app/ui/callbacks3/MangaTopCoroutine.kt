/*
 * Runs one of three suspending jobs for a top-manga fragment, picked by id. Id 1 wraps the id 0
 * job in repeatOnLifecycle, so adapter load states are collected only while the fragment is at
 * least STARTED. That collection restarts each time the fragment returns to STARTED. Any other id
 * builds a pager and passes its pages to a collector.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.sync.MangaPageSource
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.MangaTopFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine bodies of [MangaTopFragment]; [id] selects load-state collection, its
 * lifecycle-bound launch, or loading the top list pages.
 */
class MangaTopCoroutine(private val caller: MangaTopFragment, private val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (id) {
            0 -> caller.pagingAdapter.loadStateFlow.collect(AdapterLoadStateCollector(caller, 12))
            1 -> caller.repeatOnLifecycle(Lifecycle.State.STARTED, MangaTopCoroutine(caller, 0))
            else -> {
                val viewModel = caller.viewModel
                // A missing user is passed to the page source as id 0.
                val userId = caller.user?.id ?: 0
                val topType = caller.topType
                val language = caller.resources.getString(R.string.app_language_code)
                val repository = viewModel.repository
                // Pages hold 25 items, with a prefetch distance of 58.
                val pager = Pager(PagingConfig(25, 58), null, MangaPageSource(userId, repository, language, topType, 1))
                // collectLatest cancels the handling of an older PagingData when a newer one is
                // emitted.
                pager.flow.collectLatest(PagingDataCollector(caller, null, 8))
            }
        }
    }
}
