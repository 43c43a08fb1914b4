/*
 * Returns the hosting activity's ViewModelStore for kind 0, its default creation extras for 1, and
 * its default factory for every other kind, including negative ones.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelFactoryAccessor(val fragment: QuotesLoader, val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().getViewModelStore()
            1 -> fragment.requireActivity().getDefaultViewModelCreationExtras()
            else -> fragment.requireActivity().getDefaultViewModelProviderFactory()
        }
    }
}
