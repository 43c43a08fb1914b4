package app.ui.callbacks3

import app.analytics.ViewModelFactory
import app.api.ApiServices
import app.sync.FavoriteRepository
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.fragments.CharactersMostFavoritedFragment
import kotlin.jvm.functions.Function0

/**
 * Builds the view-model factory for kind 0 from the remote-config repository with tag 16, and for
 * any other kind from the favorites article repository with tag 3.
 */
class CharactersRepositoryProvider(
    private val kind: Int,
    private val f: CharactersMostFavoritedFragment,
) : Function0<Any> {
    /**
     * The database comes from the fragment's context, so this must run while the fragment is
     * attached.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val app = f.requireContext()
            val factory = RemoteConfigStore.factoryB.getInstance(
                AppDatabase.getDatabase(app),
                ApiServices.instance
            )
            ViewModelFactory(factory, 16)
        }
        else -> {
            val app = f.requireContext()
            ViewModelFactory(
                FavoriteRepository.articleFactoryC.getInstance(
                    AppDatabase.getDatabase(app),
                    ApiServices.instance
                ), 3
            )
        }
    }
}
