package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.ReviewsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine blocks for ReviewsFragment, selected by [caseId]:
 *   0 → forwards the paging adapter's load states to StateCollector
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
            0 -> fragment.pagingAdapter.loadStateFlow.collect(StateCollector(fragment, 17))

            // Restarts collection each time the fragment reaches STARTED, stopping it on STOPPED
            // so load states are not handled while off screen.
            1 -> fragment.repeatOnLifecycle(Lifecycle.State.STARTED, ReviewsFragmentCollector(fragment, 0))

            else -> {
                val viewModel = fragment.reviewsViewModel
                // Missing session falls back to user id 0, page number to 1, filter and category
                // to 0.
                val userId = fragment.userSession?.getFavoritePeople() ?: 0
                val pageNumber = fragment.pageNumber ?: 1
                val filter = fragment.filter ?: 0
                val category = fragment.category ?: 0
                val languageCode = fragment.getString(R.string.app_language_code)
                // collectLatest drops work on an older page of comments once a newer one is
                // emitted.
                viewModel.loadComments(languageCode, userId, pageNumber, filter, category)
                    .collectLatest(FragmentSuspendAction(fragment, 11))
            }
        }
    }
}
