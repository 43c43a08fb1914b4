/*
 * Implements a zero-argument function that returns the ViewModelStore, the default creation extras
 * or the default view model factory of the fragment's host activity, chosen by caseIndex.
 */
package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.AnimeSeasonalFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelSupplier4(val fragment: AnimeSeasonalFragment, val caseIndex: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke():Any {
        // Indices repeat in threes: 0, 3 and 6 give the store; 1, 4 and 7 give the extras; 2, 5
        // and every other value, including 8 or a negative one, give the factory. requireActivity
        // throws IllegalStateException if the fragment is not attached.
        when(caseIndex){
            0 ->{
                return fragment.requireActivity().viewModelStore
            }
            1 ->{
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 ->{
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            3 ->{
                return fragment.requireActivity().viewModelStore
            }
            4 ->{
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            5 ->{
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            6 ->{
                return fragment.requireActivity().viewModelStore
            }
            7 ->{
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            else ->{
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
