/*
 * Runs the saved-reels activity's coroutine work, with mode choosing the job. It can collect the
 * adapter's state, restart that collection each time the lifecycle starts, or load the feed
 * through the view model. Mode 1 reaches mode 0 by building a fresh loader inside the lifecycle
 * block.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserSavedReelsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import preferences.AppPreferences

class SavedReelsLoader(
    private val activity: UserSavedReelsActivity,
    private val mode: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            // The safe calls mean a missing adapter or stateFlow makes this mode return at once
            // without collecting.
            0 -> {
                // start observing data set
                activity.adapter?.stateFlow?.collect(ActivityStateCollector(activity, 11))
            }
            1 -> {
                // The block starts each time the activity reaches STARTED and is cancelled when it
                // drops below, so collection pauses while the activity is stopped.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    SavedReelsLoader(activity, 0)(this)
                }
            }
            else -> {
                val viewModel = activity.viewModel
                // A missing user sends id 0.
                val userId = activity.user?.id ?: 0
                val languageCode = activity.getString(R.string.app_language_code)
                // fall back to the stored community language when the user has none
                val communityLanguage = activity.user?.communityLanguage
                    ?: AppPreferences.get(activity)
                        .getString(activity.getString(R.string.preference_user_community_language), "en")
                    ?: "en"
                // collectLatest cancels handling of an older value as soon as a newer one arrives.
                viewModel.getFeeds(userId, 15, languageCode, communityLanguage, 0, "", 0, 0, 0, 0, 0, 0)
                    .collectLatest(androidx.lifecycle.w_2(activity, null, 13))
            }
        }
    }
}
