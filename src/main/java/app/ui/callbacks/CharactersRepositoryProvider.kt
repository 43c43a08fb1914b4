package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.api.ApiServices
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.CharactersActivity

/**
 * Provider for CharactersActivity; unlike RepositoryProvider2, type 0 is the getInstance path with
 * factory 16 and type 1 is LocalDataRepository variant 0 with factory 1.
 */
class CharactersRepositoryProvider(private val activity: CharactersActivity, private val repoType: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (repoType) {
            0 -> {
                ViewModelFactory(
                    LocalDataRepository.provider.getInstance(AppDatabase.getInstance(activity), ApiServices.create()),
                    16
                )
            }
            1 -> {
                val database = AppDatabase.getInstance(activity)
                val apiService = ApiServices.create()
                ViewModelFactory(
                    LocalDataRepository.instanceVariant0 ?: synchronized(LocalDataRepository.lockVariant0) {
                        LocalDataRepository.instanceVariant0 ?: LocalDataRepository(
                            database,
                            apiService,
                            0).also { LocalDataRepository.instanceVariant0 = it }
                    },
                    1
                )
            }
            else -> {
                val database = AppDatabase.getInstance(activity)
                val apiService = ApiServices.create()
                ViewModelFactory(
                    FavoriteRepository.instanceVariant2 ?: synchronized(FavoriteRepository.lockVariant2) {
                        FavoriteRepository.instanceVariant2 ?: FavoriteRepository(
                            database,
                            apiService,
                            2).also { FavoriteRepository.instanceVariant2 = it }
                    },
                    3
                )
            }

        }
    }
}
