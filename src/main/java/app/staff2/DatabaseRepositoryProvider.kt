/*
 * Builds a new AppRepositoryFactory on each call and picks its source by kind. Kind 0 wraps the
 * shared FavoriteRepository, and every other kind wraps the repository returned by
 * RemoteConfigStore's companion. Both sources are built from the database for the owner's context
 * and from the ApiServices instance.
 */
package app.staff2

import com.calmenex.animeista.data.cache.AppDatabase
import app.api.ApiServices
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import app.staff2.AppRepositoryFactory

class DatabaseRepositoryProvider(
  val owner: ThemeItem,
  val kind: Int
) : () -> Any {

  override fun invoke(): Any = when (kind) {
    0 -> {
      val context = owner.requireContext()
      val lock = FavoriteRepository.Companion
      val database = AppDatabase.getInstance(context)
      val instanceLazy = ApiServices.instanceLazy
      val apiService = ApiServices.getInstance()

      // The first read skips the lock once an instance exists, and the second read inside
      // synchronized stops two threads from each building and storing a repository.
      val repository = FavoriteRepository.instance ?: synchronized(lock) {
        FavoriteRepository.instance ?: FavoriteRepository(database, apiService, 10).also { FavoriteRepository.instance = it }
      }

      AppRepositoryFactory(repository, 15)
    }

    else -> {
      val context = owner.requireContext()
      val storeCompanion = RemoteConfigStore.Companion
      val database = AppDatabase.getInstance(context)
      val instanceLazy = ApiServices.instanceLazy

      val cacheRepository = storeCompanion.getInstance(
        database,
        ApiServices.getInstance()
      )

      AppRepositoryFactory(cacheRepository, 16)
    }
  }
}
