/*
 * Runs one of three coroutine bodies for a reviews fragment, picked by index. Index 1 reruns index
 * 0 each time the fragment reaches STARTED, and cancels it when the fragment drops below STARTED.
 * Index 0 feeds the adapter's load states to LoadStateCollector. Any other index streams page 0
 * with the fragment's filters into SearchResultsCollector.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.R
import kotlinx.coroutines.flow.collectLatest

class FlowCollectSuspend(
    @JvmField
    val index: Int,
    @JvmField
    val fragment: UserReviewsFragment
) {
    suspend fun invokeSuspend() {
        when (index) {
            0 -> {
                // A null pagingAdapter skips collection, so the coroutine returns at once.
                fragment.pagingAdapter?.loadStateFlow?.collect(
                    LoadStateCollector(fragment, 19)
                )
            }

            1 -> {
                // Collects the adapter's load states while the fragment is at least started
                fragment.repeatOnLifecycle(
                    Lifecycle.State.STARTED
                ) { FlowCollectSuspend(0, fragment).invokeSuspend() }
            }

            else -> {
                // A null ownerId falls back to 0, and collectLatest cancels unfinished work on
                // each newer value.
                fragment.listViewModel.value.streamPage(
                    lang = fragment.requireContext().getString(R.string.app_language_code),
                    ownerId = fragment.ownerId ?: 0,
                    limit = fragment.pageSize,
                    typeFilter = fragment.typeFilter,
                    page = 0
                ).collectLatest(SearchResultsCollector(fragment, 12))
            }
        }
    }
}
