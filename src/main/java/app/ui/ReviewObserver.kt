/*
 * Drives the review-editing screen from several observed values, with one ReviewObserver per kind
 * so that a single onChanged routes each emission to its own branch. Kind 0 and the fallback kind
 * map load states onto progress, error and content views, kind 1 merges a fetched user rating into
 * the fragment's reviewInitialization, kind 2 fills the title, cover image and a ten-entry rating
 * list, and kind 3 stores the user. Kinds 1 and 2 share reviewInitialization and the
 * RecyclerView's adapter through the fragment, so kind 1 redraws the rating only after kind 2 has
 * installed that adapter.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.api.LoadState
import coil.Coil
import app.misc.TaggedHolder
import app.model.MangaUserRatingAndReview
import app.model.ReviewInitialization
import app.model.User
import app.ui.adapter.RatingSelect
import app.ui.adapter.RatingStarAdapter

import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.ww

// Observes the review screen's live data; kind selects which value is being observed.
class ReviewObserver(
    private val fragment: ReviewEditFragment,
    private val kind: Int,
) : Observer<Any?> {

    /**
     * Every branch dereferences binding with !!, so emissions must only arrive while the
     * fragment's binding is set.
     */
    override fun onChanged(value: Any?) {
        val f = fragment
        when (kind) {
            0 -> {
                // A null state matches no constant and falls to the else branch, which, like DONE,
                // only hides the ProgressBar and leaves the ImageView as the last START or ERROR
                // set it.
                when (value as LoadState?) {
                    LoadState.START -> {
                        (f.binding!!.e as ImageView).setVisibility(View.GONE)
                        (f.binding!!.n as ProgressBar).setVisibility(View.VISIBLE)
                    }
                    LoadState.ERROR -> {
                        (f.binding!!.e as ImageView).setVisibility(View.VISIBLE)
                        (f.binding!!.n as ProgressBar).setVisibility(View.GONE)
                    }
                    else -> {
                        (f.binding!!.n as ProgressBar).setVisibility(View.GONE)
                    }
                }
            }

            1 -> {
                val it = value as MangaUserRatingAndReview?
                if (it != null) {
                    if (f.reviewInitialization != null) {
                        f.reviewInitialization!!.userMangaRating = it.userRating
                    }
                    // The adapter is only assigned in the kind 2 branch, so before that emission
                    // the rating is stored but not drawn.
                    if ((f.binding!!.p as RecyclerView).adapter != null) {
                        f.showMangaRating(if (f.reviewInitialization != null) f.reviewInitialization!!.userMangaRating else null)
                    }
                    // isEditing is compared with true, so a null flag chooses view mode.
                    if (f.isEditing == true) {
                        f.showEditMode()
                    } else {
                        f.showViewMode()
                    }
                }
            }

            2 -> {
                val it = value as ReviewInitialization?
                f.reviewInitialization = it
                if (it != null) {
                    (f.binding!!.x as TextView).text = it.title.name
                    (f.binding!!.i as ImageView).clipToOutline = true
                    val image = f.binding!!.i as ImageView
                    val loader = Coil.imageLoader(image.context)
                    val request = ww(image.context)
                    // Only mediaType 1 and 2 build an address, each appending it.title.image and
                    // the extension to its own path.
                    val string = when (f.mediaType) {
                        1 -> "https://media.example/cdn/res/anime/images/default/" + it.title.image + ".jpg"
                        2 -> "https://media.example/cdn/res/manga/images/default/" + it.title.image + ".jpg"
                        else -> ""
                    }
                    request.G = string
                    request.g(image)
                    loader.load(request.b())
                    val list = mutableListOf<RatingSelect>()
                    // Builds ten unselected entries valued 1 through 10, shown in a horizontal
                    // list.
                    for (i in 1..10) list.add(RatingSelect(i, false))
                    (f.binding!!.p as RecyclerView).layoutManager = LinearLayoutManager(
                        f.requireContext(), RecyclerView.HORIZONTAL, false
                    )
                    (f.binding!!.p as RecyclerView).adapter = RatingStarAdapter(
                        f.requireContext(),
                        list,
                        TaggedHolder(17, f, it)
                    )
                    // Any mediaType other than 1, including 2, shows the manga rating; only 1
                    // shows the anime rating.
                    if ((f.mediaType == 1).not()) {
                        f.showMangaRating(it.userMangaRating)
                    } else {
                        f.showAnimeRating(it.userAnimeRating)
                    }
                    if (f.isEditing == true) {
                        f.showEditMode()
                        (f.binding!!.h as RelativeLayout).visibility = View.VISIBLE
                        (f.binding!!.z as LinearLayout).visibility = View.GONE
                        (f.binding!!.r as TextView).setText(R.string.editing_review_on)
                    } else {
                        // In view mode exactly one of the RelativeLayout and LinearLayout is
                        // visible: a null userReview shows the RelativeLayout, otherwise the
                        // LinearLayout.
                        f.showViewMode()
                        (f.binding!!.h as RelativeLayout).visibility = if (it.userReview == null) View.VISIBLE else View.GONE
                        (f.binding!!.z as LinearLayout).visibility = if (it.userReview == null) View.GONE else View.VISIBLE
                        (f.binding!!.r as TextView).setText(R.string.review_on)
                    }
                }
            }

            3 -> {
                val user = value as User?
                val init = f.user == null
                f.user = user
                if (init) {
                    f.refreshUser()
                }
            }

            else -> {
                // START shows only the ProgressBar, ERROR shows both the LinearLayout and
                // FrameLayout, DONE shows only the LinearLayout, and null or any other state shows
                // only the FrameLayout.
                when (value as LoadState?) {
                    LoadState.START -> {
                        (f.binding!!.m as ProgressBar).visibility = View.VISIBLE
                        (f.binding!!.g as LinearLayout).visibility = View.GONE
                        (f.binding!!.k as FrameLayout).visibility = View.GONE
                    }
                    LoadState.ERROR -> {
                        (f.binding!!.m as ProgressBar).visibility = View.GONE
                        (f.binding!!.g as LinearLayout).visibility = View.VISIBLE
                        (f.binding!!.k as FrameLayout).visibility = View.VISIBLE
                    }
                    LoadState.DONE -> {
                        (f.binding!!.m as ProgressBar).visibility = View.GONE
                        (f.binding!!.g as LinearLayout).visibility = View.VISIBLE
                        (f.binding!!.k as FrameLayout).visibility = View.GONE
                        // After a DONE state, retry is called only when loadStep is 2; any other
                        // step stops here.
                        if (f.loadStep == 2)
                            f.retry()
                    }
                    else -> {
                        (f.binding!!.m as ProgressBar).visibility = View.GONE
                        (f.binding!!.g as LinearLayout).visibility = View.GONE
                        (f.binding!!.k as FrameLayout).visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
