/*
 * Runs the collectors behind the user reviews screen; each suspend function keeps running for as
 * long as its flow is collected. loadReviews requests a page stream for the activity's current
 * page, filter and language, and hands each emission to w_2. The other two functions collect the
 * paging adapter's load states into LoadStateCollector, one only while the activity is at least
 * STARTED.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.w_2
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserReviewsActivity
import kotlinx.coroutines.flow.collectLatest

class UserReviewsLoader(private val activity: UserReviewsActivity) {

  suspend fun loadReviews() {
    val helper = activity.loginHelper
    // Without a login helper, the id falls back to 0.
    val mstaId = helper?.mstaId ?: 0
    val pageNumber = activity.pageNumber
    val selectedFilter = activity.selectedFilter
    val languageCode = activity.resources.getString(R.string.app_language_code)
    val streamFlow = activity.filterViewModel.value.streamPage(languageCode, mstaId, pageNumber, selectedFilter, 0)
    // collectLatest cancels work on an earlier emission as soon as a newer one arrives.
    streamFlow.collectLatest(w_2(activity, null, 12))
  }

  suspend fun collectWhileStarted() {
    // repeatOnLifecycle starts the block each time the activity reaches STARTED and cancels it
    // when the activity drops below that state. The call suspends until the activity is destroyed.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
      activity.pagingAdapter.loadStateFlow.collect(LoadStateCollector(activity, 10))
    }
  }

  suspend fun collectLoadStates() {
    // Unlike collectWhileStarted, this keeps collecting in every lifecycle state until the calling
    // coroutine is cancelled.
    activity.pagingAdapter.loadStateFlow.collect(LoadStateCollector(activity, 10))
  }
}
