/*
 * Runs one of three coroutine tasks for CharactersMostFavoritedFragment, chosen by index. Each
 * returns at once if the fragment has no paging adapter. Index 0 forwards load states to
 * updateLoadingState. Index 1 reruns index 0 each time the view lifecycle reaches STARTED. Any
 * other index streams paged characters into the adapter.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.CharactersMostFavoritedFragment
import kotlinx.coroutines.flow.collectLatest

class FavoritedCharactersCollector(
    private val fragment: CharactersMostFavoritedFragment,
    private val index: Int
) {
    suspend fun run() {
        val pagingAdapter = fragment.pagingAdapter ?: return
        when (index) {
            0 -> pagingAdapter.loadStateFlow.collect { fragment.updateLoadingState(it) }
            1 -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                FavoritedCharactersCollector(fragment, 0).run()
            }
            else -> {
                val viewModel = fragment.favoritesViewModel
                val user = fragment.userProfile
                // Without a profile the list is requested for user id 0.
                val userId = user?.mstaId ?: 0
                val languageCode = fragment.resources.getString(R.string.app_language_code)
                // collectLatest cancels an unfinished submitData when newer PagingData arrives, so
                // only the latest page source is applied.
                viewModel.charactersMostFavoritedListFlow(userId, languageCode).collectLatest { pagingAdapter.submitData(it) }
            }
        }
    }
}
