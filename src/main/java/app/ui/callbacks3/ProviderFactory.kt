/*
 * Builds a new ViewModelFactory for the dialog on each call, with the case index choosing one of
 * three repositories made from the app database and the API service. Each branch passes its own
 * integer to the factory alongside the repository.
 */
package app.ui.callbacks3

import app.analytics.ViewModelFactory
import app.api.ApiServices
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase

class ProviderFactory(
    private val fragment: ActivityHostedDialog,
    private val caseIndex: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (caseIndex) {
            // requireContext throws IllegalStateException when the dialog is not attached, so this
            // must be invoked only after attachment.
            0 -> ViewModelFactory(
                FavoriteRepository.getInstance(
                    AppDatabase.getInstance(fragment.requireContext()),
                    ApiServices.getApiService(),
                    10,
                ),
                15,
            )
            1 -> ViewModelFactory(
                RemoteConfigStore.getInstance(
                    AppDatabase.getInstance(fragment.requireContext()),
                    ApiServices.getApiService(),
                ),
                16,
            )
            else -> ViewModelFactory(
                LocalDataRepository.getInstance(
                    AppDatabase.getInstance(fragment.requireContext()),
                    ApiServices.getApiService(),
                    0,
                ),
                6,
            )
        }
    }
}
