package app.ui.callbacks3

import app.analytics.ViewModelFactory
import app.api.ApiServices
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.fragments.PeopleListFragment

/**
 * Index 0 builds a factory over a remote config store; any other index builds one over the shared
 * FavoriteRepository.
 */
class PeopleListViewModelSupplier(val fragment: PeopleListFragment, val caseIndex: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val context = fragment.requireContext()
                val repositoryFactory = RemoteConfigStore.repositoryFactory
                val database = AppDatabase.getDatabase(context)
                val sessionLazy = ApiServices.sessionLazy
                val store = repositoryFactory.remoteConfigStore(database, ServiceLocator.apiServices())
                return ViewModelFactory(store, 16)
            }
            else -> {
                val context = fragment.requireContext()
                val lock = FavoriteRepository.locator
                val database = AppDatabase.getDatabase(context)
                val sessionLazy = ApiServices.sessionLazy
                val apiServices = ServiceLocator.apiServices()
                // Reading the instance before locking lets the common case skip the lock.
                val cached = FavoriteRepository.instance
                // Lazily creates the shared repository with double-checked locking.
                val repository = if (cached == null) {
                    synchronized(lock) {
                        // Re-read under the lock so two threads that both saw null create only one
                        // repository.
                        val current = FavoriteRepository.instance
                        val result: FavoriteRepository
                        if (current == null) {
                            val created = FavoriteRepository(database, apiServices, 8)
                            result = created.also { FavoriteRepository.instance = it }
                        } else {
                            result = current
                        }
                        result
                    }
                } else
                    cached
                return ViewModelFactory(repository, 11)
            }
        }
    }
}
