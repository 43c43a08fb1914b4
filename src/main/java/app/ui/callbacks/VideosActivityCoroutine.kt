package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.sync.PostsSourceFactory
import app.sync.SuspendingSourceFactory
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
                // When viewState is null nothing is collected and the coroutine returns at once.
                activity.viewState?.f?.collect(ActivityFlowCollector(activity, 13))
            }

            1 -> {
                // Ties the kind 0 collection to STARTED so it stops while the activity is in the
                // background.
                activity.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    VideosActivityCoroutine(activity, 0)
                )
            }

            else -> {
                val viewModel = activity.videoViewModel.value
                // A missing sourceInfo or mstaId falls back to 0 instead of aborting the load.
                val sourceId = activity.sourceInfo?.mstaId ?: 0
                val typeFilter = activity.loadState
                // The language code comes from resources, so it follows the device locale resource
                // set in use.
                val language = activity.resources.getString(R.string.app_language_code)
                val repository = viewModel.repository
                val config = z4.i1_2(25, 58)
                val sourceFactory = PostsSourceFactory(sourceId, repository, language, typeFilter, 0)
                val pager = z4.q0_2(SuspendingSourceFactory(sourceFactory, null, 14), config, null)
                // collectLatest drops work on a stale page stream when a newer one is emitted.
                pager.e.collectLatest(androidx.lifecycle.w_2(activity, null, 15))
            }
        }
    }
}
