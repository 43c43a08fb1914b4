/*
 * Returns, by kind, the hosting activity's ViewModelStore (0), default creation extras (1) or
 * default factory (2), and the fragment itself for any other kind.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelAccessor(val fragment: DetailFragment, val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().getViewModelStore()
            1 -> fragment.requireActivity().getDefaultViewModelCreationExtras()
            2 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
            else -> fragment
        }
    }
}
