package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.repository.RemoteRepository
import app.repository.Repository
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.PeopleActivity

/**
 * Provides one [ViewModelFactory] for [PeopleActivity].
 *
 * @param activity   The current [PeopleActivity] instance, captured for closure access.
 * @param caseIndex  Selects the repository and factory kind that are created.
 */
class PeopleServiceProvider(
    private val activity: PeopleActivity,
    private val caseIndex: Int
) : () -> Any? {

    /**
     * The result is typed Any? so one provider class can serve several factory kinds; callers pick
     * the branch by caseIndex and must cast the result themselves.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val database = AppDatabase.getInstance(activity)
            // This branch takes its repository from Repository.provider rather than the shared
            // Repository.instance, so it does not reuse or fill the lazily created singleton.
            ViewModelFactory(Repository.provider.getInstance(database, ServiceLocator.apiService()), 16)
        }
        1 -> {
            val database = AppDatabase.getInstance(activity)
            val apiService = ServiceLocator.apiService()
            // Lazily created shared instance, guarded by double-checked locking
            val repository = Repository.instance ?: synchronized(Repository.lock) {
                Repository.instance
                    ?: Repository(database, apiService, 0).also { Repository.instance = it }
            }
            ViewModelFactory(repository, 1)
        }
        else -> {
            val database = AppDatabase.getInstance(activity)
            val apiService = ServiceLocator.apiService()
            // Lazily created shared instance, guarded by double-checked locking
            val repository = RemoteRepository.instance ?: synchronized(RemoteRepository.lock) {
                RemoteRepository.instance
                    ?: RemoteRepository(database, apiService, 8).also { RemoteRepository.instance = it }
            }
            ViewModelFactory(repository, 11)
        }
    }
}
