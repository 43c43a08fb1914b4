/*
 * Supplies the view-model factories for the manga screen, one branch per kind fixed at
 * construction. Kind 0 asks RemoteConfigStore.provider for a repository. Kind 1 reuses the shared
 * RemoteConfigStore built with 0. Kinds 2 and 3 and every other kind reuse FavoriteRepository
 * instances built with 0, 7 and 9. Each shared instance sits in its own static field behind its
 * own lock. The other screen providers read those same fields, so they get the same object for
 * that variant.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.MangaActivity
import kotlin.jvm.functions.Function0

class LazyServiceProvider(
    private val activity: MangaActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val provider = RemoteConfigStore.provider
                val db = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                return ViewModelFactory(provider.getInstance(db, apiService), 16)
            }

            1 -> {
                val lock = RemoteConfigStore.kind0Lock
                val db = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                // The first read is unlocked so that later calls avoid synchronizing. The re-read
                // under the lock keeps a store that another thread created in the meantime instead
                // of replacing it.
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

            2 -> {
                // Lock, instance field and constructor flag must stay matched: kind0Lock guards
                // kind0Instance, which is built with 0. Guarding a field with another variant's
                // lock would let two threads each create a repository.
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
                // The second factory argument follows the repository: 0 for the flag-0 favorites
                // repository, 10 for flag 7 and 12 for flag 9. The other providers use the same
                // pairing.
                return ViewModelFactory(repository, 0)
            }

            3 -> {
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

            else -> {
                // Any kind outside 0 to 3 lands here, so an unexpected kind yields the flag-9
                // favorites factory rather than failing.
                val lock = FavoriteRepository.kind9Lock
                val db = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                var repository = FavoriteRepository.kind9Instance
                if (repository == null) {
                    synchronized(lock) {
                        repository = FavoriteRepository.kind9Instance
                        if (repository == null) {
                            repository = FavoriteRepository(db, apiService, 9)
                            FavoriteRepository.kind9Instance = repository
                        }
                    }
                }
                return ViewModelFactory(repository, 12)
            }
        }
    }
}
