package app.ui.callbacks

import android.content.Intent
import android.view.View
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.ui.activities.ChatGroupsJoinRequestsActivity

/**
 * Click handler for [ChatGroupsJoinRequestsActivity]; [index] selects the action.
 */
class JoinRequestsClickListener : View.OnClickListener {

    val index: Int
    val activity: ChatGroupsJoinRequestsActivity

    constructor(activity: ChatGroupsJoinRequestsActivity, index: Int) : super() {
        this.index = index
        this.activity = activity
    }

    /**
     * Index 0 is the back action; every other index calls t() on the empty-state binding, which
     * does nothing while that binding is null.
     */
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // A null isFromNotification counts as false, so only an explicit notification
                // launch opens MainActivity; either way back finishes this screen.
                if (activity.isFromNotification == true) {
                    activity.startActivity(
                        Intent(
                            activity, MainActivity::class.java
                        )
                    )
                }
                activity.finish()
            }
            else -> activity.emptyStateBinding?.t()
        }
    }
}
