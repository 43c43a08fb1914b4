/*
 * Builds the ViewModelFactory for the dashboard: kind 0 wraps the instance that
 * RemoteConfigStore.factory returns for the app database and API service, and every other kind
 * wraps the shared FavoriteRepository.
 */
package app.staff

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.support.staff.StaffDashboardActivity

class StaffDashboardFactory(private val activity: StaffDashboardActivity, private val kind: Int) : () -> ViewModelFactory {
    override fun invoke(): ViewModelFactory {
        when {
            kind == 0 -> {
                val factory = RemoteConfigStore.factory
                val database = AppDatabase.getInstance(activity)
                return ViewModelFactory(factory.getInstance(database, ServiceLocator.getApiService()), 16)
            }
            else -> {
                val lock = FavoriteRepository.lock
                val database = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.getApiService()
                // shared repository instance, created once under the lock
                val repository = FavoriteRepository.instance ?: synchronized(lock) {
                    // The second null check inside the lock stops two threads that both saw null
                    // outside it from each creating and storing their own repository.
                    FavoriteRepository.instance ?: FavoriteRepository(database, apiService, 10).also { FavoriteRepository.instance = it }
                }
                return ViewModelFactory(repository, 15)
            }
        }
    }
}
