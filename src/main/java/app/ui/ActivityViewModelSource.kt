/*
 * Supplies one of the host activity's ViewModel pieces on each call: kinds 0 and 3 give its store,
 * 1 and 4 its default creation extras, and any other kind its default factory.
 */
package app.ui

class ActivityViewModelSource(
    val owner: ActivityScopedFragment,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            2 -> owner.requireActivity().defaultViewModelProviderFactory
            3 -> owner.requireActivity().viewModelStore
            4 -> owner.requireActivity().defaultViewModelCreationExtras
            else -> owner.requireActivity().defaultViewModelProviderFactory
        }
    }
}
