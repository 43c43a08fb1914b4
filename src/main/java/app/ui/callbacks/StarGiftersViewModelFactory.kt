/*
 * Builds a ViewModelFactory for StarGiftersActivity on each invoke, picking the repository by
 * kind. Kind 0 takes one from FavoriteRepository.factory. Kind 1 uses a RemoteConfigStore kept in
 * the giftersInstance slot. All other kinds use a LocalDataRepository kept in its own static
 * instance. The last two are built once under a lock and reused after that.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.api.ApiServices
import app.measurement.ServiceLocator
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.StarGiftersActivity

class StarGiftersViewModelFactory(
    val activity: StarGiftersActivity,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val r = StarGiftersActivity.DEFAULT_INT

                val provider = FavoriteRepository.factory
                val db = AppDatabase.getInstance(activity)
                val service = ApiServices.provider
                val repository = provider.getInstance(db, ServiceLocator.apiService())
                return ViewModelFactory(repository, 16)
            }
            1 -> {
                val r = StarGiftersActivity.DEFAULT_INT

                // provider here holds RemoteConfigStore.giftersLock, and it only serves as the
                // monitor for the block below.
                val provider = RemoteConfigStore.giftersLock
                val db = AppDatabase.getInstance(activity)
                val service = ApiServices.provider
                val apiService = ServiceLocator.apiService()
                var instance = RemoteConfigStore.giftersInstance
                if (instance == null) {
                    synchronized(provider) {
                        // The slot is re-read inside the lock, so a thread that blocked while
                        // another built the store picks that store up instead of replacing it.
                        instance = RemoteConfigStore.giftersInstance
                        if (instance == null) {
                            // Built with argument 4 and paired with code 5, while the else branch
                            // pairs LocalDataRepository with code 6.
                            instance = RemoteConfigStore(db, apiService, 4)
                            RemoteConfigStore.giftersInstance = instance
                        }
                    }
                }
                return ViewModelFactory(instance, 5)
            }
            else -> {
                val r = StarGiftersActivity.DEFAULT_INT

                val provider = LocalDataRepository.lock
                val db = AppDatabase.getInstance(activity)
                val service = ApiServices.provider
                val apiService = ServiceLocator.apiService()
                var instance = LocalDataRepository.instance
                // Same double check as kind 1, on LocalDataRepository.lock and its instance slot.
                if (instance == null) {
                    synchronized(provider) {
                        instance = LocalDataRepository.instance
                        if (instance == null) {
                            instance = LocalDataRepository(db, apiService, 0)
                            LocalDataRepository.instance = instance
                        }
                    }
                }
                return ViewModelFactory(instance, 6)
            }
        }

    }

}
