/*
 * Runs one of three suspend tasks for an AnimeStaffFragment, chosen by `kind`. Kind 0 collects the
 * paging adapter's load-state flow into a LoadStateCollector. Kind 1 runs kind 0 inside
 * `repeatOnLifecycle`. Any other kind builds a Pager over ArticleSyncSource and collects its
 * PagingData stream.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.sync.ArticleSyncSource
import app.sync.LabelFlowCollector
import app.ui.callbacks.LoadStateCollector
import app.viewmodel.ScheduleViewModel
import com.calmenex.animeista.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest
import androidx.paging.PagingConfig
import androidx.paging.Pager

public class ChatSetupCoroutine(
    private val fragment: AnimeStaffFragment,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) {
    public suspend fun run(): Unit {
        when (kind) {
            0 -> fragment.pagingAdapter.loadStateFlow.collect(LoadStateCollector(fragment, 26))
            // The inner collection starts each time the fragment reaches STARTED and is cancelled
            // when it drops below STARTED.
            1 -> fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { ChatSetupCoroutine(fragment, null, 0).run() }
            else -> {
                val viewModel = fragment.detailViewModel.value as ScheduleViewModel
                val senderId = fragment.userInfo?.mstaId ?: 0
                // Missing sender or anime ids both become 0 before they reach the source.
                val receiverId = fragment.animeId ?: 0
                val langCode = fragment.resources.getString(R.string.app_language_code)
                val repository = viewModel.repository
                // The page size is 25 and the prefetch distance is 58 items.
                val config = PagingConfig(25, 58)
                // Pager calls this factory for each new PagingSource, so every invalidation gets a
                // fresh ArticleSyncSource built from the captured values.
                val collector = { ArticleSyncSource(senderId, repository, langCode, receiverId, 3) }
                val owner = androidx.lifecycle.w_2(fragment, null, 23)
                // `collectLatest` cancels handling of the previous PagingData when a newer one
                // arrives.
                Pager(config, null, collector).flow.collectLatest(owner)
            }
        }
    }
}
