/*
 * Builds a ViewModelFactory on every invoke, with a repository and integer code chosen by kind.
 * Kind 0 takes its repository from FavoriteRepository.factory. Kind 1 reuses one
 * FavoriteRepository kept in a static slot. Every other kind reuses one RemoteConfigStore kept in
 * its own static slot. Both slots are filled under a lock the first time they are needed.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.api.ApiServices
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.CompaniesActivity

class CompanyViewModelFactory(
    val activity: CompaniesActivity,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val i = CompaniesActivity.DEFAULT_INT
                val factory = FavoriteRepository.factory
                val db = AppDatabase.getInstance(activity)
                val service = ApiServices.provider
                // getInstance gets the database and ServiceLocator's api service, and the factory
                // gets code 16, the same code as kind 0 of StarGiftersViewModelFactory.
                return ViewModelFactory(factory.getInstance(db, ServiceLocator.apiService()), 16)
            }
            1 -> {
                val i = CompaniesActivity.DEFAULT_INT
                val lock = FavoriteRepository.lock
                val db = AppDatabase.getInstance(activity)
                val service = ApiServices.provider
                val apiService = ServiceLocator.apiService()
                return ViewModelFactory(
                    FavoriteRepository.instance ?: synchronized(lock) {
                        FavoriteRepository.instance ?: FavoriteRepository(db, apiService, 0).also {
                            FavoriteRepository.instance = it
                        }
                    },
                    1
                )
            }
            else -> {
                val i = CompaniesActivity.DEFAULT_INT
                val lock = RemoteConfigStore.companiesLock
                val db = AppDatabase.getInstance(activity)
                val service = ApiServices.provider
                val apiService = ServiceLocator.apiService()
                return ViewModelFactory(
                    RemoteConfigStore.companiesInstance ?: synchronized(lock) {
                        RemoteConfigStore.companiesInstance ?: RemoteConfigStore(db, apiService, 5).also {
                            RemoteConfigStore.companiesInstance = it
                        }
                    },
                    7
                )
            }
        }

    }

}
