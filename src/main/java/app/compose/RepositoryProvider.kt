package app.compose

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase

/**
 * Supplies the [ViewModelFactory] for [host]; [kind] selects the repository:
 *  - 0 — a [RemoteConfigStore] from its factory, wrapped in `ViewModelFactory(…, 16)`.
 *  - 1 — the shared [FavoriteRepository] of type 0, wrapped in `ViewModelFactory(…, 0)`.
 *  - 2 — the shared [FavoriteRepository] of type 7, wrapped in `ViewModelFactory(…, 10)`.
 *  - otherwise — a [FavoriteRepository] from its factory, wrapped in `ViewModelFactory(…, 4)`.
 */
class RepositoryProvider(@JvmField val host: ContactsListener, @JvmField val kind: Int) :
    Function0<ViewModelFactory> {
    override fun invoke(): ViewModelFactory =
        when (kind) {
            0 -> {
                val dbRemote = AppDatabase.getInstance(host.requireContext())
                val repoRemote = RemoteConfigStore.factoryB.createRemoteConfig(dbRemote, ServiceLocator.apiServices())
                ViewModelFactory(repoRemote, 16)
            }
            1 -> {
                val dbArticle = AppDatabase.getInstance(host.requireContext())
                val apiArticle = ServiceLocator.apiServices()
                // Double-checked lazy singleton
                val instanceA = FavoriteRepository.instanceA ?: synchronized(FavoriteRepository.artLock) {
                    // The instance is stored before leaving the lock, so later calls reuse it and
                    // the arguments of later calls are ignored.
                    FavoriteRepository.instanceA ?: FavoriteRepository(dbArticle, apiArticle, 0).also { FavoriteRepository.instanceA = it }
                }
                ViewModelFactory(instanceA, 0)
            }
            2 -> {
                val dbComment = AppDatabase.getInstance(host.requireContext())
                val apiComment = ServiceLocator.apiServices()
                // Double-checked lazy singleton
                val instanceH = FavoriteRepository.instanceH ?: synchronized(FavoriteRepository.commentLock) {
                    FavoriteRepository.instanceH ?: FavoriteRepository(dbComment, apiComment, 7).also { FavoriteRepository.instanceH = it }
                }
                ViewModelFactory(instanceH, 10)
            }
            else -> {
                val dbFavorites = AppDatabase.getInstance(host.requireContext())
                // Unlike kinds 1 and 2, this path returns whatever the factory produces, with no
                // caching here.
                val repository = FavoriteRepository.artFactory.createFavorites(dbFavorites, ServiceLocator.apiServices())
                ViewModelFactory(repository, 4)
            }
        }
}
