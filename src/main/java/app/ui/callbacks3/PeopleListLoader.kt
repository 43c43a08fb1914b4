/*
 * Feeds a people list into the fragment's paging adapter and passes the adapter's load states back
 * to the fragment.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.PeopleListFragment
import kotlinx.coroutines.flow.collectLatest

class PeopleListLoader(private val fragment: PeopleListFragment) {
    suspend fun loadPeople() {
        val viewModel = fragment.peopleViewModel
        // With no current user the id falls back to 0, which is still sent.
        val userId = fragment.currentUser?.mstaId ?: 0
        val loadStartWith = fragment.loadStartWith
        val userLang = fragment.resources.getString(R.string.app_language_code)
        // collectLatest cancels an unfinished submitData when newer paging data arrives.
        viewModel.peopleListFlow(userId, loadStartWith, userLang).collectLatest { fragment.pagingAdapter.submitData(it) }
    }

    suspend fun observeLoadStates() {
        // Bound to the view lifecycle, so collection stops when the view is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectLoadStates()
        }
    }

    private suspend fun collectLoadStates() {
        fragment.pagingAdapter.loadStateFlow.collect { fragment.updateLoadingState(it) }
    }
}
