/*
 * Builds the view-model factory for the seasonal screen, with kind choosing one of three setups.
 * Kind 0 wraps the result of FavoriteRepository.provider.d in a ViewModelFactory with the number
 * 16. Kind 1 reuses or creates the shared FavoriteRepository and pairs it with 1. Any other value
 * reuses or creates the shared AnimeRepository and pairs it with 0. Every branch fetches the
 * activity's database instance first.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.sync.AnimeRepository
import app.sync.FavoriteRepository
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.AnimeSeasonalActivity

/**
 * AnimeSeasonalActivity view-model factory provider, selected by [kind].
 */
class AnimeSeasonalProvider(
    val activity: AnimeSeasonalActivity,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            KIND_FAVORITE -> {
                val provider = FavoriteRepository.provider
                val database = AppDatabase.Companion.getInstance(activity)
                // This number stays paired with this repository; the other branches pass 1 and 0
                // alongside their own repositories.
                ViewModelFactory(provider.d(database, dd.z_2.m()), 16)
            }
            KIND_ASSOCIATIVE -> {
                val lock = FavoriteRepository.lock
                val database = AppDatabase.Companion.getInstance(activity)
                val apiService = dd.z_2.m()
                // Double-checked creation of the shared repository instance.
                val repository = FavoriteRepository.instance ?: synchronized(lock) {
                    // Re-reading instance inside the lock means two callers racing past the first
                    // null check still share one repository. The database and api arguments are
                    // fetched even when an instance already exists.
                    FavoriteRepository.instance
                        ?: FavoriteRepository(database, apiService, 0).also { FavoriteRepository.instance = it }
                }
                ViewModelFactory(repository, 1)
            }
            else -> {
                val lock = AnimeRepository.lock
                val database = AppDatabase.Companion.getInstance(activity)
                val apiService = dd.z_2.m()
                // Double-checked creation of the shared repository instance.
                val repository = AnimeRepository.instance ?: synchronized(lock) {
                    AnimeRepository.instance
                        ?: AnimeRepository(database, apiService, 0).also { AnimeRepository.instance = it }
                }
                ViewModelFactory(repository, 0)
            }
        }
    }

    private companion object {
        const val KIND_FAVORITE = 0
        const val KIND_ASSOCIATIVE = 1
    }
}
