/*
 * Does what the first two branches of AppRepositoryFactory do, but for a
 * DeleteCoverConfirmListener owner. Type 0 reuses or lazily creates the shared FavoriteRepository
 * under a lock. Every other type, negative values included, wraps a RemoteConfigStore config
 * store.
 */
package app.staff2

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase

class CacheRepositoryFactory(
    private val owner: DeleteCoverConfirmListener,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> {
            val context = owner.requireContext()
            val locator = FavoriteRepository.locator
            val database = AppDatabase.getInstance(context)
            val apiService = ServiceLocator.apiService()
            // Create the shared repository only once.
            val repository = FavoriteRepository.instance ?: synchronized(locator) {
                // The second null check inside synchronized stops two threads that both saw null
                // from each storing their own repository.
                FavoriteRepository.instance
                    ?: FavoriteRepository(database, apiService, 10).also { FavoriteRepository.instance = it }
            }
            ViewModelFactory(repository, 15)
        }
        else -> {
            val context = owner.requireContext()
            val factory = RemoteConfigStore.factory
            val database = AppDatabase.getInstance(context)
            ViewModelFactory(factory.getConfigStore(database, ServiceLocator.apiService()), 16)
        }
    }
}
