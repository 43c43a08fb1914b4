/*
 * Returns an activity-scoped view model store, creation extras or provider factory for the owning
 * fragment, chosen by caseIndex.
 */
package app.ui.callbacks3

class ActivityViewModelSupplier3(
    val owner: MangaDetailsFragment,
    val caseIndex: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        // The results repeat every three indices: 0, 3 and 6 give the store, 1, 4 and 7 give the
        // extras, and 2, 5, 8 or any other index gives the factory.
        return when (caseIndex) {
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            2 -> owner.requireActivity().defaultViewModelProviderFactory
            3 -> owner.requireActivity().viewModelStore
            4 -> owner.requireActivity().defaultViewModelCreationExtras
            5 -> owner.requireActivity().defaultViewModelProviderFactory
            6 -> owner.requireActivity().viewModelStore
            7 -> owner.requireActivity().defaultViewModelCreationExtras
            else -> owner.requireActivity().defaultViewModelProviderFactory
        }
    }
}
