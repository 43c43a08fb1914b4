/*
 * Supplies a view-model factory for the people list fragment when invoked, resolving the
 * fragment's context at that moment.
 */
package app.ui.callbacks3

import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.ui.fragments.PeopleListFragment
import com.calmenex.animeista.utils.getViewModelsFactory

/**
 * Index 0 builds the user's view-model factory; any other index the people's.
 */
class PeopleListViewModelSupplier(val fragment: PeopleListFragment, val caseIndex: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return when (caseIndex) {
            // requireContext throws if the fragment is not attached, so invoke only after
            // attachment.
            0 -> getViewModelsFactory().provideUserViewModelFactory(fragment.requireContext())
            else -> getViewModelsFactory().providePeopleViewModelFactory(fragment.requireContext())
        }
    }
}
