package app.ui.callbacks3

import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.ui.fragments.CompaniesMostFavoritedFragment
import com.calmenex.animeista.utils.getViewModelsFactory

/**
 * Used as a factory producer: caseId 0 builds the user's view-model factory, and any other
 * value the companies'.
 */
class RepositoryProvider(
    private val fragment: CompaniesMostFavoritedFragment,
    private val caseId: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireContext throws if the fragment is not attached, so this must only be
        // invoked while it is.
        return when (caseId) {
            0 -> getViewModelsFactory().provideUserViewModelFactory(fragment.requireContext())
            else -> getViewModelsFactory().provideCompaniesViewModelFactory(fragment.requireContext())
        }
    }
}
