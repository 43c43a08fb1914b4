/*
 * Returns, by kind, the activity's ViewModelStore (0), default creation extras (1) or default
 * provider factory (2), and the fragment itself for every other kind.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentViewModelAccessor(val fragment: AnimeListHolder, val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().getViewModelStore()
            1 -> fragment.requireActivity().getDefaultViewModelCreationExtras()
            2 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
            else -> fragment
        }
    }
}
