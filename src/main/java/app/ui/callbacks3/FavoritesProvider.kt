package app.ui.callbacks3

import android.content.Context

import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import app.measurement.ServiceLocator
import app.analytics.ViewModelFactory

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.fragments.PeopleMostFavoritedFragment

class FavoritesProvider(
    val fragment: PeopleMostFavoritedFragment,
    val caseIndex: Int,
) : Function0<Any> {
    /**
     * Builds a fresh ViewModelFactory on each call; only caseIndex 0 differs, and every other
     * index takes the favorites branch.
     */
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val context: Context = fragment.requireContext()
                val database = AppDatabase.getInstance(context)
                val repository = RemoteConfigStore.getInstance(database, ServiceLocator.getApiService())
                // The repository is obtained through its own getInstance, so no lock is taken
                // here.
                ViewModelFactory(repository, 16)
            }
            else -> {
                val context: Context = fragment.requireContext()
                val lock = FavoriteRepository.favoritesLock
                val database = AppDatabase.getInstance(context)
                val apiService = ServiceLocator.getApiService()
                // Lazily created shared instance, guarded by double-checked locking
                val repository = FavoriteRepository.favoritesInstance ?: synchronized(lock) {
                    FavoriteRepository.favoritesInstance
                        ?: FavoriteRepository(database, apiService, 8).also { FavoriteRepository.favoritesInstance = it }
                }
                ViewModelFactory(repository, 11)
            }
        }
    }
}
