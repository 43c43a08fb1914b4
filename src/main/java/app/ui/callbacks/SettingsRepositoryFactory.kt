/*
 * Builds the ViewModelFactory for the settings screen from a RemoteConfigStore backed by the app
 * database and the API service. Index 0 creates or reuses the shared store itself and wraps it
 * with 1; any other index gets the store from RemoteConfigStore.provider and wraps it with 16.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.SettingsActivity

/**
 * Supplies the view model factories used by [SettingsActivity]; [index] selects which one.
 */
class SettingsRepositoryFactory : () -> ViewModelFactory {

    val index: Int
    val activity: SettingsActivity

    constructor(activity: SettingsActivity, index: Int) : super() {
        this.index = index
        this.activity = activity
    }

    override fun invoke(): ViewModelFactory {
        return when (index) {
            0 -> {
                val database = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                // Lazily created shared repository instance
                val repository = RemoteConfigStore.instance ?: synchronized(RemoteConfigStore.lock) {
                    // The instance is checked again inside the lock so that two threads passing
                    // the first null check together create only one store, while the outer check
                    // skips locking once the instance exists.
                    RemoteConfigStore.instance
                        ?: RemoteConfigStore(database, apiService, 0).also { RemoteConfigStore.instance = it }
                }
                ViewModelFactory(repository, 1)
            }
            else -> {
                ViewModelFactory(
                    RemoteConfigStore.provider.getInstance(
                        AppDatabase.getInstance(
                            activity
                        ), ServiceLocator.apiService()
                    ),
                    16
                )
            }
        }
    }
}
