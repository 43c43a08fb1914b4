/*
 * Runs a suspending collection for the quotes fragment, chosen by variant. Variant 0 sends paging
 * load states to the fragment, variant 1 reruns variant 0 each time the view lifecycle reaches
 * STARTED, and any other value submits quote pages.
 */
package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.CharactersQuotesFragment
import kotlinx.coroutines.flow.collectLatest

class CharactersQuotesCollector(val variant: Int, private val c: CharactersQuotesFragment) {
    suspend operator fun invoke() {
        when (variant) {
            // If the adapter is null, nothing is collected and the call returns at once.
            0 -> c.pagingAdapter?.loadStateFlow?.collect { c.updateLoadingState(it) }
            
            1 -> c.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { CharactersQuotesCollector(0, c)() }
            
            else -> c.charactersViewModel.charactersQuotesListFlow(c.user?.mstaId ?: 0, c.filterTerm, c.getString(R.string.app_language_code)).collectLatest { c.pagingAdapter?.submitData(it) }
        }
    }
}
