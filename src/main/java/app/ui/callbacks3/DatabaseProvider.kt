/*
 * Builds a view model factory for the character casting fragment from one of two repositories,
 * chosen by caseIndex. Both repositories read the app database through the fragment's context and
 * use the shared API service.
 */
package app.ui.callbacks3

import android.content.Context

import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import app.measurement.ServiceLocator
import app.analytics.ViewModelFactory

import com.calmenex.animeista.data.cache.AppDatabase

class DatabaseProvider(
    val fragment: CharacterCastingFragment,
    val caseIndex: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (caseIndex) {
            // Index 0 wraps the repository from RemoteConfigStore.getInstance; every other index
            // uses the FavoriteRepository instance below.
            0 -> {
                val context: Context = fragment.requireContext()
                val database = AppDatabase.getInstance(context)
                val repository = RemoteConfigStore.getInstance(database, ServiceLocator.getApiService())
                ViewModelFactory(repository, 16)
            }
            else -> {
                val context: Context = fragment.requireContext()
                val lock = FavoriteRepository.castingLock
                val database = AppDatabase.getInstance(context)
                val apiService = ServiceLocator.getApiService()
                // Lazily created shared instance, guarded by double-checked locking
                val repository = FavoriteRepository.castingInstance ?: synchronized(lock) {
                    // The second read inside the lock stops two threads that both saw null from
                    // each creating a repository. The database and API service are fetched even
                    // when an instance already exists.
                    FavoriteRepository.castingInstance
                        ?: FavoriteRepository(database, apiService, 2).also { FavoriteRepository.castingInstance = it }
                }
                ViewModelFactory(repository, 3)
            }
        }
    }
}
