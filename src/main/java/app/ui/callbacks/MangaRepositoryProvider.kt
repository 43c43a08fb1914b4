/*
 * Builds a ViewModelFactory for MangaDetailsActivity around a process-wide repository, and kind
 * picks the repository slot, the constructor argument and the factory tag. Most branches follow
 * one pattern: read a static instance, and if it is null, lock on that slot's own object, read
 * again, and create and store the repository only if it is still absent, so concurrent first calls
 * share one instance. Kind 1 hands the lookup to RemoteConfigStore.cacheFactory instead. The
 * result is typed Any, so callers must cast it, and the factory is new on every call while the
 * repository is reused.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.MangaDetailsActivity

class MangaRepositoryProvider(
    val activity: MangaDetailsActivity,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        // Kind maps to slot, constructor argument and tag as follows: 0 gives cacheInstance, 0, 1;
        // 2 gives draftInstance, 0, 0; 3 gives listInstance, 7, 10; 4 gives instanceJ, 9, 12; 5
        // gives LocalDataRepository.instanceA, 0, 6; 6 gives bitmapInstance, 4, 5; any other kind
        // gives prefsInstance, 2, 3. Kind 1 uses tag 16.
        return when (kind) {
            0 -> {
                // The database and API service are fetched before the cache check, so they are
                // obtained on every call whether or not a new repository gets built.
                val cache = AppDatabase.getInstance(activity)
                val service = ServiceLocator.getApiService()
                val instance = RemoteConfigStore.cacheInstance
                // Lazily created singleton, checked again under the lock.
                val cachedInstance = instance ?: synchronized(RemoteConfigStore.cacheLock) {
                    val created = RemoteConfigStore.cacheInstance
                    if (created == null) {
                        // The instance is stored before the lock is released, so a thread that
                        // waited on the same lock finds it in the second read and builds no second
                        // copy.
                        RemoteConfigStore(cache, service, 0).also {
                            RemoteConfigStore.cacheInstance = it
                        }
                    } else {
                        created
                    }
                }
                ViewModelFactory(cachedInstance, 1)
            }
            1 -> {
                // This branch leaves creation and caching to cacheFactory.getInstance and does no
                // locking of its own.
                val cachedInstance = RemoteConfigStore.cacheFactory.getInstance(
                    AppDatabase.getInstance(activity),
                    ServiceLocator.getApiService()
                )
                ViewModelFactory(cachedInstance, 16)
            }
            2 -> {
                val cache = AppDatabase.getInstance(activity)
                val service = ServiceLocator.getApiService()
                val instance = FavoriteRepository.draftInstance
                // Each slot locks on its own object, so building one repository does not block
                // callers that are waiting on a different slot.
                val cachedInstance = instance ?: synchronized(FavoriteRepository.draftFactory) {
                    val created = FavoriteRepository.draftInstance
                    if (created == null) {
                        FavoriteRepository(cache, service, 0).also {
                            FavoriteRepository.draftInstance = it
                        }
                    } else {
                        created
                    }
                }
                ViewModelFactory(cachedInstance, 0)
            }
            3 -> {
                val cache = AppDatabase.getInstance(activity)
                val service = ServiceLocator.getApiService()
                val instance = FavoriteRepository.listInstance
                val cachedInstance = instance ?: synchronized(FavoriteRepository.listFactory) {
                    val created = FavoriteRepository.listInstance
                    if (created == null) {
                        FavoriteRepository(cache, service, 7).also {
                            FavoriteRepository.listInstance = it
                        }
                    } else {
                        created
                    }
                }
                ViewModelFactory(cachedInstance, 10)
            }
            // Kinds 4 to 6 go to the private helpers below, which follow the same check, lock and
            // recheck pattern.
            4 -> provideMangaRepository()
            5 -> provideChatRepository()
            6 -> providePostRepository()
            else -> {
                val cache = AppDatabase.getInstance(activity)
                val service = ServiceLocator.getApiService()
                val instance = FavoriteRepository.prefsInstance
                // This branch catches every kind not listed above, negative values included, so no
                // kind fails and unknown kinds get the prefsInstance repository.
                val cachedInstance = instance ?: synchronized(FavoriteRepository.prefsFactory) {
                    val created = FavoriteRepository.prefsInstance
                    if (created == null) {
                        FavoriteRepository(cache, service, 2).also {
                            FavoriteRepository.prefsInstance = it
                        }
                    } else {
                        created
                    }
                }
                ViewModelFactory(cachedInstance, 3)
            }
        }
    }

    private fun providePostRepository(): Any {
        val cache = AppDatabase.getInstance(activity)
        val service = ServiceLocator.getApiService()
        val instance = FavoriteRepository.bitmapInstance
        val cachedInstance = instance ?: synchronized(FavoriteRepository.bitmapReceiver) {
            val created = FavoriteRepository.bitmapInstance
            if (created == null) {
                FavoriteRepository(cache, service, 4).also {
                    FavoriteRepository.bitmapInstance = it
                }
            } else {
                created
            }
        }
        return ViewModelFactory(cachedInstance, 5)
    }

    private fun provideChatRepository(): Any {
        val cache = AppDatabase.getInstance(activity)
        val service = ServiceLocator.getApiService()
        val instance = LocalDataRepository.instanceA
        // Unlike the other slots, this one holds a LocalDataRepository rather than a
        // FavoriteRepository, and it locks on draftFactoryA.
        val localRepository = instance ?: synchronized(LocalDataRepository.draftFactoryA) {
            val created = LocalDataRepository.instanceA
            if (created == null) {
                LocalDataRepository(cache, service, 0).also {
                    LocalDataRepository.instanceA = it
                }
            } else {
                created
            }
        }
        return ViewModelFactory(localRepository, 6)
    }

    private fun provideMangaRepository(): Any {
        val cache = AppDatabase.getInstance(activity)
        val service = ServiceLocator.getApiService()
        val instance = FavoriteRepository.instanceJ
        val cachedInstance = instance ?: synchronized(FavoriteRepository.articleFactoryJ) {
            val created = FavoriteRepository.instanceJ
            if (created == null) {
                FavoriteRepository(cache, service, 9).also {
                    FavoriteRepository.instanceJ = it
                }
            } else {
                created
            }
        }
        return ViewModelFactory(cachedInstance, 12)
    }
}
