package app.ui.callbacks3

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.ConfigManager
import app.sync.FavoriteRepository
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.fragments.CharactersMostPopularFragment

class CharactersRepositoryProvider2(private val fragment: CharactersMostPopularFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val context = fragment.requireContext()
                val factory = ConfigManager.factory
                // This branch gets its repository from the ConfigManager factory rather than the
                // locked singleton below.
                val repository = factory.getInstance(
                        AppDatabase.getInstance(context),
                        ServiceLocator.apiService()
                )
                ViewModelFactory(repository, 16)
            }
            else -> {
                // shared repository instance (double-checked)
                val context = fragment.requireContext()
                // Same double-checked pattern as the other providers, but on
                // FavoriteRepository.instance with its own lock.
                val lock = FavoriteRepository.lock
                val database = AppDatabase.getInstance(context)
                val apiService = ServiceLocator.apiService()
                var repository = FavoriteRepository.instance
                if (repository == null) {
                    synchronized(lock) {
                        repository = FavoriteRepository.instance
                        if (repository == null) {
                            repository = FavoriteRepository(database, apiService, 2)
                            FavoriteRepository.instance = repository
                        }
                    }
                }
                ViewModelFactory(repository, 3)
            }
        }
    }
}
