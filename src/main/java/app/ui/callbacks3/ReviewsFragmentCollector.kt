package app.ui.callbacks3

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.paging.LoadState
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.ReviewsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine blocks for ReviewsFragment, selected by [caseId]:
 *   0 → shows the paging adapter's load states
 *   1 → runs case 0 while the fragment is at least STARTED
 *   2 → loads the reviews and collects the latest paging data
 */
class ReviewsFragmentCollector(
    private val fragment: ReviewsFragment,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            // Runs until cancelled; on its own it never stops, so it should run under case 1.
            0 -> fragment.pagingAdapter?.loadStateFlow?.collect { loadState ->
                fragment.binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading && fragment.pagingAdapter?.itemCount == 0
                fragment.binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && fragment.pagingAdapter?.itemCount == 0
                fragment.binding.resultsParent.isVisible = loadState.append.endOfPaginationReached && fragment.pagingAdapter?.itemCount == 0
            }

            // Restarts collection each time the fragment reaches STARTED, stopping it on STOPPED
            // so load states are not handled while off screen.
            1 -> fragment.repeatOnLifecycle(Lifecycle.State.STARTED, ReviewsFragmentCollector(fragment, 0))

            else -> {
                val viewModel = fragment.reviewsViewModel
                // Missing user falls back to user id 0, topic and topic id to 0.
                val userId = fragment.user?.mstaId ?: 0
                val languageCode = fragment.getString(R.string.app_language_code)
                // collectLatest drops work on an older page of reviews once a newer one is
                // emitted.
                viewModel.reviewsListFlow(userId, fragment.loadType, fragment.topic ?: 0, fragment.topicId ?: 0, languageCode)
                    .collectLatest { fragment.pagingAdapter?.submitData(it) }
            }
        }
    }
}
