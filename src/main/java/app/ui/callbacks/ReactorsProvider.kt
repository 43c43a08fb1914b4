/*
 * Builds a ViewModelFactory on each invoke, choosing its repository by kind. Kind 0 uses whatever
 * RemoteConfigStore.factoryB.create returns for the activity's database and the API services. Kind
 * 1 reuses the FavoriteRepository held in articleInstanceE, creating it the first time. Any other
 * kind does the same with the LocalDataRepository held in draftInstanceA. Each branch passes its
 * own fixed int to the factory.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.ReactorsActivity

class ReactorsProvider(
    val kind: Int,
    val activity: ReactorsActivity
) : () -> Any {
    /**
     * Any kind other than 0 or 1 falls to the else branch, so kind 7 or -1 both get the
     * LocalDataRepository factory.
     */
    override fun invoke(): Any = when (kind) {
        0 -> ViewModelFactory(
            RemoteConfigStore.factoryB.create(
                AppDatabase.getInstance(activity),
                ServiceLocator.apiServices()
            ),
            16
        )

        1 -> {
            // The database and API services are fetched even when a cached repository exists. They
            // are only used if the constructor runs.
            val database = AppDatabase.getInstance(activity)
            val apiServices = ServiceLocator.apiServices()
            // Shared instance, created once under the companion's lock
            val repository = FavoriteRepository.articleInstanceE
                ?: synchronized(FavoriteRepository.articleFactoryE) {
                    // This re-read inside the lock stops two threads that both saw null from each
                    // building a repository.
                    FavoriteRepository.articleInstanceE
                        ?: FavoriteRepository(database, apiServices, 4).also {
                            // The new instance is stored before it is returned, so later calls
                            // take the lock-free read.
                            FavoriteRepository.articleInstanceE = it
                        }
                }
            ViewModelFactory(repository, 5)
        }

        else -> {
            val database = AppDatabase.getInstance(activity)
            val apiServices = ServiceLocator.apiServices()
            // Same pattern as kind 1: the draftInstanceA slot is re-checked under draftFactoryA.
            val repository = LocalDataRepository.draftInstanceA
                ?: synchronized(LocalDataRepository.draftFactoryA) {
                    LocalDataRepository.draftInstanceA
                        ?: LocalDataRepository(database, apiServices, 0).also {
                            LocalDataRepository.draftInstanceA = it
                        }
                }
            ViewModelFactory(repository, 6)
        }
    }
}
