/*
 * Runs the reels screen's paging work according to genreId. Mode 0 watches the adapter's load
 * states and switches the shimmer, error and empty-results views. Mode 1 runs mode 0 whenever the
 * activity is at least STARTED. Any other value loads the feed from the view model and hands each
 * PagingData to the adapter.
 */
package app.ui.callbacks

import android.view.View
import androidx.paging.LoadState
import androidx.preference.PreferenceManager
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.VideoReelsActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class VideoReelsLoader(
    private val activity: VideoReelsActivity,
    private val genreId: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (genreId) {
            0 -> activity.pagingAdapter?.loadStateFlow?.collect { loadStates ->
                val count = activity.pagingAdapter?.itemCount ?: 0
                // Each status view appears only while the adapter is empty, so a failed refresh
                // does not hide items already shown. For example, an Error refresh with count 0
                // shows the error parent and hides the other two views.
                activity.binding.progressShimmer.visibility = if (loadStates.refresh is LoadState.Loading && count == 0) View.VISIBLE else View.GONE
                activity.binding.loadingErrorParent.visibility = if (loadStates.refresh is LoadState.Error && count == 0) View.VISIBLE else View.GONE
                // The empty-results view needs the refresh to be finished, the append to have
                // reached the end and zero items.
                activity.binding.resultsParent.visibility = if (loadStates.refresh is LoadState.NotLoading &&
                    loadStates.append.endOfPaginationReached && count == 0) View.VISIBLE else View.GONE
            }
            // repeatOnLifecycle starts the block on STARTED, cancels it on STOPPED and starts it
            // again on the next start.
            1 -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                VideoReelsLoader(activity, 0).invoke(this)
            }
            else -> {
                val viewModel = activity.viewModel
                val userId = activity.user?.mstaId ?: 0
                // When the activity has no reelType, 13 is used.
                val reelType = activity.reelType ?: 13
                val languageCode = activity.getString(R.string.app_language_code)
                // The community language comes from the user first, then from the stored
                // preference, then "en". The last fallback covers getString returning null.
                val communityLanguage = activity.user?.communityLanguage
                    ?: PreferenceManager.getDefaultSharedPreferences(activity).getString(
                        activity.getString(R.string.preference_user_community_language),
                        "en"
                    ) ?: "en"
                // A missing or non-numeric reelId becomes 0.
                val reelId = activity.reelId?.toIntOrNull() ?: 0
                // collectLatest cancels a pending submitData when a newer PagingData arrives.
                viewModel
                    .loadFeedsFlow(userId, reelType, languageCode, communityLanguage, 0, "", 0, 0, 0, reelId, 0, 0)
                    .collectLatest { activity.pagingAdapter?.submitData(it) }
            }
        }
    }
}
