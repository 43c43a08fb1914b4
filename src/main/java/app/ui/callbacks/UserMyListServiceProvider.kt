/*
 * Creates, per constructor kind, what the user list screen requests. Kind 1 closes the activity.
 * Kinds 0 and 2 return ViewModelFactory objects over RemoteConfigStore repositories. Kind 3 and
 * every other kind use FavoriteRepository instances built with 0 or 7. Shared repositories are
 * created on first use under their own locks and reused by every provider that reads the same
 * field.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.UserMyListActivity
import kotlin.jvm.functions.Function0

class UserMyListServiceProvider(
    private val activity: UserMyListActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // This is the same double-checked pattern as the other providers: an unlocked read
                // for speed, then a second read under kind0Lock so that concurrent first calls
                // share one store.
                val lock = RemoteConfigStore.kind0Lock
                val db = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                var repository = RemoteConfigStore.kind0Instance
                if (repository == null) {
                    synchronized(lock) {
                        repository = RemoteConfigStore.kind0Instance
                        if (repository == null) {
                            repository = RemoteConfigStore(db, apiService, 0)
                            RemoteConfigStore.kind0Instance = repository
                        }
                    }
                }
                return ViewModelFactory(repository, 1)
            }

            1 -> {
                // finish() returns Unit, so for this kind the invoker receives Unit rather than a
                // factory.
                return activity.finish()
            }

            2 -> {
                // Unlike kind 0, this repository comes from provider.getInstance, so whether it is
                // reused is decided by the provider, not by this class.
                val provider = RemoteConfigStore.provider
                val db = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                return ViewModelFactory(provider.getInstance(db, apiService), 16)
            }

            3 -> {
                val lock = FavoriteRepository.kind0Lock
                val db = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                var repository = FavoriteRepository.kind0Instance
                if (repository == null) {
                    synchronized(lock) {
                        repository = FavoriteRepository.kind0Instance
                        if (repository == null) {
                            repository = FavoriteRepository(db, apiService, 0)
                            FavoriteRepository.kind0Instance = repository
                        }
                    }
                }
                return ViewModelFactory(repository, 0)
            }

            else -> {
                // Every kind from 4 upward, and any negative kind, takes this branch and gets the
                // flag-7 favorites factory with argument 10.
                val lock = FavoriteRepository.kind7Lock
                val db = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                var repository = FavoriteRepository.kind7Instance
                if (repository == null) {
                    synchronized(lock) {
                        repository = FavoriteRepository.kind7Instance
                        if (repository == null) {
                            repository = FavoriteRepository(db, apiService, 7)
                            FavoriteRepository.kind7Instance = repository
                        }
                    }
                }
                return ViewModelFactory(repository, 10)
            }
        }
    }
}
