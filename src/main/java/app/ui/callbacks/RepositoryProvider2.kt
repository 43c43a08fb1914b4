/*
 * Builds a ViewModelFactory for AnimeDetailsActivity when invoked, wrapping one repository picked
 * by the integer fixed at construction and handing a second integer to the factory. Values 0
 * through 7 each have a branch and anything else takes the else branch; the private helpers differ
 * only in the repository class, static slot and number they use. Except for repoType 1, every
 * branch caches its repository in a per-class static slot filled under that slot's lock, and slots
 * such as LocalDataRepository.instanceVariant0 and FavoriteRepository.instanceVariant4 are shared
 * with CommentRepositoryProvider. The caller must cast the Any result.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.api.ApiServices
import app.sync.ContentRepository
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.AnimeDetailsActivity

class RepositoryProvider2(private val activity: AnimeDetailsActivity, private val repoType: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        // Example: repoType 5 calls provideTertiaryRepository, which returns a factory over the
        // ContentRepository in instanceVariant0 with 6, while repoType 8 or -1 falls to the else
        // branch and gets the FavoriteRepository in instanceVariant2 with 3.
        return when (repoType) {
            0 -> {
                val database = AppDatabase.getInstance(activity)
                val apiService = ApiServices.create()
                ViewModelFactory(
                    LocalDataRepository.instanceVariant0 ?: synchronized(LocalDataRepository.lockVariant0) {
                        // Second check inside the lock: a thread that blocked while another built
                        // the repository finds it here and skips construction.
                        LocalDataRepository.instanceVariant0 ?: LocalDataRepository(
                            database,
                            apiService,
                            0).also { LocalDataRepository.instanceVariant0 = it }
                    },
                    1
                )
            }
            1 -> provideSecondaryRepository()
            2 -> providePrimaryRepository()
            3 -> provideAuxiliaryRepository()
            4 -> provideAmbientRepository()
            5 -> provideTertiaryRepository()
            6 -> provideQuaternaryRepository()
            7 -> provideFifthRepository()
            else -> {
                val database = AppDatabase.getInstance(activity)
                // Obtained on each call, even when the slot is already filled and these go unused.
                val apiService = ApiServices.create()
                ViewModelFactory(
                    FavoriteRepository.instanceVariant2 ?: synchronized(FavoriteRepository.lockVariant2) {
                        FavoriteRepository.instanceVariant2 ?: FavoriteRepository(
                            database,
                            apiService,
                            2).also { FavoriteRepository.instanceVariant2 = it }
                    },
                    3
                )
            }
        }
    }

    private fun provideSecondaryRepository(): Any {
        // Instance reuse here is up to LocalDataRepository.provider.getInstance; this method keeps
        // no slot of its own.
        return ViewModelFactory(
            LocalDataRepository.provider.getInstance(AppDatabase.getInstance(activity), ApiServices.create()),
            16
        )
    }

    private fun providePrimaryRepository(): Any {
        val database = AppDatabase.getInstance(activity)
        val apiService = ApiServices.create()
        return ViewModelFactory(
            FavoriteRepository.instanceVariant0 ?: synchronized(FavoriteRepository.lockVariant0) {
                // The constructor's last argument equals the slot number, here 0, and each helper
                // keeps that pairing, for example 7 for instanceVariant7.
                FavoriteRepository.instanceVariant0 ?: FavoriteRepository(
                    database,
                    apiService,
                    0).also { FavoriteRepository.instanceVariant0 = it }
            },
            0
        )
    }

    private fun provideAuxiliaryRepository(): Any {
        val database = AppDatabase.getInstance(activity)
        val apiService = ApiServices.create()
        return ViewModelFactory(
            FavoriteRepository.instanceVariant7 ?: synchronized(FavoriteRepository.lockVariant7) {
                FavoriteRepository.instanceVariant7 ?: FavoriteRepository(
                    database,
                    apiService,
                    7).also { FavoriteRepository.instanceVariant7 = it }
            },
            10
        )
    }

    private fun provideAmbientRepository(): Any {
        val database = AppDatabase.getInstance(activity)
        val apiService = ApiServices.create()
        return ViewModelFactory(
            FavoriteRepository.instanceVariant9 ?: synchronized(FavoriteRepository.lockVariant9) {
                FavoriteRepository.instanceVariant9 ?: FavoriteRepository(
                    database,
                    apiService,
                    9).also { FavoriteRepository.instanceVariant9 = it }
            },
            12
        )
    }

    private fun provideTertiaryRepository(): Any {
        val database = AppDatabase.getInstance(activity)
        val apiService = ApiServices.create()
        return ViewModelFactory(
            ContentRepository.instanceVariant0 ?: synchronized(ContentRepository.lockVariant0) {
                ContentRepository.instanceVariant0 ?: ContentRepository(
                    database,
                    apiService,
                    0).also { ContentRepository.instanceVariant0 = it }
            },
            6
        )
    }

    private fun provideQuaternaryRepository(): Any {
        val database = AppDatabase.getInstance(activity)
        val apiService = ApiServices.create()
        // Same slot and factory number 5 as CommentRepositoryProvider's case 3, so both activities
        // get factories over one FavoriteRepository instance once it exists.
        return ViewModelFactory(
            FavoriteRepository.instanceVariant4 ?: synchronized(FavoriteRepository.lockVariant4) {
                FavoriteRepository.instanceVariant4 ?: FavoriteRepository(
                    database,
                    apiService,
                    4).also { FavoriteRepository.instanceVariant4 = it }
            },
            5
        )
    }

    private fun provideFifthRepository(): Any {
        val database = AppDatabase.getInstance(activity)
        val apiService = ApiServices.create()
        return ViewModelFactory(
            FavoriteRepository.instanceVariant8 ?: synchronized(FavoriteRepository.lockVariant8) {
                FavoriteRepository.instanceVariant8 ?: FavoriteRepository(
                    database,
                    apiService,
                    8).also { FavoriteRepository.instanceVariant8 = it }
            },
            11
        )
    }

}
