/*
 * Responds to app bar offset changes in one of three host activities, chosen by index. It fades
 * header views in over 500 ms when the collapsing toolbar is nearly collapsed and hides them at
 * once otherwise. The host and the toolbar view are cast by index, so a mismatched host throws
 * ClassCastException. Each offset change starts a new animation on the same views.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.widget.OffsetChangedListener
import com.calmenex.animeista.ui.activities.CommunityEventsActivity
import com.calmenex.animeista.ui.activities.EventsActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.google.android.material.appbar.CollapsingToolbarLayout

class ToolbarScrollListener(
    private val host: AppCompatActivity,
    private val index: Int
) : OffsetChangedListener {
    // Fades the title views in once the toolbar is close to fully collapsed
    override fun onOffsetChanged(scrollY: Int) {
        when (index) {
            0 -> {
                val binding = (host as CommunityEventsActivity).binding
                val homeMetrics : View = binding.homeMetrics
                // This cast fails unless the binding's toolbarUpLayout is a
                // CollapsingToolbarLayout.
                val toolbarUpLayout : CollapsingToolbarLayout = binding.toolbarUpLayout as CollapsingToolbarLayout
                // With height 600 and minimumHeight 150 the threshold is 300. A scrollY of -350
                // gives 250, so the view fades in; a scrollY of -200 gives 400, so the view is
                // hidden.
                if ((scrollY + toolbarUpLayout.height) < (toolbarUpLayout.minimumHeight * 2))
                    // ViewPropertyAnimator starts by itself on the next frame, so no start() call
                    // is needed.
                    homeMetrics.animate().alpha(1.0f).setDuration(500)
                else
                    homeMetrics.animate().alpha(0.0f).setDuration(0)
            }
            1 -> {
                val binding = (host as EventsActivity).binding
                val textView : View = binding.textView as TextView
                val toolbarUpLayout : CollapsingToolbarLayout = binding.toolbarUpLayout as CollapsingToolbarLayout
                // This is the same near-collapse test, applied to the events screen title.
                if ((scrollY + toolbarUpLayout.height) < (toolbarUpLayout.minimumHeight * 2))
                    textView.animate().alpha(1.0f).setDuration(500)
                else
                    textView.animate().alpha(0.0f).setDuration(0)
            }
            else -> {
                // On the profile screen, four header views are faded in or out together.
                val binding = (host as UserProfileActivity).binding
                val fullName: View = binding.fullName
                val filmography: View = binding.filmography
                val editLink : View = binding.editLink
                val helpCenter : View = binding.helpCenter
                // View.getMinimumHeight is enough for the threshold here, so no cast to
                // CollapsingToolbarLayout is needed.
                val toolbarUpLayout : View = binding.toolbarUpLayout
                if ((scrollY + toolbarUpLayout.height) < (toolbarUpLayout.minimumHeight * 2)){
                    helpCenter.animate().alpha(1.0f).setDuration(500)
                    editLink.animate().alpha(1.0f).setDuration(500)
                    filmography.animate().alpha(1.0f).setDuration(500)
                    fullName.animate().alpha(1.0f).setDuration(500)
                }else{
                    // A duration of 0 hides the views immediately instead of fading them out.
                    helpCenter.animate().alpha(0.0f).setDuration(0)
                    editLink.animate().alpha(0.0f).setDuration(0)
                    filmography.animate().alpha(0.0f).setDuration(0)
                    fullName.animate().alpha(0.0f).setDuration(0)
                }
            }
        }
    }
}
