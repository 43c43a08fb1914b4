/*
 * Returns an activity-scoped ViewModel dependency by index: 0 and 3 give the store, and 1 and 4
 * give the creation extras. Any other index, including 2 and 5, gives the provider factory.
 */
package app.ui.callbacks3

class OwnerViewModelLambda(
    @JvmField
    val index: Int,
    @JvmField
    val fragment: PersonDetailFragment
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
