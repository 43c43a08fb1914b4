/*
 * Runs one of three coroutine jobs for CompanyFragment, chosen by mode. Mode 1 restarts mode 0
 * each time the fragment reaches STARTED. Mode 0 passes values from the adapter's f to a
 * LoadStateCollector. Any other mode builds a pager and forwards its page data to a
 * SearchResultsCollector.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.sync.AnimePagingSource
import app.sync.PagingSourceProvider
import app.viewmodel.PageViewModel
import com.calmenex.animeista.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PagingStateCollector2(val fragment: CompanyFragment, val mode: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> fragment.pagingAdapter.f.collect(LoadStateCollector(fragment, 9))
            // repeatOnLifecycle cancels the inner block when the lifecycle drops below STARTED and
            // runs it again on the next start.
            1 -> fragment.repeatOnLifecycle(Lifecycle.State.STARTED, PagingStateCollector2(fragment, 0))
            else -> {
                val viewModel = fragment.pageViewModel.value as PageViewModel
                // A null user or categoryId falls back to 0, and these values are read once here,
                // so the paging source factory keeps using them until this block runs again.
                val mstaId = fragment.user?.mstaId ?: 0
                val categoryId = fragment.categoryId ?: 0
                val sortOrder = fragment.sortOrder
                val selectedIndex = fragment.selectedIndex
                val languageCode = fragment.m().getString(R.string.app_language_code)
                val repository = viewModel.repository
                val config = z4.i1_2(25, 58)
                val pager = z4.q0_2(
                    PagingSourceProvider(
                        { AnimePagingSource(repository, mstaId, categoryId, sortOrder, selectedIndex, languageCode) },
                        null,
                        14
                    ),
                    config,
                    null
                )
                // Hands the latest page data to the results collector
                pager.e.collectLatest(SearchResultsCollector(fragment, null, 5))
            }
        }
    }
}
