/*
 * Loads search results for the activity's current query. Kind 1, and any kind other than 0, starts
 * a kind-0 loader each time the activity reaches STARTED, and that loader is cancelled when the
 * activity drops below STARTED. Kind 0 builds a pager over a SearchSourceFactory for the view
 * model's repository and that query, then collects the pager's stream.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.sync.SearchSourceFactory
import app.sync.SuspendingSourceFactory
import com.calmenex.animeista.ui.activities.SearchTenorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SearchTermLoader(
    private val activity: SearchTenorActivity,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val vm = activity.tenorViewModel
                // The query is read once per run, so a changed query takes effect only when this
                // loader starts again.
                val term = activity.currentQuery
                val repository = vm.repository
                val config = z4.i1_2(48, 58)
                val sourceFactory = SearchSourceFactory(0, repository, term)
                val pager = z4.q0_2(SuspendingSourceFactory(sourceFactory, null, 14), config, null)
                pager.e.collectLatest(androidx.lifecycle.c_2(activity, null, 15))
            }

            else -> {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, SearchTermLoader(activity, 0))
            }
        }
    }
}
