package app.ui.callbacks

import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.EventOverviewActivity
import kotlin.jvm.functions.Function0
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore
import app.measurement.ServiceLocator

/**
 * Same provider shape as CharacterDetailsProvider, with extra branches for the G article and draft
 * B repositories.
 */
class EventOverviewProvider(val activity: EventOverviewActivity, val switchingPrototype: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (switchingPrototype) {
            0 -> {
                val configFactory_factoryLock = RemoteConfigStore.factoryA
                val configFactory_appDatabase = AppDatabase.getInstance(activity)
                val configFactory_apiService = ServiceLocator.getApiService()
                // Lazily created shared instance, guarded by double-checked locking
                val configFactory_store = RemoteConfigStore.instanceA ?: synchronized(configFactory_factoryLock) {
                    RemoteConfigStore.instanceA
                        ?: RemoteConfigStore(configFactory_appDatabase, configFactory_apiService, 0)
                            .also { RemoteConfigStore.instanceA = it }
                }
                ViewModelFactory(configFactory_store, 1)
            }
            1 -> {
                val repositoryFactory_companion = RemoteConfigStore.factoryB
                val repositoryFactory_appDatabase = AppDatabase.getInstance(activity)
                val repositoryFactory_apiService = ServiceLocator.getApiService()
                ViewModelFactory(
                    repositoryFactory_companion.getInstance(
                        repositoryFactory_appDatabase,
                        repositoryFactory_apiService
                    ),
                    16
                )
            }
            2 -> {
                // The G lock guards only instanceG; pairing it with another instance would break
                // the single-creation rule.
                val articleFactory_factoryLock = FavoriteRepository.articleFactoryG
                val articleFactory_appDatabase = AppDatabase.getInstance(activity)
                val articleFactory_apiService = ServiceLocator.getApiService()
                val articleFactory_repository = FavoriteRepository.articleInstanceG ?: synchronized(articleFactory_factoryLock) {
                    FavoriteRepository.articleInstanceG
                        ?: FavoriteRepository(articleFactory_appDatabase, articleFactory_apiService, 6)
                            .also { FavoriteRepository.articleInstanceG = it }
                }
                ViewModelFactory(articleFactory_repository, 8)
            }
            3 -> {
                // Draft B keeps a cache separate from draft A, so branches 3 and 4 never share a
                // repository.
                val dataFactory_lock = LocalDataRepository.draftFactoryB
                val dataFactory_appDatabase = AppDatabase.getInstance(activity)
                val dataFactory_apiService = ServiceLocator.getApiService()
                val dataFactory_repository = LocalDataRepository.draftInstanceB ?: synchronized(dataFactory_lock) {
                    LocalDataRepository.draftInstanceB
                        ?: LocalDataRepository(dataFactory_appDatabase, dataFactory_apiService, 1)
                            .also { LocalDataRepository.draftInstanceB = it }
                }
                ViewModelFactory(dataFactory_repository, 13)
            }
            4 -> {
                // Branch 4 uses the same draft A pair as CharacterDetailsProvider branch 3 and
                // gets the same instance once created.
                val draftFactory_factoryLock = LocalDataRepository.draftFactoryA
                val draftFactory_appDatabase = AppDatabase.getInstance(activity)
                val draftFactory_apiService = ServiceLocator.getApiService()
                val draftFactory_repository = LocalDataRepository.draftInstanceA ?: synchronized(draftFactory_factoryLock) {
                    LocalDataRepository.draftInstanceA
                        ?: LocalDataRepository(draftFactory_appDatabase, draftFactory_apiService, 0)
                            .also { LocalDataRepository.draftInstanceA = it }
                }
                ViewModelFactory(draftFactory_repository, 6)
            }
            else -> {
                // The fallback branch covers every unlisted value and always yields the shared
                // article E repository.
                val articleFactory_factoryLock_1 = FavoriteRepository.articleFactoryE
                val articleFactory_appDatabase_1 = AppDatabase.getInstance(activity)
                val articleFactory_apiService_1 = ServiceLocator.getApiService()
                val articleFactory_repository_1 = FavoriteRepository.articleInstanceE ?: synchronized(articleFactory_factoryLock_1) {
                    FavoriteRepository.articleInstanceE
                        ?: FavoriteRepository(articleFactory_appDatabase_1, articleFactory_apiService_1, 4)
                            .also { FavoriteRepository.articleInstanceE = it }
                }
                ViewModelFactory(articleFactory_repository_1, 5)
            }
        }
    }
}
