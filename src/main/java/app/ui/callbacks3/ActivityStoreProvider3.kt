/*
 * Supplies, by case number, the host activity's ViewModel store, default creation extras or
 * default factory, or else the fragment itself, as a no-argument function for building
 * activity-scoped view models lazily.
 */
package app.ui.callbacks3

import kotlin.jvm.internal.Lambda

class ActivityStoreProvider3(private val fragment: UserReviewsFragment,
                             private val caseId: Int) : Lambda<Any?>(0), () -> Any? {
    override operator fun invoke() : Any? {
        return when (caseId) {

            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
            // Cases 3 to 5 return the same three activity objects as cases 0 to 2.
            3 -> {
                fragment.requireActivity().viewModelStore
            }
            4 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            5 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> {
                // Any case number outside 0 to 5 yields the fragment rather than an activity
                // object.
                fragment
            }
        }
    }
}
