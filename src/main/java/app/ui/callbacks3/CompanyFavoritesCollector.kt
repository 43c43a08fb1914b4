package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.sync.ActionTask
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.CompaniesMostFavoritedFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Kind 0 collects load states, kind 1 wraps that collection in a STARTED lifecycle scope, and any
 * other kind feeds paged data.
 */
class CompanyFavoritesCollector(private val fragment: CompaniesMostFavoritedFragment, private val kind: Int) {
    suspend fun run() {
        when (kind) {
            0 -> {
                fragment.pagingAdapter.loadStateFlow.collect {
                    fragment.updateLoadingState(it)
                }
            }

            1 -> {
                // Collection stops when the fragment drops below STARTED and restarts when it
                // returns to STARTED.
                fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    CompanyFavoritesCollector(fragment, 0).run()
                }
            }

            else -> {
                val viewModel = fragment.favoritesViewModel
                // Signed-out users are queried with id 0.
                val loggedInUserId = fragment.currentUser?.mstaId ?: 0
                val languageCode = fragment.resources.getString(R.string.app_language_code)
                val repository = viewModel.repository
                Pager(
                    config = PagingConfig(pageSize = 25, enablePlaceholders = false),
                    pagingSourceFactory = ActionTask(repository, loggedInUserId, languageCode, 1)
                ).flow.collectLatest {
                    fragment.pagingAdapter.submitData(it)
                }
            }
        }
    }

}
