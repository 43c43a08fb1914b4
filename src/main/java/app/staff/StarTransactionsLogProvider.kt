/*
 * Returns a ViewModelProvider.Factory chosen by mode: mode 0 builds a ViewModelFactory over a
 * FavoriteRepository, and any other mode builds one over a RemoteConfigStore, each fetched through
 * getInstance with the activity's AppDatabase and ApiServices.
 */
package app.staff

import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersStarTransactionsLogActivity
import app.api.ApiServices
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import app.analytics.ViewModelFactory

class StarTransactionsLogProvider(
    private val activity: StaffUsersStarTransactionsLogActivity,
    private val mode: Int,
) : () -> ViewModelProvider.Factory {

    /**
     * Every call builds a new ViewModelFactory; only the getInstance calls decide whether the
     * repositories themselves are reused across calls.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return when (mode) {
            0 -> {
                val repository = FavoriteRepository.getInstance(
                    AppDatabase.getInstance(
                        activity,
                    ),
                    ApiServices.getInstance()
                )
                ViewModelFactory(repository, 15)
            }
            else -> {
                val repository = RemoteConfigStore.getInstance(
                    AppDatabase.getInstance(
                        activity,
                    ),
                    ApiServices.getInstance()
                )
                ViewModelFactory(repository, 16)
            }
        }
    }
}
