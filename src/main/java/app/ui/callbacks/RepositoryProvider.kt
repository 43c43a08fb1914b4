/*
 * Builds a ViewModelFactory for AnimeActivity from a repository chosen by kind on each invoke.
 * Kind 0 uses whatever RemoteConfigStore.factoryB.create returns for the activity's database and
 * the API services. Kinds 1, 2, 3 and every other kind each reuse one shared instance kept in a
 * static field. Each slot creates its instance on first use while holding a lock object paired
 * with that slot. The slots are RemoteConfigStore.remoteConfigStoreA and
 * FavoriteRepository.articleInstanceA, articleInstanceH and articleInstanceJ. Each has its own
 * constructor int and factory int.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.AnimeActivity

class RepositoryProvider(
    val kind: Int,
    val activity: AnimeActivity
) : () -> Any {
    /**
     * Kinds outside 0 to 3, such as 4 or -1, all land in the else branch and share
     * articleInstanceJ.
     */
    override fun invoke(): Any = when (kind) {
        // Kind 0 keeps no reference here. Caching, if any, is up to factoryB.create.
        0 -> ViewModelFactory(
            RemoteConfigStore.factoryB.create(
                AppDatabase.getInstance(activity),
                ServiceLocator.apiServices()
            ),
            16
        )

        1 -> {
            val database = AppDatabase.getInstance(activity)
            val apiServices = ServiceLocator.apiServices()
            // Shared instance, created once under the companion's lock
            val store = RemoteConfigStore.remoteConfigStoreA
                ?: synchronized(RemoteConfigStore.factoryA) {
                    // The re-read under factoryA keeps a second thread from replacing an instance
                    // that the first thread already stored.
                    RemoteConfigStore.remoteConfigStoreA
                        ?: RemoteConfigStore(database, apiServices, 0).also {
                            RemoteConfigStore.remoteConfigStoreA = it
                        }
                }
            ViewModelFactory(store, 1)
        }

        2 -> {
            val database = AppDatabase.getInstance(activity)
            val apiServices = ServiceLocator.apiServices()
            // Each slot is paired with its own lock, as in articleInstanceA with articleFactoryA.
            // Checking one slot under another slot's lock would let two threads both construct it.
            val repository = FavoriteRepository.articleInstanceA
                ?: synchronized(FavoriteRepository.articleFactoryA) {
                    FavoriteRepository.articleInstanceA
                        ?: FavoriteRepository(database, apiServices, 0).also {
                            FavoriteRepository.articleInstanceA = it
                        }
                }
            ViewModelFactory(repository, 0)
        }

        3 -> {
            val database = AppDatabase.getInstance(activity)
            val apiServices = ServiceLocator.apiServices()
            // Slot H is built with constructor int 7 and handed to the factory with 10. It is
            // separate from slots A and J, so each kind keeps its own repository.
            val repository = FavoriteRepository.articleInstanceH
                ?: synchronized(FavoriteRepository.articleFactoryH) {
                    FavoriteRepository.articleInstanceH
                        ?: FavoriteRepository(database, apiServices, 7).also {
                            FavoriteRepository.articleInstanceH = it
                        }
                }
            ViewModelFactory(repository, 10)
        }

        else -> {
            val database = AppDatabase.getInstance(activity)
            val apiServices = ServiceLocator.apiServices()
            // Slot J is built with 9 and used with factory int 12.
            val repository = FavoriteRepository.articleInstanceJ
                ?: synchronized(FavoriteRepository.articleFactoryJ) {
                    FavoriteRepository.articleInstanceJ
                        ?: FavoriteRepository(database, apiServices, 9).also {
                            FavoriteRepository.articleInstanceJ = it
                        }
                }
            ViewModelFactory(repository, 12)
        }
    }
}
