/*
 * Handles taps on the anime details screen, with the action picked by the `type` fixed at
 * construction: 0 closes the activity, 1 opens an image viewer dialog over the content area, and
 * any other value shares a link to the anime through a chooser. It reads and writes the activity's
 * fields directly, including `adapter`, which holds the dialog between taps.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.AnimeDetailsActivity
import com.calmenex.animeista.ui.dialogs.ImagesViewerDialog

class AnimeDetailsClickListener(val activity: AnimeDetailsActivity, val type: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> { activity.finish() }
            1 -> {
                val fragmentManager = activity.supportFragmentManager
                val fragment = activity.adapter
                // A new viewer is added only when none is held or the held one is no longer
                // attached, so repeated taps do not stack dialogs.
                if (fragment == null || !fragment.isAdded) {
                    // A null or non-numeric id falls back to 0; for example "42" gives 42 and
                    // "42a" gives 0.
                    val animeId = activity.animeId?.let { it.toIntOrNull() ?: 0 } ?: 0
                    val animeImage = activity.animeImage ?: ""
                    activity.adapter = ImagesViewerDialog.newInstance(1, animeId, "https://sample-site.example/cdn/res/anime/images/default/$animeImage.jpg", false)
                    fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).add(android.R.id.content, activity.adapter!!, null).addToBackStack(null).commit()
                }
            }
            else -> {
                // Sharing is skipped when there is no title, so the chooser never opens with an
                // empty subject.
                if(activity.animeTitle.isNullOrEmpty()) return
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, activity.animeTitle)
                    putExtra(Intent.EXTRA_TEXT, "https://sample-site.example/anime/${activity.animeId}")
                }
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_via)))
            }
        }
    }
}
