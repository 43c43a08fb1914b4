/*
 * Supplies, per constructor kind, what the user reviews screen requests. Kind 1 finishes the
 * activity; every other kind returns a ViewModelFactory. Kind 0 takes its repository from
 * RemoteConfigStore.provider. Kinds 2, 3 and 4, and every other kind, reuse FavoriteRepository
 * instances built with 9, 0, 7 and 10. Each variant has its own static field and lock, shared with
 * the other providers, so this screen gets the same flag-0, 7 and 9 objects as the manga and user
 * list screens.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.UserReviewsActivity
import kotlin.jvm.functions.Function0

class UserReviewsServiceProvider(
    private val activity: UserReviewsActivity,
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
                // The result here is the Unit from finish(), not a factory.
                return activity.finish()
            }

            2 -> {
                // The pairing across the providers shown is flag 9 with argument 12, flag 0 with 0
                // and flag 7 with 10. Flag 10 with 15 appears only in this class.
                val lock = FavoriteRepository.kind9Lock
                val db = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                var repository = FavoriteRepository.kind9Instance
                // If another thread sets kind9Instance between this check and taking the lock, the
                // re-read inside the lock picks it up instead of building a second repository.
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

            4 -> {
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
                // Any kind of 5 or more, or a negative kind, gets the flag-10 repository. It has
                // its own lock and field, kind10Lock and kind10Instance, separate from the other
                // variants.
                val lock = FavoriteRepository.kind10Lock
                val db = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                var repository = FavoriteRepository.kind10Instance
                if (repository == null) {
                    synchronized(lock) {
                        repository = FavoriteRepository.kind10Instance
                        if (repository == null) {
                            repository = FavoriteRepository(db, apiService, 10)
                            FavoriteRepository.kind10Instance = repository
                        }
                    }
                }
                return ViewModelFactory(repository, 15)
            }
        }
    }
}
