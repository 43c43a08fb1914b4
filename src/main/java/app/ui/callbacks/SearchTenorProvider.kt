/*
 * Produces a new ViewModelFactory on each invocation, backed by one of two repositories built from
 * the activity's database and the shared API session. KIND_HASH_TAG_STATURE picks the
 * RemoteConfigStore repository with argument 16. Any other kind value picks the
 * LocalDataRepository one with argument 13.
 */
package app.ui.callbacks

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.SearchTenorActivity
import app.analytics.ViewModelFactory
import app.api.ApiServices
import app.sync.LocalDataRepository
import app.sync.RemoteConfigStore

/**
 * Builds the view-model factories used by [SearchTenorActivity]; [kind] selects which one.
 */
class SearchTenorProvider(
    private val activity: SearchTenorActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        KIND_HASH_TAG_STATURE -> {
            val repository = RemoteConfigStore.factoryB.create(
                AppDatabase.getDatabase(activity),
                ApiServices.Companion.sessionLazy
            )
            ViewModelFactory(repository, 16)
        }
        else -> {
            // Reached for KIND_HASH_TAG_TYPE_1 and for any unrecognised kind, since only value 0
            // is matched above.
            val repository = LocalDataRepository.draftFactoryB.create(
                AppDatabase.getDatabase(activity),
                ApiServices.Companion.sessionLazy
            )
            ViewModelFactory(repository, 13)
        }
    }

    companion object {
        const val KIND_HASH_TAG_STATURE: Int = 0
        const val KIND_HASH_TAG_TYPE_1: Int = 1
    }
}
