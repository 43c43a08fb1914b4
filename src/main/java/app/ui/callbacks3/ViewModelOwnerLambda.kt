/*
 * Supplies, by ownerType, the host activity's view model store, creation extras or factory, or the
 * fragment itself for any other ownerType.
 */
package app.ui.callbacks3

import com.calmenex.animeista.ui.fragments.PeopleListFragment
import kotlin.jvm.internal.Lambda

class ViewModelOwnerLambda(val fragment: PeopleListFragment, val ownerType: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (ownerType) {
            // requireActivity throws IllegalStateException when the fragment is not attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
