/*
 * Builds a ViewModelFactory for BanUserSheet on demand, as a zero-argument function. switcherIndex
 * 0 wraps the FavoriteRepository instance with argument 15, and any other index wraps the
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

class ArticleServiceProvider(
    val owner: BanUserSheet,
    val switcherIndex: Int,
) : Function0<Any> {

    override fun invoke(): Any =
        when (switcherIndex) {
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
