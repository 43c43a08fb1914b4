package app.ui.callbacks3

import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.ui.fragments.CharactersQuotesFragment
import com.calmenex.animeista.utils.getViewModelsFactory

class RepositoryFactory(
    private val fragment: CharactersQuotesFragment,
    private val caseIndex: Int,
) : () -> ViewModelProvider.Factory {

    /**
     * Builds the factory on each call; caseIndex 0 gives the user's, any other value the
     * characters'.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return when (caseIndex) {
            0 -> getViewModelsFactory().provideUserViewModelFactory(fragment.requireContext())
            else -> getViewModelsFactory().provideCharactersViewModelFactory(fragment.requireContext())
        }
    }
}
