/*
 * Builds a view-model factory for the comments screen over one of two process-wide repositories,
 * creating that repository lazily the first time. Kind 0 uses the LocalDataRepository instance and
 * any other kind FavoriteRepository's second instance. Each branch checks the stored instance
 * without locking, and only enters synchronized to re-check and create it while it is still
 * missing.
 */
package app.ui.callbacks3

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import com.calmenex.animeista.data.cache.AppDatabase

class DatabaseRepositoryProvider(private val host: CommentsFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // ViewModel factory over the shared repository instance (double-checked)
                val context = host.requireContext()
                val lock = LocalDataRepository.lock
                // The database and API service are obtained before the null check, so they are
                // fetched on every call even when the repository already exists.
                val database = AppDatabase.getInstance(context)
                val apiService = ServiceLocator.apiService()
                var repo = LocalDataRepository.instance
                if (repo == null) {
                    synchronized(lock) {
                        // Re-read inside the lock because another thread may have stored an
                        // instance after the unlocked check; without it a second repository would
                        // be built and overwrite the first.
                        repo = LocalDataRepository.instance
                        if (repo == null) {
                            repo = LocalDataRepository(database, apiService, 1)
                            LocalDataRepository.instance = repo
                        }
                    }
                }
                // A new factory is made on every invoke; only the repository beneath it is shared.
                ViewModelFactory(repo, 13)
            }
            else -> {
                // ViewModel factory
                val context = host.requireContext()
                // A separate lock from the kind 0 branch, so creating one repository does not wait
                // on creating the other.
                val lock = FavoriteRepository.secondLock
                val database = AppDatabase.getInstance(context)
                val apiService = ServiceLocator.apiService()
                var repo = FavoriteRepository.secondInstance
                if (repo == null) {
                    synchronized(lock) {
                        repo = FavoriteRepository.secondInstance
                        if (repo == null) {
                            repo = FavoriteRepository(database, apiService, 10)
                            FavoriteRepository.secondInstance = repo
                        }
                    }
                }
                ViewModelFactory(repo, 15)
            }
        }
    }
}
