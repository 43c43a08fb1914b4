package app.ui.callbacks3

import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.ui.fragments.CharactersMostFavoritedFragment
import com.calmenex.animeista.utils.getViewModelsFactory

/**
 * Builds the view-model factory for kind 0 from the user's repository, and for any other kind
 * from the characters'.
 */
class CharactersRepositoryProvider(
    private val kind: Int,
    private val f: CharactersMostFavoritedFragment,
) : () -> ViewModelProvider.Factory {
    /**
     * The database comes from the fragment's context, so this must run while the fragment is
     * attached.
     */
    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        0 -> getViewModelsFactory().provideUserViewModelFactory(f.requireContext())
        else -> getViewModelsFactory().provideCharactersViewModelFactory(f.requireContext())
    }
}
