/*
 * Supplies activity-scoped ViewModel dependencies to a manga list fragment. Indexes 0 to 2 and 3
 * to 5 each give the activity's store, creation extras and factory in that order, and other
 * indexes give the fragment.
 */
package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.MangaListFragment

class MangaListOwnerLambda(
    @JvmField
    val index: Int,
    @JvmField
    val fragment: MangaListFragment
) : () -> Any? {
    override fun invoke(): Any? {
        // requireActivity throws when the fragment is detached.
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
