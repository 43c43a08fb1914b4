/*
 * Creates a ViewModelFactory for PostDetailsActivity, and clientId picks the repository and the
 * Int passed with it. Case 1 gets its store from RemoteConfigStore's provider. Every other case
 * creates or reuses a static repository with double-checked locking. These statics are shared by
 * the whole process, so case 0 returns the same RemoteConfigStore as case 0 in
 * GroupMembersProvider, whichever of them ran first.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.PostDetailsActivity

/**
 * Builds the view model factories of PostDetailsActivity; [clientId] selects which one.
 */
class PostDetailsProvider : Function0<Any> {
    val activity: PostDetailsActivity

    val clientId: Int
    constructor(activity: PostDetailsActivity, clientId: Int) {
        this.activity = activity
        this.clientId = clientId
    }

    override fun invoke(): Any {return when (clientId) {
        0 -> {
            val database = AppDatabase.getDatabase(activity)
            val apiService = ServiceLocator.getApiService()
            // Shared repository, created once under the lock
            val repository = RemoteConfigStore.instance ?: synchronized(RemoteConfigStore.lock) {
                RemoteConfigStore.instance ?: RemoteConfigStore(database, apiService, 0).also {
                    RemoteConfigStore.instance = it
                }
            }
            ViewModelFactory(repository, 1)
        }
        1 -> {ViewModelFactory(
            RemoteConfigStore.provider.getRemoteConfigStore(
                AppDatabase.getDatabase(
                    activity
                ), ServiceLocator.getApiService()
            ), 16
        )}
        2 -> {
            val database = AppDatabase.getDatabase(activity)
            val apiService = ServiceLocator.getApiService()
            // Shared repository, created once under the lock
            val repository = FavoriteRepository.instance ?: synchronized(FavoriteRepository.lock) {
                FavoriteRepository.instance ?: FavoriteRepository(database, apiService, 4).also {
                    FavoriteRepository.instance = it
                }
            }
            ViewModelFactory(repository, 5)
        }
        3 -> {
            val database = AppDatabase.getDatabase(activity)
            val apiService = ServiceLocator.getApiService()
            // Shared repository, created once under the lock
            val repository = LocalDataRepository.instance ?: synchronized(LocalDataRepository.lock) {
                LocalDataRepository.instance ?: LocalDataRepository(database, apiService, 0).also {
                    LocalDataRepository.instance = it
                }
            }
            ViewModelFactory(repository, 6)
        }
        else -> {
            val database = AppDatabase.getDatabase(activity)
            val apiService = ServiceLocator.getApiService()
            // Shared repository, created once under the lock
            val repository = FavoriteRepository.secondaryInstance ?: synchronized(FavoriteRepository.secondaryLock) {
                FavoriteRepository.secondaryInstance ?: FavoriteRepository(database, apiService, 10).also {
                    FavoriteRepository.secondaryInstance = it
                }
            }
            ViewModelFactory(repository, 15)
        }
    }}
}
