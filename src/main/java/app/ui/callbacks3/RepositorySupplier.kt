/*
 * Supplies a ViewModelFactory for UserFavoritesFragment, chosen by kind. Kind 0 wraps the
 * CoordinatorRepository. Every other kind wraps a FavoriteRepository kept in its own static field
 * and created under its own lock object, so each kind reuses one instance for the life of the
 * process. All paths call requireContext, so invoke only while attached.
 */
package app.ui.callbacks3

import com.calmenex.animeista.data.cache.AppDatabase
import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.CoordinatorRepository
import app.sync.FavoriteRepository

class RepositorySupplier(
    private val owner: UserFavoritesFragment,
    private val kind: Int,
) : Function0<Any> {

    private fun createRepository(): Any {
        val context = owner.requireContext()
        val database = AppDatabase.getInstance(context)
        val apiService = ServiceLocator.apiService
        // Same double-checked pattern as the kinds below, using field E and lock E. A repository
        // built here with 5 is wrapped with 7.
        val repository = FavoriteRepository.articleRepositoryE ?: synchronized(FavoriteRepository.articleFactoryE) {
            FavoriteRepository.articleRepositoryE
                ?: FavoriteRepository(database, apiService, 5).also { FavoriteRepository.articleRepositoryE = it }
        }
        return ViewModelFactory(repository, 7)
    }

    override fun invoke(): Any =
        when (kind) {
            // CoordinatorRepository.getInstance does the lookup or creation, so no lock is taken
            // here.
            0 -> {
                val context = owner.requireContext()
                val database = AppDatabase.getInstance(context)
                val repository =
                    CoordinatorRepository.getInstance(database, ServiceLocator.apiService)
                ViewModelFactory(repository, 0x10)
            }
            1 -> {
                val context = owner.requireContext()
                val database = AppDatabase.getInstance(context)
                val apiService = ServiceLocator.apiService
                // Example for kind 1: on the first call articleRepositoryA is null, so the lock is
                // taken and the field is checked again. A FavoriteRepository is then built with 0
                // and stored, and ViewModelFactory receives it with 0. Later calls skip the lock
                // and reuse the stored repository.
                val repository = FavoriteRepository.articleRepositoryA ?: synchronized(FavoriteRepository.articleFactoryA) {
                    FavoriteRepository.articleRepositoryA
                        ?: FavoriteRepository(database, apiService, 0).also { FavoriteRepository.articleRepositoryA = it }
                }
                ViewModelFactory(repository, 0)
            }
            2 -> {
                val context = owner.requireContext()
                val database = AppDatabase.getInstance(context)
                val apiService = ServiceLocator.apiService
                // Kind 2 uses field H and lock H. The repository is built with 7 and the factory
                // gets 0xa.
                val repository = FavoriteRepository.articleRepositoryH ?: synchronized(FavoriteRepository.articleFactoryH) {
                    FavoriteRepository.articleRepositoryH
                        ?: FavoriteRepository(database, apiService, 7).also { FavoriteRepository.articleRepositoryH = it }
                }
                ViewModelFactory(repository, 0xa)
            }
            3 -> {
                val context = owner.requireContext()
                val database = AppDatabase.getInstance(context)
                val apiService = ServiceLocator.apiService
                // Kind 3 uses field C and lock C. The repository is built with 2 and the factory
                // gets 3.
                val repository = FavoriteRepository.articleRepositoryC ?: synchronized(FavoriteRepository.articleFactoryC) {
                    FavoriteRepository.articleRepositoryC
                        ?: FavoriteRepository(database, apiService, 2).also { FavoriteRepository.articleRepositoryC = it }
                }
                ViewModelFactory(repository, 3)
            }
            // Kind 4 delegates to createRepository, which uses field E.
            4 -> createRepository()
            else -> {
                // Kinds 5 and above, and negative kinds, land here and share field I. The
                // repository is built with 8 and the factory gets 0xb.
                val context = owner.requireContext()
                val database = AppDatabase.getInstance(context)
                val apiService = ServiceLocator.apiService
                val repository = FavoriteRepository.articleRepositoryI ?: synchronized(FavoriteRepository.articleFactoryI) {
                    FavoriteRepository.articleRepositoryI
                        ?: FavoriteRepository(database, apiService, 8).also { FavoriteRepository.articleRepositoryI = it }
                }
                ViewModelFactory(repository, 0xb)
            }
        }
}
