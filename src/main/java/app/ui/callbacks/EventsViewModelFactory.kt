package app.ui.callbacks

import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.EventsActivity
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore

/**
 * Creates one of six ViewModel factories for the events screen. caseIndex selects the repository;
 * values outside 0..4 fall through to the default FavoriteRepository branch.
 */
class EventsViewModelFactory(
    @JvmField val activity: EventsActivity,
    @JvmField val caseIndex: Int,
) : Function0<Any> {
    // Each branch lazily creates its shared repository under the matching lock, then wraps it in a factory
    override fun invoke(): Any =
        when (caseIndex) {
            0 -> {
                val lock = RemoteConfigStore.configLock
                val database = AppDatabase.getDatabase(activity)
                val apiService = ServiceLocator.getApiServices()
                // Double-checked locking. The lock-free read skips synchronization once the store
                // exists, and the second read inside the lock stops two threads from each building
                // one.
                val store = RemoteConfigStore.configInstance ?: synchronized(lock) {
                    RemoteConfigStore.configInstance
                        ?: RemoteConfigStore(database, apiService, 0).also { RemoteConfigStore.configInstance = it }
                }
                ViewModelFactory(store, 1)
            }
            1 -> {
                // This case does not lock here. It delegates to the provider's getInstance, so any
                // single-instance guarantee depends on that provider.
                val provider = RemoteConfigStore.cachedStoreProvider
                val database = AppDatabase.getDatabase(activity)
                val store = provider.getInstance(database, ServiceLocator.getApiServices())
                ViewModelFactory(store, 16)
            }
            2 -> {
                val lock = FavoriteRepository.favoritesLock
                val database = AppDatabase.getDatabase(activity)
                val apiService = ServiceLocator.getApiServices()
                // Favorites and default share the FavoriteRepository class but use separate locks
                // and instance slots, so they build two independent repositories.
                val repository = FavoriteRepository.favoritesInstance ?: synchronized(lock) {
                    FavoriteRepository.favoritesInstance
                        ?: FavoriteRepository(database, apiService, 6).also { FavoriteRepository.favoritesInstance = it }
                }
                ViewModelFactory(repository, 8)
            }
            3 -> {
                val lock = LocalDataRepository.cacheLock
                val database = AppDatabase.getDatabase(activity)
                val apiService = ServiceLocator.getApiServices()
                val repository = LocalDataRepository.cacheInstance ?: synchronized(lock) {
                    LocalDataRepository.cacheInstance
                        ?: LocalDataRepository(database, apiService, 1).also { LocalDataRepository.cacheInstance = it }
                }
                ViewModelFactory(repository, 13)
            }
            // Case 4 and case 3 both build a LocalDataRepository, but each uses its own lock and
            // instance field, so they never share a repository.
            4 -> createSharedRepository()
            else -> {
                val lock = FavoriteRepository.defaultLock
                val database = AppDatabase.getDatabase(activity)
                val apiService = ServiceLocator.getApiServices()
                val repository = FavoriteRepository.defaultInstance ?: synchronized(lock) {
                    FavoriteRepository.defaultInstance
                        ?: FavoriteRepository(database, apiService, 4).also { FavoriteRepository.defaultInstance = it }
                }
                ViewModelFactory(repository, 5)
            }
        }

    private fun createSharedRepository(): Any {
        val lock = LocalDataRepository.localLock
        val database = AppDatabase.getDatabase(activity)
        val apiService = ServiceLocator.getApiServices()
        val repository = LocalDataRepository.localInstance ?: synchronized(lock) {
            LocalDataRepository.localInstance
                ?: LocalDataRepository(database, apiService, 0).also { LocalDataRepository.localInstance = it }
        }
        return ViewModelFactory(repository, 6)
    }
}
