/*
 * Builds a ViewModelFactory for StaffRestoreSheet on demand, as a zero-argument function. switchId
 * 0 wraps the FavoriteRepository instance with argument 15, and any other value wraps the
 * RemoteConfigStore instance with argument 16. Both read the database through the owner's context,
 * so invoke needs the fragment attached, or requireContext throws IllegalStateException.
 */
package app.staff2

import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import app.api.ApiServices
import app.analytics.ViewModelFactory
import com.calmenex.animeista.data.cache.AppDatabase
import kotlin.jvm.functions.Function0

class DatabaseServiceProvider(
    val owner: StaffRestoreSheet,
    val switchId: Int,
) : Function0<Any> {

    override fun invoke(): Any =
        when (switchId) {
            0 -> {
                val context = owner.requireContext()
                val database = AppDatabase.getInstance(context)
                ViewModelFactory(
                    FavoriteRepository.getInstance(database, ApiServices.getInstance()),
                    15
                )
            }

            else -> {
                val context = owner.requireContext()
                val database = AppDatabase.getInstance(context)
                ViewModelFactory(
                    RemoteConfigStore.getInstance(database, ApiServices.getInstance()),
                    16
                )
            }
        }
}
