/*
 * Runs one of four suspending jobs for the community events screen, chosen by branch. These are:
 * collecting adapter.f with a LoadStateCollector, restarting that collection with the lifecycle,
 * collecting the events flow from the view model, or loading events after a short delay.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

class CommunityEventsCoroutine(
    val activity: com.calmenex.animeista.ui.activities.CommunityEventsActivity,
    val branch: Int,
) {
    suspend fun invoke(): Any? = when (branch) {
        0 -> {
            // When adapter is null, nothing is collected and the result is null.
            activity.adapter?.f?.collect(LoadStateCollector(activity, 4))
        }
        1 -> {
            // Runs branch 0 whenever the activity is at least started
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                CommunityEventsCoroutine(activity, 0).invoke()
            }
        }
        2 -> {
            val vm: app.ui.viewmodel.EventsListViewModel = activity.eventsListViewModel.value
            val flowVal = vm.getEvents(
                activity.userProfile?.mstaId ?: 0,
                2,
                com.calmenex.animeista.ui.activities.CommunityEventsActivity.DEFAULT_MODE,
                activity.userProfile?.location ?: run {
                    val key = activity.getString(com.calmenex.animeista.R.string.preference_user_community_language)
                    // Without a profile location, the stored community language is sent, and it
                    // falls back to "en" if the preference is missing or null.
                    prefs.PreferencesHelper.getSharedPreferences(activity).getString(key, "en") ?: "en"
                }
            )
            // collectLatest cancels the handler still running for an older value as soon as a
            // newer one arrives.
            flowVal.collectLatest(androidx.lifecycle.w_2(activity, null, 9))
        }
        else -> {
            kotlinx.coroutines.delay(500)
            val eventType = com.calmenex.animeista.ui.activities.CommunityEventsActivity.DEFAULT_EVENT_TYPE
            activity.loadEvents()
        }
    }

}
