/*
 * Supplies the ViewModelFactory for the genre listing, chosen by mode. Mode 0 wraps
 * RepositoryLocal.provider.getRemote. Mode 1 and the remaining modes each reuse their own lazily
 * created FavoriteRepository, stored in instance and genreInstance, so the two never share an
 * object. The return type is ViewModelFactory itself rather than Any.
 */
package app.ui.callbacks

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.LoadByGenreActivity
import app.analytics.ViewModelFactory
import app.measurement.RepositoryFactory
import app.sync.FavoriteRepository
import repositories.RepositoryLocal

class LoadByGenreProvider(private val activity: LoadByGenreActivity, private val mode: Int) : () -> ViewModelFactory {
    override fun invoke(): ViewModelFactory {
        return when (mode) {
            0 -> ViewModelFactory(
                RepositoryLocal.provider.getRemote(
                    AppDatabase.getInstance(activity), RepositoryFactory.createApi()
                ),
                16
            )
            1 -> {
                val database = AppDatabase.getInstance(activity)
                val api = RepositoryFactory.createApi()
                // The unlocked read and the re-read inside the lock mean concurrent first calls
                // still store one instance.
                val repository = FavoriteRepository.instance ?: synchronized(FavoriteRepository.lock) {
                    FavoriteRepository.instance
                        ?: FavoriteRepository(database, api, 0).also { FavoriteRepository.instance = it }
                }
                ViewModelFactory(repository, 0)
            }
            else -> {
                val database = AppDatabase.getInstance(activity)
                val api = RepositoryFactory.createApi()
                // genreLock guards only genreInstance and works independently of the lock used in
                // mode 1.
                val repository = FavoriteRepository.genreInstance ?: synchronized(FavoriteRepository.genreLock) {
                    FavoriteRepository.genreInstance
                        ?: FavoriteRepository(database, api, 7).also { FavoriteRepository.genreInstance = it }
                }
                ViewModelFactory(repository, 10)
            }
        }
    }
}
