/*
 * Looks up the shared view-model factory provider and asks it for a factory built from the
 * fragment's context.
 */
package app.ui.callbacks3

import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.ui.fragments.CharactersListFragment
import com.calmenex.animeista.utils.getViewModelsFactory

/**
 * Kind 0 returns the user's factory; any other kind the characters'.
 */
class CharactersRepositorySupplier(
    private val fragment: CharactersListFragment,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {

    /**
     * The factory is rebuilt on every call. requireContext throws if the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        when (kind) {
            0 -> getViewModelsFactory().provideUserViewModelFactory(fragment.requireContext())
            else -> getViewModelsFactory().provideCharactersViewModelFactory(fragment.requireContext())
        }
}
