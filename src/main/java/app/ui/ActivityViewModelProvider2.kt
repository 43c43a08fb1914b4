/*
 * Supplies one piece of the host activity's view-model setup, chosen by kind, so a fragment can
 * reach view models scoped to its activity.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ActivityViewModelProvider2(
    private val kind: Int,
    private val fragment: SharedViewModelFragment
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            3 -> fragment.requireActivity().viewModelStore
            6 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            7 -> fragment.requireActivity().defaultViewModelCreationExtras
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
}
