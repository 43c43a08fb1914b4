/*
 * Supplies the search screen's view-model factory by kind. Kind 0 wraps the result of
 * FavoriteRepository.provider.d with 16, as the seasonal provider does. Any other kind reuses or
 * lazily creates the shared LocalDataRepository and pairs it with 13.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.SearchActivity

/**
 * SearchActivity view-model factory provider, selected by [kind].
 */
class SearchRepositoryProvider(
    val activity: SearchActivity,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            KIND_FAVORITE -> {
                val provider = FavoriteRepository.provider
                val database = AppDatabase.Companion.getInstance(activity)
                ViewModelFactory(provider.d(database, dd.z_2.m()), 16)
            }
            else -> {
                val lock = LocalDataRepository.lock
                val database = AppDatabase.Companion.getInstance(activity)
                val apiService = dd.z_2.m()
                // Double-checked creation of the shared repository instance.
                val repository = LocalDataRepository.instance ?: synchronized(lock) {
                    // Re-reading instance under the lock keeps a racing second caller from
                    // building another repository. The constructor's last argument here is 1, not
                    // the 0 the seasonal provider passes.
                    LocalDataRepository.instance
                        ?: LocalDataRepository(database, apiService, 1).also { LocalDataRepository.instance = it }
                }
                ViewModelFactory(repository, 13)
            }
        }
    }

    private companion object {
        const val KIND_FAVORITE = 0
    }
}
