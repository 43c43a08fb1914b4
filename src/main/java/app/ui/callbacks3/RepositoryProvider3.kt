/*
 * Builds a view model factory for a manga fragment, choosing by case number between a
 * remote-config store and a shared manga list repository. Both cases open the app database from
 * the fragment's context and take API services from the service locator, so the fragment must be
 * attached when this is invoked.
 */
package app.ui.callbacks3

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.fragments.MangaTopFragment
import app.measurement.ServiceLocator
import app.sync.MangaListRepository
import app.sync.RemoteConfigStore
import app.analytics.ViewModelFactory

class RepositoryProvider3(private val fragment: MangaTopFragment,
                          private val caseId: Int) : () -> ViewModelFactory {
    override operator fun invoke() : ViewModelFactory {
        return when (caseId) {
            0 -> {
                val context = fragment.requireContext()
                val database = AppDatabase.getInstance(context)
                ViewModelFactory(RemoteConfigStore.getInstance(database, ServiceLocator.getApiServices()), 16)
            }
            else -> {
                val context = fragment.requireContext()
                val database = AppDatabase.getInstance(context)
                val apiServices = ServiceLocator.getApiServices()
                // Creates the shared repository once, guarded by its companion object.
                val repository = MangaListRepository.instance ?: synchronized(MangaListRepository) {
                    // Checking again inside the lock stops two threads that both saw null from
                    // each building and publishing their own repository.
                    MangaListRepository.instance ?: MangaListRepository(database, apiServices, 7).also {
                        MangaListRepository.instance = it
                    }
                }
                ViewModelFactory(repository, 10)
            }
        }
    }
}
