/*
 * Supplies the ViewModelFactory for the event winners screen. Mode 0 wraps the repository from
 * RepositoryLocal.provider.getRemote, and any other mode reuses a lazily built FavoriteRepository
 * kept in winnersInstance.
 */
package app.ui.callbacks

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.EventWinnersActivity
import app.analytics.ViewModelFactory
import app.measurement.RepositoryFactory
import app.sync.FavoriteRepository
import repositories.RepositoryLocal

class EventWinnersProvider(private val activity: EventWinnersActivity, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return if (mode == 0) ViewModelFactory(RepositoryLocal.provider.getRemote(AppDatabase.getInstance(activity), RepositoryFactory.createApi()), 16)
         else {
            val database = AppDatabase.getInstance(activity)
            val api = RepositoryFactory.createApi()
            // Checked once without the lock and again inside winnersLock, so concurrent first
            // calls still store a single instance.
            val repository = FavoriteRepository.winnersInstance ?: synchronized(FavoriteRepository.winnersLock) {
                FavoriteRepository.winnersInstance
                    ?: FavoriteRepository(database, api, 6).also { FavoriteRepository.winnersInstance = it }
            }
            ViewModelFactory(repository, 8)
        }
    }
}
