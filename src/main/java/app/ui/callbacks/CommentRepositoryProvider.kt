/*
 * Builds a ViewModelFactory for CommentDetailsActivity when invoked, wrapping one repository
 * chosen by the integer fixed at construction and passing a second integer to the factory with it.
 * Every branch except repoType 1 keeps its repository in a static slot on the repository class,
 * fills it once under that slot's lock and reuses it on later calls. RepositoryProvider2 reads
 * several of the same slots, so both activities share those instances. The result is typed Any, so
 * the caller must cast it.
 */
package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.api.ApiServices
import app.sync.ContentRepository
import app.sync.FavoriteRepository
import app.sync.LocalDataRepository
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.CommentDetailsActivity

class CommentRepositoryProvider(
    private val activity: CommentDetailsActivity, private val repoType: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (repoType) {
            0 -> {
                // The database and API service are obtained before the cache check, so they are
                // requested on every invocation even when the stored repository is returned.
                val database = AppDatabase.getInstance(activity)
                val apiService = ApiServices.create()
                ViewModelFactory(
                    LocalDataRepository.instanceVariant0 ?: synchronized(LocalDataRepository.lockVariant0) {
                        LocalDataRepository.instanceVariant0 ?: LocalDataRepository(
                            database,
                            apiService,
                            0).also { LocalDataRepository.instanceVariant0 = it }
                    },
                    1
                )
            }
            1 -> provideSecondaryRepository()
            2 -> provideTertiaryRepository()
            3 -> provideQuaternaryRepository()
            else -> {
                // Reached for any repoType outside 0..3, such as 4 or -1; the constructor gets 10,
                // the same number as the slot instanceVariant10 it is stored in.
                val database = AppDatabase.getInstance(activity)
                val apiService = ApiServices.create()
                ViewModelFactory(
                    FavoriteRepository.instanceVariant10 ?: synchronized(FavoriteRepository.lockVariant10) {
                        FavoriteRepository.instanceVariant10 ?: FavoriteRepository(
                            database,
                            apiService,
                            10).also { FavoriteRepository.instanceVariant10 = it }
                    },
                    15
                )
            }
        }
    }

    private fun provideSecondaryRepository(): Any {
        return ViewModelFactory(
            LocalDataRepository.provider.getInstance(AppDatabase.getInstance(activity), ApiServices.create()),
            16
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

}
