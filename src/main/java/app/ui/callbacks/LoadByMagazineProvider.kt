/*
 * Produces a new ViewModelFactory on each invocation, backed by one of two repositories built from
 * the activity's database and the shared API session. KIND_SAVED_SEARCH_STATURE picks the
 * RemoteConfigStore repository with argument 16. Every other kind value picks the
 * FavoriteRepository one with argument 10.
 */
package app.ui.callbacks

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.LoadByMagazineActivity
import app.analytics.ViewModelFactory
import app.api.ApiServices
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore

/**
 * Builds the view-model factories used by [LoadByMagazineActivity]; [kind] selects which one.
 */
class LoadByMagazineProvider(
    private val activity: LoadByMagazineActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        KIND_SAVED_SEARCH_STATURE -> {
            val repository = RemoteConfigStore.factoryB.create(
                AppDatabase.getDatabase(activity),
                ApiServices.Companion.sessionLazy
            )
            ViewModelFactory(repository, 16)
        }
        else -> {
            // Reached for KIND_SAVED_SEARCH_TYPE_7 and for any unrecognised kind, since only value
            // 0 is matched above.
            val repository = FavoriteRepository.articleFactoryH.create(
                AppDatabase.getDatabase(activity),
                ApiServices.Companion.sessionLazy
            )
            ViewModelFactory(repository, 10)
        }
    }

    companion object {
        const val KIND_SAVED_SEARCH_STATURE: Int = 0
        const val KIND_SAVED_SEARCH_TYPE_7: Int = 1
    }
}
