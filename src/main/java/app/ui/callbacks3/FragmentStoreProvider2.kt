/*
 * Returns, for kind 0 to 2, the host activity's view-model store, creation extras or default
 * factory; kind 3 and every other kind return the fragment itself.
 */
package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.CompaniesMostFavoritedFragment

class FragmentStoreProvider2(private val fragment: CompaniesMostFavoritedFragment, private val kind: Int) : Function0<Any> {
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
