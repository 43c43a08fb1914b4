/*
 * Builds a ViewModelFactory around a shared data object that switchingPrototype picks: a
 * RemoteConfigStore, a FavoriteRepository or a LocalDataRepository. Cases 0, 2, 3 and the default
 * each keep their instance in a static field and create it at most once under that field's lock
 * object. Case 1 leaves reuse to factoryB.getInstance. Every case fetches the database and API
 * service first and passes them to the constructor, then wraps the result with a case-specific
 * number.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.CharacterDetailsActivity
import kotlin.jvm.functions.Function0
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore
import app.measurement.ServiceLocator

/**
 * Implemented as a no-argument Function0, so invoke takes no input beyond the activity and the
 * switchingPrototype given at construction.
 */
class CharacterDetailsProvider(val activity: CharacterDetailsActivity, val switchingPrototype: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (switchingPrototype) {
            0 -> {
                // The database and API service are fetched on every call, even when instanceA
                // already exists, so a cached instance skips only the constructor.
                val factoryA_lock = RemoteConfigStore.factoryA
                val factoryA_database = AppDatabase.getInstance(activity)
                val factoryA_remoteRepository = ServiceLocator.getApiService()
                // Lazily created shared instance, guarded by double-checked locking
                val factoryA_store = RemoteConfigStore.instanceA ?: synchronized(factoryA_lock) {
                    // Second read inside the lock: another thread may have set instanceA after the
                    // first check, and without this read a second store would be built and
                    // overwrite the first.
                    RemoteConfigStore.instanceA
                        ?: RemoteConfigStore(factoryA_database, factoryA_remoteRepository, 0)
                            .also { RemoteConfigStore.instanceA = it }
                }
                ViewModelFactory(factoryA_store, 1)
            }
            1 -> {
                // Unlike the other cases there is no lock or static field here; whether the
                // database and API service are reused depends only on factoryB.getInstance.
                val factoryB_companion = RemoteConfigStore.factoryB
                val factoryB_database_1 = AppDatabase.getInstance(activity)
                val factoryB_remoteRepository_1 = ServiceLocator.getApiService()
                ViewModelFactory(
                    factoryB_companion.getInstance(
                        factoryB_database_1,
                        factoryB_remoteRepository_1
                    ),
                    16
                )
            }
            2 -> {
                val factoryC_lock_1 = FavoriteRepository.articleFactoryC
                val factoryC_database_2 = AppDatabase.getInstance(activity)
                val factoryC_remoteRepository_2 = ServiceLocator.getApiService()
                // Same pattern as case 0, but with FavoriteRepository's articleFactoryC lock and
                // articleInstanceC field, and the constructor gets 2.
                val factoryC_repository = FavoriteRepository.articleInstanceC ?: synchronized(factoryC_lock_1) {
                    FavoriteRepository.articleInstanceC
                        ?: FavoriteRepository(factoryC_database_2, factoryC_remoteRepository_2, 2)
                            .also { FavoriteRepository.articleInstanceC = it }
                }
                ViewModelFactory(factoryC_repository, 3)
            }
            3 -> {
                val factoryA_lock_1 = LocalDataRepository.draftFactoryA
                val factoryA_database_3 = AppDatabase.getInstance(activity)
                val factoryA_remoteRepository_3 = ServiceLocator.getApiService()
                // draftFactoryA and draftInstanceA belong to LocalDataRepository, so this instance
                // is separate from the RemoteConfigStore one in case 0 despite the similar names.
                val factoryA_repository_3 = LocalDataRepository.draftInstanceA ?: synchronized(factoryA_lock_1) {
                    LocalDataRepository.draftInstanceA
                        ?: LocalDataRepository(factoryA_database_3, factoryA_remoteRepository_3, 0)
                            .also { LocalDataRepository.draftInstanceA = it }
                }
                ViewModelFactory(factoryA_repository_3, 6)
            }
            else -> {
                // Reached by every value other than 0 to 3, negatives included; it uses
                // FavoriteRepository like case 2 but its own articleInstanceE field, so the two
                // cases keep separate repositories built with 4 and 2.
                val factoryE_lock = FavoriteRepository.articleFactoryE
                val factoryE_database = AppDatabase.getInstance(activity)
                val factoryE_remoteRepository = ServiceLocator.getApiService()
                val factoryE_repository = FavoriteRepository.articleInstanceE ?: synchronized(factoryE_lock) {
                    FavoriteRepository.articleInstanceE
                        ?: FavoriteRepository(factoryE_database, factoryE_remoteRepository, 4)
                            .also { FavoriteRepository.articleInstanceE = it }
                }
                ViewModelFactory(factoryE_repository, 5)
            }
        }

    }




}
