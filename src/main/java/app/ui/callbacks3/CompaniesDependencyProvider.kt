/*
 * Produces view-model factories for the companies list fragment from the app-wide factory
 * provider. Each factory is built with the fragment's context, so invoking it requires the
 * fragment to be attached.
 */
package app.ui.callbacks3

import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.ui.fragments.CompaniesListFragment
import com.calmenex.animeista.utils.getViewModelsFactory

/** Kind 0 gives the user's view-model factory; any other kind the companies'. */
class CompaniesDependencyProvider(
    val fragment: CompaniesListFragment,
    val kind: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return when (kind) {
            0 -> getViewModelsFactory().provideUserViewModelFactory(fragment.requireContext())
            else -> getViewModelsFactory().provideCompaniesViewModelFactory(fragment.requireContext())
        }
    }
}
