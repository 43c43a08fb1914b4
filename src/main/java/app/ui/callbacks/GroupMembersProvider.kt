/*
 * Creates a ViewModelFactory for ChatGroupMembersActivity, and clientId picks the repository and
 * the Int passed with it. Cases 0 and the default create or reuse a static repository with
 * double-checked locking. Cases 1 and 2 leave that to the repository class's provider. Because the
 * instances are static, the first caller in the process builds the shared object and every later
 * call, from this activity or others, gets that same one.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity

/**
 * Builds the view model factories of ChatGroupMembersActivity; [clientId] selects which one.
 */
class GroupMembersProvider : Function0<Any> {
    val activity: ChatGroupMembersActivity

    val clientId: Int
    constructor(activity: ChatGroupMembersActivity, clientId: Int) {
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
        // The provider is asked for the store here, so whether it is reused or rebuilt is up to
        // getRemoteConfigStore.
        1 -> {ViewModelFactory(
            RemoteConfigStore.provider.getRemoteConfigStore(
                AppDatabase.getDatabase(
                    activity
                ), ServiceLocator.getApiService()
            ), 16
        )}
        2 -> {ViewModelFactory(
            FavoriteRepository.provider.getFavoriteRepository(
                AppDatabase.getDatabase(
                    activity
                ), ServiceLocator.getApiService()
            ), 4
        )}
        else -> {
            val database = AppDatabase.getDatabase(activity)
            val apiService = ServiceLocator.getApiService()
            // Shared repository, created once under the lock
            val repository = LocalDataRepository.secondaryInstance ?: synchronized(LocalDataRepository.secondaryLock) {
                LocalDataRepository.secondaryInstance ?: LocalDataRepository(database, apiService, 1).also {
                    LocalDataRepository.secondaryInstance = it
                }
            }
            ViewModelFactory(repository, 13)
        }
    }}
}
