/*
 * Kinds 0, 3 and 6 yield the host activity's view-model store, 1, 4 and 7 its creation extras, and
 * every other kind its default view-model factory.
 */
package app.ui.callbacks3

class ActivityStoreSupplier2(private val host: ArticlesFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0, 3, 6 -> host.requireActivity().viewModelStore
            1, 4, 7 -> host.requireActivity().defaultViewModelCreationExtras
            else -> host.requireActivity().defaultViewModelProviderFactory
        }
    }
}
