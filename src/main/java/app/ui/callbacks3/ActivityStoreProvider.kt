/*
 * Returns, for kind 0 to 2, the host activity's view-model store, creation extras or default
 * factory; any other kind returns the fragment itself.
 */
package app.ui.callbacks3

class ActivityStoreProvider(private val host: UserListFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> host.requireActivity().viewModelStore
            1 -> host.requireActivity().defaultViewModelCreationExtras
            2 -> host.requireActivity().defaultViewModelProviderFactory
            else -> host
        }
    }
}
