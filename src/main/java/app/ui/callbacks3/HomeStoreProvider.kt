/*
 * Returns, by mode, the host activity's ViewModelStore (0), default creation extras (1) or default
 * factory (2) for a HomeFragment, and the fragment itself for other modes; the first three call
 * requireActivity, so they throw IllegalStateException when the fragment is not attached.
 */
package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.HomeFragment

class HomeStoreProvider (val fragment: HomeFragment, val mode:Int) : Function0<Any>{
    override fun invoke(): Any {
        return when(mode){

            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }

}
