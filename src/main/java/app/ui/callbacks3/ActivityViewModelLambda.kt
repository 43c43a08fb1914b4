/*
 * Returns a ViewModel dependency by index: 0, 1 and 2 give the host activity's store, creation
 * extras and provider factory, and any other index gives the fragment itself.
 */
package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.CharactersQuotesFragment

class ActivityViewModelLambda(
    @JvmField
    val index: Int,
    @JvmField
    val fragment: CharactersQuotesFragment
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
