/*
 * Each invoke builds a new ViewModelFactory around a repository from ServiceLocator, passing the
 * activity's AppDatabase instance and the API service. Type 0 uses the remote-config repository,
 * type 1 the content one, and any other type the favorite one, each with its own fixed second
 * argument.
 */
package app.ui.callbacks

import api.ApiConfig
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.VideosActivity
import app.measurement.ServiceLocator
import app.analytics.ViewModelFactory

// Supplies the view model factories of VideosActivity; type selects which one
class VideosProvider(
    private val type: Int,
    private val activity: VideosActivity
) : () -> Any? {
    override fun invoke(): Any? =
        when (type) {
            0 -> {
                ViewModelFactory(
                    ServiceLocator.instanceOfRemoteConfig(
                        AppDatabase.getInstance(activity),
                        ApiConfig.getApiService()
                    ),
                    1
                )
            }
            1 -> {
                ViewModelFactory(
                    ServiceLocator.instanceOfContent(
                        AppDatabase.getInstance(activity),
                        ApiConfig.getApiService()
                    ),
                    16
                )
            }
            else -> {
                // Every type other than 0 and 1, negative values included, lands here.
                ViewModelFactory(
                    ServiceLocator.instanceOfFavorite(
                        AppDatabase.getInstance(activity),
                        ApiConfig.getApiService()
                    ),
                    0
                )
            }
        }
}
