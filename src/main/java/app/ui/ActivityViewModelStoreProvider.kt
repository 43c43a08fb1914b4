/*
 * Supplies a no-argument lambda that returns part of the host activity's view-model setup, chosen
 * by action: 0 and 3 give the store, 1 and 4 the default creation extras, and any other value the
 * default factory.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProvider(val fragment: ReviewOptionsSheet, val action: Int): Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        when(action){
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            3 -> return fragment.requireActivity().viewModelStore
            4 -> return fragment.requireActivity().defaultViewModelCreationExtras
        }
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
