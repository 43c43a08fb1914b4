/*
 * Builds, on each call, the ViewModelProvider.Factory for the stars screen. Kind 0 wraps the app
 * repository with mode 1, and any other kind wraps the user repository with mode 16. Both
 * repositories take the activity's database and the shared ApiService instance.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.AppRepository
import com.calmenex.animeista.data.repositories.UserRepository
import com.calmenex.animeista.ui.activities.MyStarsActivity

class MyStarsProviderFactory(
    private val activity: MyStarsActivity,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {
    /**
     * A new ViewModelFactory is created on every invoke.
     */
    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        0 ->
            with(activity) {
                ViewModelFactory(AppRepository.getInstance(
                    AppDatabase.getDatabase(activity), ApiService.instance), 1)
            }
        else ->
            with(activity) {
                // The user repository, with mode 16.
                ViewModelFactory(UserRepository.getInstance(
                    AppDatabase.getDatabase(activity), ApiService.instance), 16)
            }
    }
}
