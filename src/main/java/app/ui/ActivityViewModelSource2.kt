package app.ui

import kotlin.jvm.internal.Lambda

/**
 * A [Lambda] that returns a ViewModel-related object of the activity hosting [fragment].
 *
 * @param fragment The fragment whose host activity supplies the objects.
 * @param index Selects the returned object:
 *  - `0`, `3`, `6` for `ViewModelStore`
 *  - `1`, `4`, `7` for `CreationExtras`
 *  - any other value for `ViewModelProvider.Factory`
 */
class ActivityViewModelSource2(val fragment: AddToMyListSheet, val index: Int) : Lambda<Any>(0), () -> Any {

    /**
     * Returns the object chosen by [index].
     */
    override fun invoke(): Any {
        // Indices in each group of three give the same objects, so any of them can be used for a
        // given kind of lookup. requireActivity throws IllegalStateException when the fragment is
        // not attached.
        return when (index) {
            0 ->  fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 ->  fragment.requireActivity().defaultViewModelProviderFactory
            3 ->  fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 ->  fragment.requireActivity().defaultViewModelProviderFactory
            6 ->  fragment.requireActivity().viewModelStore
            7 -> fragment.requireActivity().defaultViewModelCreationExtras
            else ->  fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
