package app.ui.callbacks

import api.ApiConfig
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.UserFavoritesActivity
import app.measurement.ServiceLocator
import app.analytics.ViewModelFactory

// Supplies the view model factories of UserFavoritesActivity; type selects which one
class UserFavoritesProvider(
    private val type: Int,
    private val activity: UserFavoritesActivity
) : () -> Any? {
    /**
     * Every call builds a new factory from the shared database and API service; nothing is cached
     * here.
     */
    override fun invoke(): Any? =
        when (type) {
            0 -> {
                // The second argument differs for each repository; keep each number paired with
                // its repository when adding or moving cases.
                ViewModelFactory(
                    ServiceLocator.instanceOfContent(
                        AppDatabase.getInstance(activity),
                        ApiConfig.getApiService()
                    ),
                    16
                )
            }
            1 -> {
                // Type 1 closes the activity instead of building a factory, so invoke returns Unit
                // here and a caller expecting a factory gets none.
                activity.finish()
            }
            2 -> {
                ViewModelFactory(
                    ServiceLocator.instanceOfFavorite(
                        AppDatabase.getInstance(activity),
                        ApiConfig.getApiService()
                    ),
                    0
                )
            }
            3 -> {
                ViewModelFactory(
                    ServiceLocator.instanceOfReaction(
                        AppDatabase.getInstance(activity),
                        ApiConfig.getApiService()
                    ),
                    10
                )
            }
            4 -> {
                ViewModelFactory(
                    ServiceLocator.instanceOfPayment(
                        AppDatabase.getInstance(activity),
                        ApiConfig.getApiService()
                    ),
                    3
                )
            }
            5 -> {
                ViewModelFactory(
                    ServiceLocator.instanceOfModerators(
                        AppDatabase.getInstance(activity),
                        ApiConfig.getApiService()
                    ),
                    7
                )
            }
            else -> {
                // Any type outside 0 to 5 falls through to the comment factory, including negative
                // values.
                ViewModelFactory(
                    ServiceLocator.instanceOfComment(
                        AppDatabase.getInstance(activity),
                        ApiConfig.getApiService()
                    ),
                    11
                )
            }
        }
}
