/*
 * Runs one of three suspending jobs for an AnimeTopFragment, chosen by kind. Kinds 0 and 1 send
 * the paging adapter's load states to a LoadStateCollector. Kind 1 collects only while the
 * fragment's lifecycle is at least STARTED. Any other kind builds a Pager over RankingPagingSource
 * from the fragment's user id, current type and language string, and passes each PagingData it
 * emits to a collector.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.AnimeTopFragment
import app.sync.LabelFlowCollector
import app.sync.RankingPagingSource
import app.ui.callbacks.LoadStateCollector
import app.viewmodel.ScheduleViewModel
import kotlinx.coroutines.flow.collectLatest

class AnimeTopCoroutine(
    private val fragment: AnimeTopFragment,
    private val kind: Int,
) {

    suspend fun run() {
        when (kind) {
            0 -> {
                val flow = fragment.pagingAdapter.loadStateFlow
                flow.collect(
                    LoadStateCollector(fragment, 0x1b),
                )
            }
            1 -> {
                // repeatOnLifecycle starts the block each time the lifecycle reaches STARTED and
                // cancels it when the lifecycle drops below. It suspends until the lifecycle is
                // destroyed.
                fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    val flow = fragment.pagingAdapter.loadStateFlow
                    flow.collect(
                        LoadStateCollector(fragment, 0x1b),
                    )
                }
            }
            else -> {
                val rankingViewModel = fragment.rankingViewModel.value as ScheduleViewModel
                // A null helper gives user id 0 instead of failing.
                val usernameId = fragment.helper?.mstaId ?: 0
                val type = fragment.currentType
                val language = fragment.getString(R.string.app_language_code)
                val repository = rankingViewModel.repository
                val pagingConfig = PagingConfig(
                    pageSize = 25,
                    prefetchDistance = 0x3a,
                )
                // The Pager calls this factory whenever it needs a source, such as after
                // invalidation, so each load generation gets a fresh RankingPagingSource built
                // from the values captured above.
                val pagingSource = {
                    RankingPagingSource(
                        usernameIdValue = usernameId,
                        repository = repository,
                        language = language,
                        mediaType = type,
                        kind = 1,
                    )
                }
                val pager = Pager(
                    pagingSourceFactory = pagingSource,
                    config = pagingConfig,
                    initialKey = null,
                )
                // collectLatest cancels the work for an older PagingData as soon as a newer one
                // arrives.
                pager.flow.collectLatest(
                    androidx.lifecycle.w_2(fragment, null, 24),
                )
            }
        }
    }
}
