package app.ui.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.PreferenceManager
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.VideoReelsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine blocks for VideoReelsFragment, selected by [caseId]:
 *
 *   0 → forwards the reels adapter's load states to StateCollector
 *   1 → runs case 0 while the fragment is at least STARTED
 *   2 → fetches the reels page and collects the latest paging data
 */
class VideoReelsFragmentCollector(
    private val fragment: VideoReelsFragment,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                // A null reels adapter skips collection and the block ends immediately.
                fragment.reelsAdapter?.loadStateFlow
                    ?.collect(StateCollector(fragment, 20))
            }
            1 -> {
                // Collection of load states starts each time the fragment is STARTED and is
                // cancelled when it stops.
                fragment.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    VideoReelsFragmentCollector(fragment, 0)
                )
            }
            else -> {
                val viewModel = fragment.getVideoViewModel()
                // User id falls back to 0 without a session.
                val userId = fragment.userSession?.getMstaId() ?: 0
                val languageCode = fragment.getString(R.string.app_language_code)
                // Falls back to the stored community language, then to English
                val communityLanguage = fragment.userSession?.getCommunityLanguage() ?: run {
                    val context = fragment.requireContext()
                    val key = fragment.getString(R.string.preference_user_community_language)
                    // Same fallback chain as the session value: stored preference, then "en".
                    PreferenceManager.getDefaultSharedPreferences(context).getString(key, "en") ?: "en"
                }
                // collectLatest cancels processing of an earlier reels page once a newer
                // PagingData arrives.
                viewModel
                    .fetchMessagePage(
                        userId,
                        13,
                        languageCode,
                        communityLanguage,
                        0,
                        "",
                        0,
                        0,
                        0,
                        0,
                        0,
                        0
                    )
                    .collectLatest(FragmentSuspendAction(fragment, 13))
            }
        }
    }
}
