/*
 * Returns, on each call, one of three ViewModel inputs from the activity hosting the given
 * ChatGroupCreateBottomSheet: its store, default creation extras or default factory, cycling in
 * that order across variants 0 to 8.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ActivityOwnerAccessor(val fragment: ChatGroupCreateBottomSheet, val variant: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (variant) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        5 -> fragment.requireActivity().defaultViewModelProviderFactory
        6 -> fragment.requireActivity().viewModelStore
        7 -> fragment.requireActivity().defaultViewModelCreationExtras
        8 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
