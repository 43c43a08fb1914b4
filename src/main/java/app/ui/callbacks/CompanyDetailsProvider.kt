package app.ui.callbacks

import api.ApiService
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity
import app.analytics.ViewModelFactory
import repositories.CompanyRepository
import repositories.MainRepository
import app.sync.RemoteConfigStore

/**
 * Returns the ViewModelFactory for the repository chosen by taskId; each factory is built with its
 * own mode number.
 */
class CompanyDetailsProvider(val taskId: Int, val activity: CompanyDetailsActivity) :
    () -> Any {
    override fun invoke(): Any {
        return when (taskId) {
            0 -> {
                // A bare expression whose value is discarded; only the factory below is returned.
                CompanyDetailsActivity.Companion.DEFAULT_INDEX
                // Task 0 pairs RemoteConfigStore with mode 1, task 1 CompanyRepository with 16,
                // and any other id MainRepository with 7.
                ViewModelFactory(
                    RemoteConfigStore.getInstance(
                        AppDatabase.getInstance(activity),
                        ApiService.createApiService()
                    ),
                    1
                )
            }

            1 -> {
                CompanyDetailsActivity.Companion.DEFAULT_INDEX
                ViewModelFactory(
                    CompanyRepository.getInstance(
                        AppDatabase.getInstance(activity),
                        ApiService.createApiService()
                    ),
                    16
                )
            }

            else -> {
                CompanyDetailsActivity.Companion.DEFAULT_INDEX
                ViewModelFactory(
                    MainRepository.getInstance(
                        AppDatabase.getInstance(activity),
                        ApiService.createApiService()
                    ),
                    7
                )
            }
        }
    }
}
