package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.VideoReelsActivity

/**
 * View-model factory providers of VideoReelsActivity. Each kind gets (or creates
 * once) its repository and wraps it in a ViewModelFactory.
 */
class ReelsProviderFactory(private val activity: VideoReelsActivity, private val kind: Int) : () -> Any? {
    /**
     * Each kind returns a new ViewModelFactory, but the repository behind it is a process-wide
     * singleton created on first use and reused after that.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val lock = RemoteConfigStore.lock
                val database = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiServices()
                // Double-checked locking: the unlocked read skips the lock once set, and the
                // second read inside synchronized stops two threads that both saw null from each
                // building a store.
                val repository = RemoteConfigStore.instance ?: synchronized(lock) {
                    RemoteConfigStore.instance
                        ?: RemoteConfigStore(database, apiService, 0).also { RemoteConfigStore.instance = it }
                }
                // The second ViewModelFactory argument selects the view model built from this
                // repository; kinds 0 to 4 pass 1, 6, 16, 13 and 5.
                ViewModelFactory(repository, 1)
            }
            1 -> {
                val lock = LocalDataRepository.lock
                val database = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiServices()
                val repository = LocalDataRepository.instance ?: synchronized(lock) {
                    LocalDataRepository.instance
                        ?: LocalDataRepository(database, apiService, 0).also { LocalDataRepository.instance = it }
                }
                ViewModelFactory(repository, 6)
            }
            2 -> {
                val provider = RemoteConfigStore.provider
                val database = AppDatabase.getInstance(activity)
                // Kind 2 leaves reuse to the provider's getInstance instead of locking here.
                val repository = provider.getInstance(database, ServiceLocator.apiServices())
                ViewModelFactory(repository, 16)
            }
            3 -> {
                // Kind 3 keeps a second LocalDataRepository, built with 1 instead of 0, under its
                // own lock and field, so it never replaces the kind 1 instance.
                val lock = LocalDataRepository.secondaryLock
                val database = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiServices()
                val repository = LocalDataRepository.secondaryInstance ?: synchronized(lock) {
                    LocalDataRepository.secondaryInstance
                        ?: LocalDataRepository(database, apiService, 1).also { LocalDataRepository.secondaryInstance = it }
                }
                ViewModelFactory(repository, 13)
            }
            else -> {
                // Every kind not matched above, including negative ones, lands here.
                val lock = FavoriteRepository.lock
                val database = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiServices()
                val repository = FavoriteRepository.instance ?: synchronized(lock) {
                    FavoriteRepository.instance
                        ?: FavoriteRepository(database, apiService, 4).also { FavoriteRepository.instance = it }
                }
                ViewModelFactory(repository, 5)
            }
        }
    }
}
