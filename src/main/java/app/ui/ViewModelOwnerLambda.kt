/*
 * Returns, per switchIndex, a piece of a view-model lookup from the activity hosting
 * ChatMessageOptionsSheet. Indices 0 and 3 give the store, 1 and 4 the creation extras, and 2 and
 * 5 the provider factory; any other index returns the sheet itself.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ViewModelOwnerLambda(val host: ChatMessageOptionsSheet, val switchIndex: Int) : Lambda<Any>(0), () -> Any {
    override operator fun invoke(): Any {
        return when (switchIndex) {
            // requireActivity throws IllegalStateException when the sheet is not attached, so
            // these branches must run while it is.
            0 -> host.requireActivity().viewModelStore
            1 -> host.requireActivity().defaultViewModelCreationExtras
            2 -> host.requireActivity().defaultViewModelProviderFactory
            3 -> host.requireActivity().viewModelStore
            4 -> host.requireActivity().defaultViewModelCreationExtras
            5 -> host.requireActivity().defaultViewModelProviderFactory
            else -> host
        }
    }
}
