package app.ui.callbacks3

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.fragments.CompaniesMostFavoritedFragment

/**
 * Used as a factory producer: caseId 0 builds a factory over RemoteConfigStore, and any other
 * value builds one over FavoriteRepository.
 */
class RepositoryProvider(
    private val fragment: CompaniesMostFavoritedFragment,
    private val caseId: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                // requireContext throws if the fragment is not attached, so this must only be
                // invoked while it is.
                ViewModelFactory(
                    RemoteConfigStore.getInstance(
                        database = AppDatabase.getInstance(fragment.requireContext()),
                        apiService = ServiceLocator.apiService()
                    ),
                    16
                ) as Any
            }

            else -> {
                // The second argument (16 above, 7 here) is passed to ViewModelFactory as it
                // stands. Keep each paired with its repository.
                ViewModelFactory(
                    FavoriteRepository.getInstance(
                        database = AppDatabase.getInstance(fragment.requireContext()),
                        apiService = ServiceLocator.apiService()
                    ),
                    7
                ) as Any
            }
        }
    }
}
