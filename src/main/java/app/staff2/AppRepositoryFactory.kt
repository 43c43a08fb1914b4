/*
 * Builds the ViewModelFactory that the fragment's view models are created with, choosing its
 * source by type. Type 0 wraps one FavoriteRepository shared through FavoriteRepository.instance.
 * Type 1 wraps a store from RemoteConfigStore.factory, and any other type wraps
 * FavoriteRepository.factory.getRepository. Each branch calls requireContext, so invoke must run
 * while the fragment is attached.
 */
package app.staff2

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase

class AppRepositoryFactory(
    private val fragment: StaffFragment,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any = when (type) {
        0 -> {
            val context = fragment.requireContext()
            val locator = FavoriteRepository.locator
            val database = AppDatabase.getInstance(context)
            val apiService = ServiceLocator.apiService()
            // Create the shared repository only once.
            val repository = FavoriteRepository.instance ?: synchronized(locator) {
                // The field is read again inside the lock, so a thread that waited on locator
                // reuses the instance stored by the first thread instead of building a second one.
                FavoriteRepository.instance
                    ?: FavoriteRepository(database, apiService, 10).also { FavoriteRepository.instance = it }
            }
            ViewModelFactory(repository, 15)
        }
        1 -> {
            val context = fragment.requireContext()
            val factory = RemoteConfigStore.factory
            val database = AppDatabase.getInstance(context)
            ViewModelFactory(factory.getConfigStore(database, ServiceLocator.apiService()), 16)
        }
        else -> {
            val context = fragment.requireContext()
            val factory = FavoriteRepository.factory
            val database = AppDatabase.getInstance(context)
            ViewModelFactory(factory.getRepository(database, ServiceLocator.apiService()), 4)
        }
    }
}
