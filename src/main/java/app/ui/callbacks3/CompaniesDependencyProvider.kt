package app.ui.callbacks3

import app.api.ApiServices
import com.calmenex.animeista.ui.fragments.CompaniesListFragment
import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore

class CompaniesDependencyProvider(
    val fragment: CompaniesListFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val context = fragment.requireContext()
                val instance = RemoteConfigStore.factoryB
                val database = com.calmenex.animeista.data.cache.AppDatabase.Companion.getInstance(context)
                val apiService = ApiServices.sessionLazy
                val service = ServiceLocator.getApiService()
                ViewModelFactory(instance.createRepository(database, service), 16)
            }
            else -> {
                val context = fragment.requireContext()
                val instance = FavoriteRepository.Companion
                val database = com.calmenex.animeista.data.cache.AppDatabase.Companion.getInstance(context)
                val apiService = ApiServices.sessionLazy
                val service = ServiceLocator.getApiService()
                ViewModelFactory(instance.getInstance(database, service), 7)
            }
        }
    }
}
