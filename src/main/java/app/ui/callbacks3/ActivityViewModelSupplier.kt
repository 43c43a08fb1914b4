/*
 * Returns, according to kind, the host activity's view-model store, its default creation extras or
 * its default view-model factory, or else the fragment itself.
 */
package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.CommunityFragment
import kotlin.jvm.internal.Lambda

class ActivityViewModelSupplier(
    private val fragment: CommunityFragment,
    private val kind: Int,
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Kinds 0 to 2 call requireActivity, which throws if the fragment is not attached. Any other
     * kind returns the fragment without that check.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
}
