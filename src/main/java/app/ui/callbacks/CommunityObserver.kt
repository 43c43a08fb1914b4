/*
 * Reacts to observed values for the community screen, with mode choosing the reaction. In mode 0
 * the value works as a sign-in check. A null value with load type 8 or 9 shows the sign-in dialog.
 * Any other case swaps a FeedsFragment into nav_host, with arguments built from the activity's
 * fields. Every other mode shows the value as a long toast.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import app.dialog.AlertDialogs
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CommunityActivity
import com.calmenex.animeista.ui.fragments.FeedsFragment

class CommunityObserver(private val activity: CommunityActivity, private val mode: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                // signed-out users cannot open the load types 8 and 9
                if (it == null && (activity.loadType == 8 || activity.loadType == 9)) {
                    // The dialog's callback finishes the activity, and the return skips the
                    // fragment transaction below.
                    AlertDialogs.showSignInDialog(activity, activity, false) { activity.finish() }
                    return
                }
                activity.supportFragmentManager.commit {
                    replace(R.id.nav_host, FeedsFragment().apply {
                        // A null load type falls back to 1 and a null event id to 0. The hashtag
                        // carries the heading only for load type 4, with a null heading becoming
                        // "". The other ids are fixed at 0.
                        arguments = bundleOf(
                            "load_type" to (this@CommunityObserver.activity.loadType ?: 1),
                            "author_id" to 0,
                            "hashtag" to (if (this@CommunityObserver.activity.loadType == 4) (this@CommunityObserver.activity.heading
                                ?: "") else ""),
                            "anime_id" to 0,
                            "manga_id" to 0,
                            "character_id" to 0,
                            "event_id" to (this@CommunityObserver.activity.eventId ?: 0),
                            "mentioned_user_id" to 0
                        )
                    })
                    // With a back-stack entry, Back pops the fragment instead of leaving the
                    // activity.
                    addToBackStack("FeedsFragment")
                }
            }
            // The value is cast to String?, so a non-string value throws ClassCastException before
            // any toast appears.
            1 -> Toast.makeText(activity, it as String?, Toast.LENGTH_LONG).show()
            2 -> Toast.makeText(activity, it as String?, Toast.LENGTH_LONG).show()
            else -> Toast.makeText(activity, it as String?, Toast.LENGTH_LONG).show()
        }
    }
}
