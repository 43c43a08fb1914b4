/*
 * Collects the gifters adapter's flow while the activity is started, and for topic 9 builds a
 * pager of gifter queries whose paging data is handed on with collectLatest.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.c_2
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.sync.GiftersQuery
import app.sync.QueryFactory
import app.viewmodel.PostViewModel2
import com.calmenex.animeista.ui.activities.StarGiftersActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun collectGiftersFlow(activity: StarGiftersActivity) {
    // When the adapter or its flow is null, the function returns without collecting anything.
    val flow = activity.giftersAdapter?.f ?: return
    flow.collect(ActivityFlowCollector(activity, 8))
}

suspend fun collectGiftersWhenStarted(activity: StarGiftersActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectGiftersFlow(activity)
    }
}

suspend fun loadTopicPosts(activity: StarGiftersActivity) {
    // For any topic other than 9 this function does nothing.
    if (activity.topic == 9) {
        val postViewModel = (activity.eventsViewModel.value as PostViewModel2)
        // A missing adapter or mstaId falls back to 0, as does a null topicId.
        val authorId = activity.gifterAdapter?.mstaId ?: 0
        val topicId = activity.topicId ?: 0
        val repository = postViewModel.repository
        // Pages hold 25 items, and with placeholders off only loaded rows are counted.
        val pager = Pager(
            PagingConfig(pageSize = 25, enablePlaceholders = false),
            null,
            QueryFactory(GiftersQuery(repository, authorId, topicId, 2), null, 14)
        )
        // collectLatest cancels the handler for the previous paging data whenever a newer one
        // arrives.
        pager.flow.collectLatest(c_2(activity, null, 16) as suspend (Any?) -> Unit)
    }
}
