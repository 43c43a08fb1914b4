/*
 * Builds the view-model factory for the genres screen, with the repository chosen by the kind
 * fixed at construction. Kind 0 asks RemoteConfigStore.provider for a repository, given the
 * activity's database and the API service. Every other kind reuses one process-wide
 * RemoteConfigStore built with flag 0, created on first use under a shared lock.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.GenresActivity
import kotlin.jvm.functions.Function0

class GenresServiceProvider(
    private val activity: GenresActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val provider = RemoteConfigStore.provider
                val db = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                return ViewModelFactory(provider.getInstance(db, apiService), 16)
            }

            else -> {
                val lock = RemoteConfigStore.kind0Lock
                val db = AppDatabase.getInstance(activity)
                val apiService = ServiceLocator.apiService()
                // The unlocked read skips the lock once the store exists. The second read inside
                // the lock stops two threads that both saw null from each building a store.
                var repository = RemoteConfigStore.kind0Instance
                if (repository == null) {
                    synchronized(lock) {
                        repository = RemoteConfigStore.kind0Instance
                        if (repository == null) {
                            repository = RemoteConfigStore(db, apiService, 0)
                            RemoteConfigStore.kind0Instance = repository
                        }
                    }
                }
                return ViewModelFactory(repository, 1)
            }
        }
    }
}
