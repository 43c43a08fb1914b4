package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.ImagesViewerActivity

/**
 * Supplies the view model factories used by [ImagesViewerActivity]; [caseIndex] selects which one is built.
 */
class ImagesViewerDependencyProvider(private val activity: ImagesViewerActivity, private val caseIndex: Int) : () -> Any? {
    /**
     * caseIndex 0, 1 and 3 reuse a process-wide repository once built, so the database and api
     * service passed on later calls are ignored; caseIndex 2 builds a new repository on every
     * call.
     */
    override fun invoke(): Any {
        return if(caseIndex == 0){
            val database = AppDatabase.getDatabase(activity)
            val apiService = ServiceLocator.getApiService()
            // Shared repository instance, created once under the lock
            val repository = LocalDataRepository.instance ?: synchronized(LocalDataRepository.lock) {
                // Second null check inside the lock stops two threads that both saw a null
                // instance from each building a repository.
                LocalDataRepository.instance ?: LocalDataRepository(database, apiService, 0).also { LocalDataRepository.instance = it }
            }
            // Wrap the repository in a view model factory
            ViewModelFactory(repository, 6)
        } else if(caseIndex == 1){
            val database = AppDatabase.getDatabase(activity)
            val apiService = ServiceLocator.getApiService()
            // Shared repository instance, created once under the lock
            val repository = FavoriteRepository.instance ?: synchronized(FavoriteRepository.lock) {
                // Same double-checked creation as above, but on FavoriteRepository.instance and
                // its own lock.
                FavoriteRepository.instance ?: FavoriteRepository(database, apiService, 4).also { FavoriteRepository.instance = it }
            }
            // Wrap the repository in a view model factory
            ViewModelFactory(repository, 5)
        } else if(caseIndex == 2){
            val database = AppDatabase.getDatabase(activity)
            // No caching here: whatever createRepository returns is used directly.
            val repository = FavoriteRepository.factory.createRepository(database, ServiceLocator.getApiService())
            // Wrap the repository in a view model factory
            ViewModelFactory(repository, 4)
        } else {
            val database = AppDatabase.getDatabase(activity)
            val apiService = ServiceLocator.getApiService()
            // Shared repository instance, created once under the lock
            val repository = FavoriteRepository.secondaryInstance ?: synchronized(FavoriteRepository.secondaryLock) {
                // Uses the separate secondaryInstance and secondaryLock, so this repository is
                // distinct from the one caseIndex 1 shares.
                FavoriteRepository.secondaryInstance ?: FavoriteRepository(database, apiService, 10).also { FavoriteRepository.secondaryInstance = it }
            }
            // Wrap the repository in a view model factory
            ViewModelFactory(repository, 15)
        }
    }
}
