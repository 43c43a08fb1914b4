/*
 * Returns one piece of the hosting activity's view-model setup to the chat groups fragment, so the
 * view models it builds are scoped to the activity.
 */
package app.ui.callbacks3

import kotlin.jvm.internal.Lambda

/**
 * Supplies the hosting activity's view model store, creation extras or factory, chosen by [caseIndex].
 */
class RequireActivityViewModelSupplier(val fragment: ChatGroupsFragment, val caseIndex: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (caseIndex) {
            // Indices repeat in threes: 0, 3 and 6 give the store; 1, 4 and 7 give the creation
            // extras; 2, 5 and any higher index give the factory. Each index throws if no activity
            // is attached.
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            3 -> return fragment.requireActivity().viewModelStore
            4 -> return fragment.requireActivity().defaultViewModelCreationExtras
            5 -> return fragment.requireActivity().defaultViewModelProviderFactory
            6 -> return fragment.requireActivity().viewModelStore
            7 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
