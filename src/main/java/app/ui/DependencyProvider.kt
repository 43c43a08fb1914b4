/*
 * Builds the ViewModelFactory a ReportOptionsSheet needs, picking the repository by case. Case 0
 * uses RemoteConfigStore.getInstance. Cases 1, 2 and the rest lazily create a LocalDataRepository,
 * a FavoriteRepository or a second FavoriteRepository with double-checked locking, and cache it in
 * that class's static field so later calls reuse it. It must run while the fragment is attached,
 * because requireContext throws otherwise.
 */
package app.ui

import com.calmenex.animeista.data.cache.AppDatabase
import app.measurement.ServiceLocator
import app.analytics.ViewModelFactory
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore

class DependencyProvider(private val fragment: ReportOptionsSheet, private val case: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        // Each case pairs its repository with its own factory code: 0 gives 16, 1 gives 6, 2 gives
        // 5 and any other case gives 12.
        when (case) {
            0 -> {
                val context = fragment.requireContext()
                val database = AppDatabase.getInstance(context)
                return ViewModelFactory(
                    RemoteConfigStore.getInstance(
                        database,
                        ServiceLocator.getApiServices()
                    ),
                    16
                )
            }
            1 -> {
                val context = fragment.requireContext()
                val lock = LocalDataRepository.lock
                val database = AppDatabase.getInstance(context)
                val apiServices = ServiceLocator.getApiServices()
                // double-checked creation of the shared repository
                var repository = LocalDataRepository.instance
                // The outer null check skips the lock once the instance exists. The re-read under
                // the lock stops two threads that both saw null from each creating one.
                if (repository == null) {
                    synchronized(lock) {
                        repository = LocalDataRepository.instance
                        if (repository == null) {
                            repository = LocalDataRepository(database, apiServices, 0)
                            LocalDataRepository.instance = repository
                        }
                    }
                }
                // Kotlin can't smart-cast here because the variable is reassigned inside the
                // synchronized lambda, but every path leaves it non-null.
                return ViewModelFactory(repository!!, 6)
            }
            2 -> {
                val context = fragment.requireContext()
                val lock = FavoriteRepository.lock
                val database = AppDatabase.getInstance(context)
                val apiServices = ServiceLocator.getApiServices()
                var repository = FavoriteRepository.instance
                if (repository == null) {
                    synchronized(lock) {
                        repository = FavoriteRepository.instance
                        if (repository == null) {
                            // This instance is built with 4. The else branch builds one with 9
                            // under a separate lock and field, so the two are never shared.
                            repository = FavoriteRepository(database, apiServices, 4)
                            FavoriteRepository.instance = repository
                        }
                    }
                }
                return ViewModelFactory(repository!!, 5)
            }
            else -> {
                val context = fragment.requireContext()
                val lock = FavoriteRepository.secondaryLock
                val database = AppDatabase.getInstance(context)
                val apiServices = ServiceLocator.getApiServices()
                // Any case other than 0, 1 or 2 lands here and uses the secondary slot.
                var repository = FavoriteRepository.secondaryInstance
                if (repository == null) {
                    synchronized(lock) {
                        repository = FavoriteRepository.secondaryInstance
                        if (repository == null) {
                            repository = FavoriteRepository(database, apiServices, 9)
                            FavoriteRepository.secondaryInstance = repository
                        }
                    }
                }
                return ViewModelFactory(repository!!, 12)
            }
        }
    }
}
