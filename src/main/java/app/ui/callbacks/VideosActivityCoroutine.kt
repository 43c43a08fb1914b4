/*
 * Drives the trailer list on the videos screen through coroutine bodies chosen by kind. Kind 0
 * maps the adapter's refresh load state and item count to which of the shimmer, results and error
 * views is visible. Kind 1 reruns kind 0 whenever the activity is STARTED. Any other kind collects
 * the view model's trailer paging flow for a source id, type filter and language, and submits each
 * PagingData to the adapter.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.VideosActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class VideosActivityCoroutine(
    private val activity: VideosActivity,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // When pagingAdapter is null nothing is collected and the coroutine returns at once.
                activity.pagingAdapter?.loadStateFlow?.collect { loadStates ->
                    val binding = activity.binding
                    val count = activity.pagingAdapter?.itemCount ?: 0
                    val loading = loadStates.refresh is LoadState.Loading
                    val error = loadStates.refresh is LoadState.Error
                    // The views show only while the adapter holds no items. With count 0, refresh
                    // Loading shows only the shimmer, Error shows only the error panel and
                    // NotLoading shows only resultsParent. Any count above 0 hides all three.
                    binding.progressShimmer.visibility = if (loading && count == 0) View.VISIBLE else View.GONE
                    binding.resultsParent.visibility = if (!loading && !error && count == 0) View.VISIBLE else View.GONE
                    binding.loadingErrorParent.visibility = if (error && count == 0) View.VISIBLE else View.GONE
                }
            }

            1 -> {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    VideosActivityCoroutine(activity, 0).invoke(this)
                }
            }

            else -> {
                val viewModel = activity.animeViewModel
                // With no sourceInfo, or a null mstaId, the id falls back to 0 and the flow is
                // still requested with it.
                val sourceId = activity.sourceInfo?.mstaId ?: 0
                val typeFilter = activity.loadState
                val language = activity.resources.getString(R.string.app_language_code)
                // collectLatest drops work on an older PagingData once a newer one arrives. If
                // pagingAdapter is null, the data is discarded.
                viewModel.animeTrailersListFlow(sourceId, typeFilter, language).collectLatest {
                    activity.pagingAdapter?.submitData(it)
                }
            }
        }
    }
}
