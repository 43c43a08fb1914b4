package app.ui.callbacks3

// Supplies the hosting activity's view model store, creation extras or factory
class ActivityViewModelSupplier2(private val owner: ChatContactsFragment, private val mode: Int) : Function0<Any>{
    override fun invoke(): Any {
        return when (mode) {
            // The modes come in groups of three, and mode % 3 picks store, extras or factory. Any
            // mode outside these lists, such as 12, returns the factory.
            0, 3, 6, 9 -> owner.requireActivity().viewModelStore
            1, 4, 7, 10 -> owner.requireActivity().defaultViewModelCreationExtras
            else -> owner.requireActivity().defaultViewModelProviderFactory
        }
    }
}
