/*
 * Picks a repository by the integer type and wraps it in a ViewModelFactory, which invoke returns
 * typed as Any. Each call gets the database from AppDatabase.getInstance, using the activity as
 * context. Each call also gets a service from ServiceLocator.apiService. Type 1 asks
 * RemoteConfigStore.provider for its repository. Each other branch reuses a static instance or
 * creates it under that class's lock.
 */
package app.reports

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.support.reports.ReportedContentActivity

/**
 * Builds a [ViewModelFactory] for the reported-content screen.
 * [type] selects which shared repository backs the factory.
 */
class ReportedContentProvider(
    val activity: ReportedContentActivity,
    val type: Int,
) : Function0<Any> {
    /**
     * Nothing is cached in this class, so every call builds a fresh ViewModelFactory, though it
     * wraps the same repository once a shared slot is filled.
     */
    override fun invoke(): Any =
        when (type) {
            0 -> {
                val lock = RemoteConfigStore.lock
                val db = AppDatabase.getInstance(activity)
                val services = ServiceLocator.apiService()
                // Lazily created singleton, guarded by double-checked locking
                val repository = RemoteConfigStore.instance ?: synchronized(lock) {
                    // The second null check inside synchronized keeps two threads that both saw
                    // null outside the lock from each building a RemoteConfigStore; the first
                    // stores its instance and the second reuses it.
                    RemoteConfigStore.instance
                        ?: RemoteConfigStore(db, services, 0).also { RemoteConfigStore.instance = it }
                }
                ViewModelFactory(repository, 1)
            }
            1 -> {
                val provider = RemoteConfigStore.provider
                val db = AppDatabase.getInstance(activity)
                // No lock or stored slot is handled here; the database and service go straight to
                // the provider's getInstance.
                val repository = provider.getInstance(db, ServiceLocator.apiService())
                ViewModelFactory(repository, 16)
            }
            2 -> {
                val lock = FavoriteRepository.secondaryLock
                val db = AppDatabase.getInstance(activity)
                val services = ServiceLocator.apiService()
                // secondaryInstance and secondaryLock are separate from the instance and lock used
                // by else, so type 2 and the fallback hold two distinct FavoriteRepository objects
                // built with different third arguments.
                val repository = FavoriteRepository.secondaryInstance ?: synchronized(lock) {
                    FavoriteRepository.secondaryInstance
                        ?: FavoriteRepository(db, services, 9).also { FavoriteRepository.secondaryInstance = it }
                }
                ViewModelFactory(repository, 12)
            }
            3 -> {
                val lock = LocalDataRepository.lock
                val db = AppDatabase.getInstance(activity)
                val services = ServiceLocator.apiService()
                val repository = LocalDataRepository.instance ?: synchronized(lock) {
                    LocalDataRepository.instance
                        ?: LocalDataRepository(db, services, 0).also { LocalDataRepository.instance = it }
                }
                ViewModelFactory(repository, 6)
            }
            else -> {
                // Reached for any type outside 0 to 3, negative values included.
                val lock = FavoriteRepository.lock
                val db = AppDatabase.getInstance(activity)
                val services = ServiceLocator.apiService()
                val repository = FavoriteRepository.instance ?: synchronized(lock) {
                    FavoriteRepository.instance
                        ?: FavoriteRepository(db, services, 4).also { FavoriteRepository.instance = it }
                }
                ViewModelFactory(repository, 5)
            }
        }
}
