package app.ui.callbacks3

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.fragments.CharactersListFragment
import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.CoordinatorRepository
import app.sync.FavoriteRepository

/**
 * Kind 0 returns the coordinator factory; any other kind the favorites factory.
 */
class CharactersRepositorySupplier(
    private val fragment: CharactersListFragment,
    private val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                val database = AppDatabase.getInstance(context)
                val repository =
                    CoordinatorRepository.getInstance(database, ServiceLocator.apiService)
                ViewModelFactory(repository, 0x10)
            }
            else -> {
                val context = fragment.requireContext()
                val database = AppDatabase.getInstance(context)
                val apiService = ServiceLocator.apiService
                // Shares slot C with RepositorySupplier kind 3; argument 2 and code 3 must stay
                // equal to those there so both callers agree on the instance.
                val repository = FavoriteRepository.articleRepositoryC ?: synchronized(FavoriteRepository.articleFactoryC) {
                    FavoriteRepository.articleRepositoryC
                        ?: FavoriteRepository(database, apiService, 2).also { FavoriteRepository.articleRepositoryC = it }
                }
                ViewModelFactory(repository, 3)
            }
        }
}
