package app.ui.callbacks3

// Supplies the hosting activity's view model store, creation extras or factory, depending on the index.
class ActivityStoreLambda(private val switchIndex: Int, private val owner: AnimeInfoFragment): () -> Any{
    override fun invoke(): Any {
        return when(switchIndex) {
            // Indexes cycle in groups of three. requireActivity throws if the fragment is not
            // attached.
            0, 3, 6 -> this.owner.requireActivity().viewModelStore
            1, 4, 7 -> this.owner.requireActivity().defaultViewModelCreationExtras
            else -> this.owner.requireActivity().defaultViewModelProviderFactory
        }
    }
}
