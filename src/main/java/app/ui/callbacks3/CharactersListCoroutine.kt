/*
 * Runs one of three suspend jobs for the characters list, chosen by kind: 0 forwards each paging
 * load state to the fragment, 1 reruns job 0 whenever the view lifecycle reaches STARTED, and any
 * other value feeds paged characters into the adapter.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.CharactersListFragment
import kotlinx.coroutines.flow.collectLatest

class CharactersListCoroutine(val fragment: CharactersListFragment, val kind: Int) {
    suspend fun run(): Unit = when(kind) {
        0 -> {
            fragment.pagingAdapter.loadStateFlow.collect { fragment.updateLoadingState(it) }
        }
        1 -> {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                CharactersListCoroutine(fragment, 0).run()
            }
        }
        else -> {
            // With no current user the id is 0; collectLatest cancels an unfinished submitData
            // when newer paging data arrives.
            fragment.charactersViewModel.charactersListFlow(fragment.currentUser?.mstaId ?: 0, fragment.currentLetter, fragment.resources.getString(
                R.string.app_language_code)).collectLatest { fragment.pagingAdapter.submitData(it) }
        }
    }
}
