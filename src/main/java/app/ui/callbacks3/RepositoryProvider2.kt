/*
 * Builds, by kind, a ViewModelFactory around one of three repositories, each made from the app
 * database and the shared API service. Kind 0 uses RemoteConfigStore.factoryB with tag 16, kind 1
 * uses FavoriteRepository.articleFactoryA with tag 0, and any other kind uses articleFactoryH with
 * tag 10.
 */
package app.ui.callbacks3

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase

class RepositoryProvider2(private val owner: MyListFragment, private val kind: Int) : () -> Any {
    /**
     * requireContext throws unless the fragment is attached, so this must only be invoked while it
     * is.
     */
    override fun invoke(): Any = when (kind) {
        0 -> ViewModelFactory(
            repository = RemoteConfigStore.factoryB.create(
                database = AppDatabase.getInstance(owner.requireContext()),
                apiService = ServiceLocator.apiService
            ),
            tag = 16
        )
        1 -> ViewModelFactory(
            repository = FavoriteRepository.articleFactoryA.create(
                database = AppDatabase.getInstance(owner.requireContext()),
                apiService = ServiceLocator.apiService
            ),
            tag = 0
        )

        else -> ViewModelFactory(
            repository = FavoriteRepository.articleFactoryH.create(
                database = AppDatabase.getInstance(owner.requireContext()),
                apiService = ServiceLocator.apiService
            ),
            tag = 10
        )
    }

}
