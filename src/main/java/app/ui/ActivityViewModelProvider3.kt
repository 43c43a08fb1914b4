/*
 * Supplies, by kind, one part of the host activity's ViewModel setup to an AdminOptionsFragment:
 * kinds 0 and 3 give the store, 1 and 4 the creation extras, and 2 and 5 the factory.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ActivityViewModelProvider3(val fragment: AdminOptionsFragment, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Each branch calls requireActivity, which throws IllegalStateException while the fragment
        // is detached.
        return when (this.kind) {
            0 -> this.fragment.requireActivity().viewModelStore
            1 -> this.fragment.requireActivity().defaultViewModelCreationExtras
            2 -> this.fragment.requireActivity().defaultViewModelProviderFactory
            3 -> this.fragment.requireActivity().viewModelStore
            4 -> this.fragment.requireActivity().defaultViewModelCreationExtras
            5 -> this.fragment.requireActivity().defaultViewModelProviderFactory
            else -> this.fragment
        }
    }
}
