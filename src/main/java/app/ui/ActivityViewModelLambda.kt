/*
 * Returns, as a no-argument function, the fragment itself or one of its host activity's ViewModel
 * pieces: the store, the default creation extras or the default provider factory, chosen by
 * variant.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ActivityViewModelLambda(
    @JvmField val fragment: CommentsBottomSheet,
    @JvmField val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Variants 0 to 11 repeat in groups of three: variant mod 3 of 0 gives the store, 1 the extras
     * and 2 the factory, so variant 7 returns the extras. requireActivity throws if the fragment
     * is not attached.
     */
    override fun invoke(): Any? =
        when (variant) {
            0	-> fragment.requireActivity().viewModelStore
            1	-> fragment.requireActivity().defaultViewModelCreationExtras
            2	-> fragment.requireActivity().defaultViewModelProviderFactory
            3	-> fragment.requireActivity().viewModelStore
            4	-> fragment.requireActivity().defaultViewModelCreationExtras
            5	-> fragment.requireActivity().defaultViewModelProviderFactory
            6	-> fragment.requireActivity().viewModelStore
            7	-> fragment.requireActivity().defaultViewModelCreationExtras
            8	-> fragment.requireActivity().defaultViewModelProviderFactory
            9	-> fragment.requireActivity().viewModelStore
            10	-> fragment.requireActivity().defaultViewModelCreationExtras
            11	-> fragment.requireActivity().defaultViewModelProviderFactory
            // Variant 12 and any value outside 0 to 12 return the fragment rather than an activity
            // object.
            12	-> fragment
            else -> fragment
        }
}
