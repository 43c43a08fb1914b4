/*
 * Returns the host activity's view-model store, default creation extras or default factory for
 * kinds 0, 1 and 2; any other kind returns the fragment itself.
 */
package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.AppMenuFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AppMenuViewModelSource(
    private val kind: Int,
    private val f: AppMenuFragment,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * requireActivity throws if the fragment is not attached when this is invoked.
     */
    override fun invoke(): Any = when (kind) {
        0 -> f.requireActivity().viewModelStore
        1 -> f.requireActivity().defaultViewModelCreationExtras
        2 -> f.requireActivity().defaultViewModelProviderFactory
        else -> f
    }
}
