/*
 * Returns the host activity's view-model store (index 0 or 3), default creation extras (1 or 4) or
 * default factory (2 or 5); any other index returns the fragment.
 */
package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.AnimeListFragment

class ActivityViewModelSource2(private val fragment: AnimeListFragment, private val index: Int): Function0<Any> {
    override fun invoke() = when (index) {
        0, 3 -> fragment.requireActivity().viewModelStore
        1, 4 -> fragment.requireActivity().defaultViewModelCreationExtras
        2, 5 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
