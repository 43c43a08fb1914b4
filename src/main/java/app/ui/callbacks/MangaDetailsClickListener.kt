/*
 * Handles taps on the manga details screen, picking a branch from a mode fixed at construction.
 * Each branch works on state held by MangaDetailsActivity. The image branch reads mangaId and
 * imageName and stores the dialog it builds in contentAdapter, so a later tap can see it. The
 * share branch reads mangaTitle and mangaId.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.MangaDetailsActivity
import app.util.BundleUtils
import com.calmenex.animeista.ui.dialogs.ImagesViewerDialog

// mode 0 closes the screen, mode 1 opens the image fragment, any other mode shares the manga link
class MangaDetailsClickListener(private var activity: MangaDetailsActivity, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        when (mode) {
            0 -> {
                activity.finish()
            }
            1 -> {
                val fragmentManager = activity.supportFragmentManager
                // A new dialog is added only when none is stored or the stored one is not
                // currently added, so repeated taps while it is showing do nothing.
                if ((activity.contentAdapter == null) || !activity.contentAdapter!!.isAdded) {
                    // A missing or non-numeric id such as "12a" becomes 0.
                    val dataItemId = activity.mangaId?.toIntOrNull() ?: 0
                    // A null imageName contributes nothing before the .jpg extension.
                    val defaultImageUrl = "https://media-host.example/cdn/res/manga/images/default/" +
                            "${activity.imageName ?: ""}.jpg"
                    val fragment = ImagesViewerDialog()
                    val arguments = BundleUtils.createBundle(2, dataItemId, "topic", "topic_id")
                    arguments.putString("default_image_url", defaultImageUrl)
                    arguments.putBoolean("circle_crop", false)
                    fragment.arguments = arguments
                    activity.contentAdapter = fragment

                    // The dialog is placed over android.R.id.content and put on the back stack, so
                    // Back removes it.
                    fragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .add(android.R.id.content, activity.contentAdapter!!)
                        .addToBackStack(null)
                        .commit()
                }
            }
            else -> {
                // Nothing is shared when the title is null or empty.
                if (!activity.mangaTitle.isNullOrEmpty()) {
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, activity.mangaTitle)
                        putExtra(Intent.EXTRA_TEXT, "https://media-host.example/manga/" + activity.mangaId)
                    }
                    // The chooser lets the user pick the receiving app.
                    val shareIntent = Intent.createChooser(sendIntent, activity.getString(R.string.share_via))
                    activity.startActivity(shareIntent)
                }
            }
        }
    }
}
