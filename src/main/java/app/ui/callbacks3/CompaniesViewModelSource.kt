/*
 * Returns the host activity's view-model store, default creation extras or default factory for
 * kinds 0 to 2; kind 3 and every other kind return the fragment itself.
 */
package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.CompaniesListFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CompaniesViewModelSource(
    private val kind: Int,
    private val f: CompaniesListFragment,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> f.requireActivity().viewModelStore
        1 -> f.requireActivity().defaultViewModelCreationExtras
        2 -> f.requireActivity().defaultViewModelProviderFactory
        3 -> f
        else -> f
    }
}
