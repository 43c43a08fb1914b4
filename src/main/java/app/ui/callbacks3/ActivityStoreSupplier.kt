/*
 * Supplies by kind the hosting activity's view-model store (0), default creation extras (1) or
 * default view-model factory (2); any other kind returns the fragment itself.
 */
package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.AnimeTopFragment

class ActivityStoreSupplier(
    val fragment: AnimeTopFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment
            else -> fragment
        }
    }
}
