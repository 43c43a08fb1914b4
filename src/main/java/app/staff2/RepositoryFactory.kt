/*
 * Builds a ViewModelFactory on demand for the StaffChangeSheet it holds, and the variant number
 * picks which repository backs that factory.
 */
package app.staff2

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase

class RepositoryFactory(
    private val receiver: StaffChangeSheet,
    private val variant: Int
) : Function0<ViewModelFactory<*>> {

    @Suppress("ReplaceGetOrSet", "UNCHECKED_CAST")
    override fun invoke(): ViewModelFactory<*> {
        // Variant 0 gives the FavoriteRepository factory with 15; any other variant, not just 1,
        // gives the RemoteConfigStore factory with 16. Both branches call requireContext, so the
        // sheet must be attached before invoke runs.
        return when (variant) {
            0 -> {
                val fragment = receiver
                ViewModelFactory(
                    FavoriteRepository.getInstance(
                        AppDatabase.getDatabase(fragment.requireContext()),
                        ServiceLocator.apiService()
                    ),
                    15
                )
            }
            else -> {
                val fragment = receiver
                ViewModelFactory(
                    RemoteConfigStore.getInstance(
                        AppDatabase.getDatabase(fragment.requireContext()),
                        ServiceLocator.apiService()
                    ),
                    16
                )
            }
        }
    }
}
