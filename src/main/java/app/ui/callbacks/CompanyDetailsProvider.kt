package app.ui.callbacks

import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity
import com.calmenex.animeista.utils.getViewModelsFactory

/**
 * Returns the view-model factory chosen by taskId: 0 the user's, 1 the companies', any other the app's.
 */
class CompanyDetailsProvider(val taskId: Int, val activity: CompanyDetailsActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return when (taskId) {
            0 -> getViewModelsFactory().provideUserViewModelFactory(activity)
            1 -> getViewModelsFactory().provideCompaniesViewModelFactory(activity)
            else -> getViewModelsFactory().provideAppViewModelFactory(activity)
        }
    }
}
