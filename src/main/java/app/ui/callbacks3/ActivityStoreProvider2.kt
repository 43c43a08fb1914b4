/*
 * Each call returns one of the host activity's ViewModel pieces, chosen by caseIndex: its store,
 * its default creation extras or its default factory.
 */
package app.ui.callbacks3

data class ActivityStoreProvider2(val fragment: CompanyFragment, val caseIndex: Int) : () -> Any {
    override fun invoke(): Any {
        // Cases repeat: 0 and 3 give the store, 1 and 4 the extras, and 2 or any other index the
        // factory.
        return when(caseIndex){
            0-> fragment.requireActivity().viewModelStore
            1-> fragment.requireActivity().defaultViewModelCreationExtras
            2-> fragment.requireActivity().defaultViewModelProviderFactory
            3-> fragment.requireActivity().viewModelStore
            4-> fragment.requireActivity().defaultViewModelCreationExtras
            else-> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
