/*
 * Supplies a ChatsFragment's host-activity ViewModelStore, default creation extras or default
 * factory by mode: 0, 3 and 6 give the store, 1, 4 and 7 the extras, 2, 5 and 8 the factory, and
 * any other mode returns the fragment itself.
 */
package app.ui.callbacks3

class FragmentStoreProvider (val fragment: ChatsFragment, val mode:Int) : Function0<Any>{
    override fun invoke(): Any {
        return when(mode){

            0, 3, 6 -> fragment.requireActivity().viewModelStore
            1, 4, 7 -> fragment.requireActivity().defaultViewModelCreationExtras
            2, 5, 8 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }

}
