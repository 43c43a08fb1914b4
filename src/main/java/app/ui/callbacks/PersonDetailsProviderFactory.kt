/*
 * Builds one of three ViewModelFactory objects for the person details screen, chosen by the
 * caseIndex fixed at construction. Cases 0 and the default case each wrap a process-wide
 * repository that is created lazily with double-checked locking and then reused. Case 1 gets its
 * repository from RemoteConfigStore.factory instead. Every invoke returns a new factory.
 */
package app.ui.callbacks

import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.PersonDetailsActivity

/**
 * Implements a no-argument function type returning Any, so an instance can be passed wherever such
 * a supplier is accepted.
 */
internal class PersonDetailsProviderFactory(
	private val caseIndex: Int,
	private val activity: PersonDetailsActivity,
) : () -> Any {

	override fun invoke(): Any =
		when (caseIndex) {
			0 -> {
				val database = AppDatabase.getDatabase(activity)
				val apiService = ServiceLocator.apiService()
				// Shared repository, created once under the companion lock.
				val repository = RemoteConfigStore.instance
					?: synchronized(RemoteConfigStore.lock) {
						// The instance is read again inside the lock. If two threads both saw
						// null, only the first one to enter builds the store, and the second gets
						// that same store back.
						RemoteConfigStore.instance
							?: RemoteConfigStore(database, apiService, 0).also { RemoteConfigStore.instance = it }
					}
				ViewModelFactory(repository, 1)
			}
			// This case does not lock inline like the other two. It takes its repository from the
			// store's factory object.
			1 -> ViewModelFactory(
				RemoteConfigStore.factory.getInstance(
					AppDatabase.getDatabase(activity),
					ServiceLocator.apiService(),
				),
				16,
			)
			else -> {
				val database = AppDatabase.getDatabase(activity)
				val apiService = ServiceLocator.apiService()
				// Shared repository, created once under the companion lock.
				val repository = FavoriteRepository.instance
					?: synchronized(FavoriteRepository.lock) {
						// Same locking pattern as case 0, but it guards the separate
						// FavoriteRepository singleton.
						FavoriteRepository.instance
							?: FavoriteRepository(database, apiService, 8).also { FavoriteRepository.instance = it }
					}
				ViewModelFactory(repository, 11)
			}
		}
}
