/*
 * Routes clicks from review controls to actions on the owning fragment: opening or reloading
 * reviews, showing or hiding rating stats, switching pager pages, choosing a rating type, toggling
 * the spoiler flag, and submitting a review. State lives on the owner, so the ratingType and
 * spoilerState set by kinds 9 to 12 are what the submit branch later sends. Submission passes
 * sign-in, ban, length and rating checks in that order.
 */
package app.ui.callbacks3

import androidx.viewpager2.widget.ViewPager2
import com.calmenex.animeista.R
import app.compose.BannedDialogFragment
import app.dialog.AlertDialogs
import app.ui.callbacks.CommonUtils

// One listener class serves several review controls; kind selects the control.
class ReviewActionListener(
    val owner: AnimeInfoFragment,
    val kind: Int,
) : android.view.View.OnClickListener {
    /**
     * Kinds 5 and 9 to 12 assume a non-null view, and kind 12 also needs it to be an ImageView.
     */
    override fun onClick(view: android.view.View?) {
        when (kind) {
            0 -> owner.showReviewDialog()
            1 -> owner.showReviewDialog()
            2 -> owner.showAllReviews()
            3 -> owner.reloadReviews()
            4 -> owner.reloadReviews()
            5 -> {
                // Kind 6 undoes this by showing actionViewRatingStats again and hiding the stats
                // panel.
                view!!.visibility = android.view.View.GONE
                owner.binding!!.ratingStatsParent.visibility = android.view.View.VISIBLE
            }
            6 -> {
                owner.binding!!.actionViewRatingStats.visibility = android.view.View.VISIBLE
                owner.binding!!.ratingStatsParent.visibility = android.view.View.GONE
            }
            7 -> {
                // If the activity or pager is absent, the call chain does nothing.
                owner.activity?.findViewById<ViewPager2>(R.id.pager)?.setCurrentItem(2)
            }
            8 -> {
                owner.activity?.findViewById<ViewPager2>(R.id.pager)?.setCurrentItem(3)
            }
            9 -> {
                // The chosen type stays on the owner and is passed to submitForm below.
                owner.ratingType = 1
                owner.applyRatingType(view!!)
            }
            10 -> {
                owner.ratingType = 2
                owner.applyRatingType(view!!)
            }
            11 -> {
                owner.ratingType = 3
                owner.applyRatingType(view!!)
            }
            12 -> {
                // Any value other than 1, including the starting one, becomes 1 and shows the
                // spoiler toast; the icon then reflects the new state.
                if (owner.spoilerState == 1) {
                    owner.spoilerState = 0
                } else {
                    owner.spoilerState = 1
                    android.widget.Toast.makeText(
                        owner.requireContext(),
                        R.string.your_review_marked_as_spoiler,
                        android.widget.Toast.LENGTH_LONG
                    ).show()
                }
                (view as android.widget.ImageView).setImageResource(
                    if (owner.spoilerState == 1) R.drawable.ic_spoiler_red_24 else R.drawable.ic_spoiler_disabled_24
                )
            }
            else -> {
                val user = owner.currentUser
                if (user == null) {
                    AlertDialogs.showSignInDialog(owner.requireContext(), owner.requireActivity())
                } else if ((user.banLength ?: 0) > 0) {
                    BannedDialogFragment().show(
                        owner.parentFragmentManager,
                        "BannedDialog"
                    )
                } else {
                    val binding = owner.binding!!
                    // Text must exceed 10 characters; exactly 10 shows the too-short toast.
                    if (CommonUtils.textLength(binding.searchInput) > 10) {
                        // Without a user rating, the note below is shown and nothing is submitted.
                        if (owner.animeDetails?.userRating != null) {
                            val value = owner.postViewModel.value
                            // Missing user or anime ids are sent as 0.
                            val i1 = owner.currentUser?.mstaId ?: 0
                            val i2 = owner.animeId ?: 0
                            val s1 = owner.getString(R.string.app_language_code)
                            val s2 = binding.searchInput.text.toString()
                            // Collapse blank lines out of the review text
                            val s3 = java.util.regex.Pattern.compile("\n\\s*\n").matcher(s2).replaceAll("")
                            // The pattern removes both newlines, so "a\n\nb" is sent as "ab". The
                            // last argument is the password, else googleUserId, else an empty
                            // string.
                            value.submitForm(i1, 1, i2, owner.spoilerState, owner.ratingType, s1, s3, owner.currentUser?.password ?: owner.currentUser?.googleUserId ?: "")
                        } else {
                            binding.noteDetail.apply {
                                visibility = android.view.View.VISIBLE
                                text = resources.getString(R.string.rating_is_required)
                            }
                        }
                    } else {
                        android.widget.Toast.makeText(
                            owner.requireContext(),
                            R.string.review_is_too_short,
                            android.widget.Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }
}
