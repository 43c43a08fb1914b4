/*
 * Acts as a no-argument function whose result depends on the index fixed at construction. Indices
 * 0 and 1 build a ViewModelFactory around a repository created from the database and the API
 * services. Every other index triggers a fetchData call on the owner fragment's shared view model,
 * and these differ only in the third argument.
 */
package app.ui

import com.calmenex.animeista.data.cache.AppDatabase
import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.measurement.RepositoryFactory

class ServiceProvider(
    val owner: EventOptionsFragment,
    val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // the function must only be invoked while it is.
            val context = owner.requireContext()
            val factory = RepositoryFactory.getInstance(
                AppDatabase.getInstance(context), ServiceLocator.apiServices()
            )
            ViewModelFactory(
                factory,
                16,
            )
        }
        1 -> {
            val context = owner.requireContext()
            val database = AppDatabase.getInstance(context)
            val apiService = ServiceLocator.apiServices()
            // Lazily created shared repository, guarded by its companion object
            val factory = FavoriteRepository.instance ?: synchronized(FavoriteRepository) {
                // Checking again inside the lock means two threads racing past the outer null
                // check still create only one FavoriteRepository.
                FavoriteRepository.instance
                    ?: FavoriteRepository(database, apiService, 6).also { FavoriteRepository.instance = it }
            }
            ViewModelFactory(
                factory, 8
            )
        }
        // Missing ids fall back to 0 and a missing language to "en". The credential is the
        // password, or failing that googleUserId, or else an empty string. With event and options
        // both null, this call is fetchData(0, 0, 3, "en", "").
        2 -> owner.sharedViewModel.fetchData(owner.event?.mstaId ?: 0, owner.options?.mstaId ?: 0, 3, owner.options?.language ?: "en", owner.event?.password ?: owner.event?.googleUserId ?: "")
        3 -> owner.sharedViewModel.fetchData(owner.event?.mstaId ?: 0, owner.options?.mstaId ?: 0, 1, owner.options?.language ?: "en", owner.event?.password ?: owner.event?.googleUserId ?: "")
        4 -> owner.sharedViewModel.fetchData(owner.event?.mstaId ?: 0, owner.options?.mstaId ?: 0, 2, owner.options?.language ?: "en", owner.event?.password ?: owner.event?.googleUserId ?: "")
        else -> owner.sharedViewModel.fetchData(owner.event?.mstaId ?: 0, owner.options?.mstaId ?: 0, 4, owner.options?.language ?: "en", owner.event?.password ?: owner.event?.googleUserId ?: "")
    }
}
