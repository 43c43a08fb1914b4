/*
 * Returns, by kind, the host activity's view-model store (0), default creation extras (1) or
 * default factory (2), or the fragment itself for any other kind.
 */
package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.CharactersMostFavoritedFragment

class ActivityViewModelAccessor(private val fragment: CharactersMostFavoritedFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> { fragment.requireActivity().viewModelStore }
        1 -> { fragment.requireActivity().defaultViewModelCreationExtras }
        2 -> { fragment.requireActivity().defaultViewModelProviderFactory }
        3 -> { fragment }
        else -> { fragment }
    }

}
