/*
 * Handles clicks for LoadByMagazineActivity: type 0 retries the paging adapter, and any other type
 * closes the activity.
 */
package app.ui.callbacks

import android.view.View
import com.calmenex.animeista.ui.activities.LoadByMagazineActivity

class MagazineClickListener(
    val activity: LoadByMagazineActivity,
    val eventType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (eventType) {
            0 -> {
                activity.pagingAdapter.retry()
            }
            else -> {
                activity.finish()
            }
        }
    }
}
