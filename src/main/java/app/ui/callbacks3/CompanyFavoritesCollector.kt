/*
 * Runs one of three coroutine jobs for the companies list, chosen by kind. Kind 0 forwards each
 * adapter load state to the fragment, kind 1 reruns kind 0 whenever the view is at least started,
 * and any other kind feeds paged data from the view model into the adapter.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.CompaniesMostFavoritedFragment
import kotlinx.coroutines.flow.collectLatest

class CompanyFavoritesCollector(private val fragment: CompaniesMostFavoritedFragment, private val kind: Int) {
    suspend fun run() {
        // Every kind returns at once, collecting nothing, while the adapter is still null.
        val pagingAdapter = fragment.pagingAdapter ?: return
        when (kind) {
            0 -> {
                pagingAdapter.loadStateFlow.collect {
                    fragment.updateLoadingState(it)
                }
            }

            1 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    CompanyFavoritesCollector(fragment, 0).run()
                }
            }

            else -> {
                val viewModel = fragment.favoritesViewModel
                // A signed-out user falls back to id 0.
                val loggedInUserId = fragment.userProfile?.mstaId ?: 0
                val languageCode = fragment.resources.getString(R.string.app_language_code)
                // collectLatest cancels a submitData still in progress when a newer paging set
                // arrives.
                viewModel.companiesMostFavoritedListFlow(loggedInUserId, languageCode).collectLatest {
                    pagingAdapter.submitData(it)
                }
            }
        }
    }

}
