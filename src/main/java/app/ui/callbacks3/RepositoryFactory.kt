package app.ui.callbacks3

import app.analytics.ViewModelFactory
import app.api.ApiServices
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.fragments.CharactersQuotesFragment

class RepositoryFactory(
    private val fragment: CharactersQuotesFragment,
    private val caseIndex: Int,
) : () -> Any {

    /**
     * Builds a fresh ViewModelFactory on each call; caseIndex 0 wraps the remote config store, any
     * other value wraps the favorite repository.
     */
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> ViewModelFactory(
                RemoteConfigStore.getInstance(
                    AppDatabase.getInstance(fragment.requireContext()),
                    ApiServices.getApiService(),
                ),
                16,
            )
            else -> ViewModelFactory(
                FavoriteRepository.getInstance(
                    AppDatabase.getInstance(fragment.requireContext()),
                    ApiServices.getApiService(),
                    2,
                ),
                3,
            )
        }
    }
}
