/*
 * Builds, for a host, the object picked by the selector. Most selectors yield a ViewModelFactory
 * around a repository backed by AppDatabase.getInstance and ApiServices.instance. Selector 3
 * instead calls host.W and yields Unit. Selectors 1, 2, 4 and the fallback each keep their
 * repository in a static field with its own lock, so the same instance is reused across
 * invocations. Selector 0 relies on ContentRepository.getInstance for the same reuse.
 */
package app.compose

import app.analytics.ViewModelFactory
import app.api.ApiServices
import app.sync.ContentRepository
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import com.calmenex.animeista.data.cache.AppDatabase

class ServiceProvider(
    private val host: FragmentDelegateLambda,
    private val selector: Int,
) : Function0<Any> {

    /**
     * The return type is Any because the branches yield different types, so callers must cast the
     * result.
     */
    override fun invoke(): Any = when (selector) {
        0 -> {
            // The context is used only to reach the database instance.
            val context = host.requireContext()
            val database = AppDatabase.getInstance(context)
            ViewModelFactory(
                ContentRepository.getInstance(database, ApiServices.instance),
                16,
            )
        }
        1 -> {
            val context = host.requireContext()
            val database = AppDatabase.getInstance(context)
            val apiService = ApiServices.instance
            // Lazily created shared repository, guarded by double-checked locking
            val repository = FavoriteRepository.instance ?: synchronized(FavoriteRepository.instanceLock) {
                FavoriteRepository.instance
                    ?: FavoriteRepository(database, apiService, 0).also { FavoriteRepository.instance = it }
            }
            ViewModelFactory(repository, 0)
        }
        2 -> {
            val context = host.requireContext()
            val database = AppDatabase.getInstance(context)
            val apiService = ApiServices.instance
            // This branch has its own field and lock, separate from selector 1, so repositories
            // built with 0 and 7 exist side by side.
            val repository = FavoriteRepository.alternateInstance ?: synchronized(FavoriteRepository.alternateLock) {
                FavoriteRepository.alternateInstance
                    ?: FavoriteRepository(database, apiService, 7).also { FavoriteRepository.alternateInstance = it }
            }
            ViewModelFactory(repository, 10)
        }
        3 -> {
            // This branch runs only for the call's effect. Unit is returned so that the when
            // expression still has a value.
            host.W(false, false)
            Unit
        }
        4 -> {
            val context = host.requireContext()
            val database = AppDatabase.getInstance(context)
            val apiService = ApiServices.instance
            // This follows the same double-checked pattern as above, using LocalDataRepository's
            // own field and lock.
            val repository = LocalDataRepository.instance ?: synchronized(LocalDataRepository.instanceLock) {
                LocalDataRepository.instance
                    ?: LocalDataRepository(database, apiService, 1).also { LocalDataRepository.instance = it }
            }
            ViewModelFactory(repository, 13)
        }
        else -> {
            val context = host.requireContext()
            val database = AppDatabase.getInstance(context)
            val apiService = ApiServices.instance
            // Every selector other than 0 to 4 lands here and shares the extraInstance repository.
            val repository = FavoriteRepository.extraInstance ?: synchronized(FavoriteRepository.extraLock) {
                FavoriteRepository.extraInstance
                    ?: FavoriteRepository(database, apiService, 6).also { FavoriteRepository.extraInstance = it }
            }
            ViewModelFactory(repository, 8)
        }
    }
}
