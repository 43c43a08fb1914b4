/*
 * Produces a new ViewModelFactory on each invocation from the activity's database and the shared
 * API session. KIND_CATEGORIES_STATURE builds the repository through RemoteConfigStore.getInstance
 * with argument 1. Any other kind value uses RemoteConfigStore.factoryB with argument 16.
 */
package app.ui.callbacks

import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.SignUpActivity
import app.analytics.ViewModelFactory
import app.api.ApiServices
import app.sync.RemoteConfigStore

/**
 * Builds the view-model factories used by [SignUpActivity]; [kind] selects which one.
 */
class SignUpProvider(
    private val activity: SignUpActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        KIND_CATEGORIES_STATURE -> {
            val repository = RemoteConfigStore.getInstance(
                AppDatabase.getDatabase(activity),
                ApiServices.Companion.sessionLazy
            )
            ViewModelFactory(repository, 1)
        }
        else -> {
            // Reached for KIND_CATEGORIES_TYPE_1 and for any unrecognised kind value.
            val repository = RemoteConfigStore.factoryB.create(
                AppDatabase.getDatabase(activity),
                ApiServices.Companion.sessionLazy
            )
            ViewModelFactory(repository, 16)
        }
    }

    companion object {
        const val KIND_CATEGORIES_STATURE: Int = 0
        const val KIND_CATEGORIES_TYPE_1: Int = 1
    }
}
