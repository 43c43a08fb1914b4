/*
 * Builds the view-model factory an article editor sheet needs, or runs the sheet's success
 * callback, depending on kind. Kinds 0 and 3 or more back the factory with a RemoteConfigStore,
 * and kind 1 backs it with a FavoriteRepository. Each repository is built from the app database
 * and the API service from ServiceLocator. Kind 2 calls onSuccess and returns Unit.
 */
package app.staff2

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase

class ProfileDependencyProvider(val fragment: ArticleEditorSheet, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // requireContext throws if the sheet is not attached, so this must run while the
                // sheet is attached.
                val context = fragment.requireContext()
                val database = AppDatabase.getDatabase(context)
                // Kind 0 gets the store through its provider's getInstance, while the last branch
                // keeps the instance itself under RemoteConfigStore.lock.
                val repository = RemoteConfigStore.provider.getInstance(database, ServiceLocator.getApiService())
                return ViewModelFactory(repository, 16)
            }
            1 -> {
                val context = fragment.requireContext()
                val database = AppDatabase.getDatabase(context)
                val apiService = ServiceLocator.getApiService()
                // Shared repository instance, created once under its lock
                val repository = FavoriteRepository.instance ?: synchronized(FavoriteRepository.lock) {
                    // Reading the instance again inside the lock stops two threads that both saw
                    // null from each creating and storing a repository.
                    FavoriteRepository.instance
                        ?: FavoriteRepository(database, apiService, 1).also { FavoriteRepository.instance = it }
                }
                return ViewModelFactory(repository, 2)
            }
            2 -> {
                fragment.onSuccess()
                return Unit
            }
            else -> {
                val context = fragment.requireContext()
                val database = AppDatabase.getDatabase(context)
                val apiService = ServiceLocator.getApiService()
                // Shared repository instance, created once under its lock
                val repository = RemoteConfigStore.instance ?: synchronized(RemoteConfigStore.lock) {
                    // The same double check applies here, so every caller after the first reuses
                    // the stored store.
                    RemoteConfigStore.instance
                        ?: RemoteConfigStore(database, apiService, 0).also { RemoteConfigStore.instance = it }
                }
                return ViewModelFactory(repository, 1)
            }
        }
    }
}
