package app.ui.callbacks3

import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.CharactersMostFavoritedFragment
import app.sync.DoNotifyFlow
import app.sync.PostQueryFactory
import app.viewmodel.AuthViewModel

/**
 * The index picks one of three jobs; any value other than 0 or 1 takes the last branch.
 */
class FavoritedCharactersCollector(
    private val fragment: CharactersMostFavoritedFragment,
    private val index: Int
) {
    suspend fun run() {
        when (index) {
            // Index 0 feeds every load-state change of the paging adapter to the fragment's
            // load-state handler until the collecting scope is cancelled.
            0 -> fragment.pagingAdapter.f.collect(LoadStateCollector(fragment, 0))
            // Index 1 wraps the index-0 collection so it runs only while the fragment is at least
            // STARTED.
            1 -> androidx.lifecycle.e1_2.k(fragment, androidx.lifecycle.u_2.STARTED) {
                FavoritedCharactersCollector(fragment, 0).run()
            }
            else -> {
                val viewModel: AuthViewModel = fragment.viewModel
                val user = fragment.currentUser
                // A signed-out user has no id, so queries run with 0 instead.
                val userId = user?.mstaId ?: 0
                val languageCode = fragment.m().getString(R.string.app_language_code)
                val repository = viewModel.repository
                val config = z4.i1_2(25, 58)
                val factory = PostQueryFactory(userId, 1, repository, languageCode)
                val flow = z4.q0_2(DoNotifyFlow(factory, null, 14), config, null).e
                val collector = androidx.lifecycle.w_2(fragment, null, 27)
                ul.f1_2.i(flow, collector)
            }
        }
    }
}
