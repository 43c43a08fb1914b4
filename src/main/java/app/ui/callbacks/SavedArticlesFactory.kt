/*
 * Lazily creates the view-model factory for the saved-articles screen, with caseId choosing which
 * repository backs it. Cases 0, 1 and 2 each open the app database, build a repository from it and
 * the ServiceLocator API service, and wrap that repository in a ViewModelFactory with its own int
 * argument. Any other caseId finishes the activity.
 */
package app.ui.callbacks

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.UserSavedArticlesActivity
import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.EmbeddedGenRepositoryHolder
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore

internal class SavedArticlesFactory(private val activity: UserSavedArticlesActivity, private val caseId: Int) :
    Function0<Any> {

    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                // AppDatabase.getInstance is called on every invoke, so each factory creation asks
                // for the database again.
                val database = AppDatabase.getInstance(activity)

                return ViewModelFactory(
                    RemoteConfigStore.get(
                        database, ServiceLocator.apiService()
                    ),
                    1
                )
            }

            1 -> {
                val database = AppDatabase.getInstance(activity)

                val repository =
                    EmbeddedGenRepositoryHolder.create(database, ServiceLocator.apiService())

                ViewModelFactory(repository, 16)
            }

            2 -> {
                val database = AppDatabase.getInstance(activity)

                return ViewModelFactory(
                    FavoriteRepository.get(
                        database, ServiceLocator.apiService()
                    ),
                    2
                )
            }
            else -> {
                // finish returns Unit, so for this branch invoke returns Unit rather than a
                // factory, and callers must not cast the result.
                activity.finish()
            }
        }
    }
}
