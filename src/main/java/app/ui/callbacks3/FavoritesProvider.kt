package app.ui.callbacks3

import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.ui.fragments.PeopleMostFavoritedFragment
import com.calmenex.animeista.utils.getViewModelsFactory

class FavoritesProvider(
    val fragment: PeopleMostFavoritedFragment,
    val caseIndex: Int,
) : () -> ViewModelProvider.Factory {
    /**
     * Builds the factory on each call: caseIndex 0 the user's, and every other index the people's.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return when (caseIndex) {
            0 -> getViewModelsFactory().provideUserViewModelFactory(fragment.requireContext())
            else -> getViewModelsFactory().providePeopleViewModelFactory(fragment.requireContext())
        }
    }
}
