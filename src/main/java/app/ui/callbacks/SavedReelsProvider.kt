/*
 * Supplies a ViewModelFactory for the saved-reels screen as a no-argument function. Each call
 * builds a new factory around a repository that it gets from the activity's database and the API
 * service, and the mode picks which repository.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.UserSavedReelsActivity

class SavedReelsProvider(
    val activity: UserSavedReelsActivity,
    val mode: Int
) : () -> ViewModelFactory {

    override fun invoke(): ViewModelFactory {
        // Only mode 0 picks RemoteConfigStore. Every other value, negatives included, takes the
        // LocalDataRepository branch. The second factory argument also differs between branches:
        // 16 versus 6.
        return when (mode) {
            0 -> ViewModelFactory(
                RemoteConfigStore.getInstance(
                    AppDatabase.getInstance(activity),
                    ServiceLocator.apiService()
                ),
                16
            )
            else -> ViewModelFactory(
                LocalDataRepository.getInstance(
                    AppDatabase.getInstance(activity),
                    ServiceLocator.apiService()
                ),
                6
            )
        }
    }
}
