package app.ui.callbacks

import android.content.Intent
import android.view.View
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.ui.activities.PostDetailsActivity

/**
 * Click handler for [PostDetailsActivity]; [index] selects the action.
 */
class PostDetailsClickListener : View.OnClickListener {

    val index: Int
    val activity: PostDetailsActivity

    constructor(activity: PostDetailsActivity, index: Int) : super() {
        this.index = index
        this.activity = activity
    }

    /**
     * Index 0 is back navigation; any other index reloads the post, for example as a retry.
     */
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // A null isFromTryNotification counts as false, so only a notification launch
                // opens MainActivity; either way this screen finishes.
                if (activity.isFromTryNotification == true) {
                    activity.startActivity(
                        Intent(
                            activity, MainActivity::class.java
                        )
                    )
                }
                activity.finish()
            }
            else -> activity.loadPost()
        }
    }
}
