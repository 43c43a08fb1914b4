/*
 * Returns a value from the owner fragment's host activity, chosen by kind: 0 or 3 its
 * ViewModelStore, 1 or 4 its default creation extras, else its default ViewModel factory.
 */
package app.ui.callbacks3

import kotlin.jvm.internal.Lambda

class FragmentStoreSupplier(
    val kind: Int,
    val owner: CharacterInfoFragment,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> owner.requireActivity().viewModelStore
        1 -> owner.requireActivity().defaultViewModelCreationExtras
        2 -> owner.requireActivity().defaultViewModelProviderFactory
        3 -> owner.requireActivity().viewModelStore
        4 -> owner.requireActivity().defaultViewModelCreationExtras
        else -> owner.requireActivity().defaultViewModelProviderFactory
    }
}
