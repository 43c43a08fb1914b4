/*
 * Handles clicks on the manga details screen, choosing the action by kind. The actions are going
 * back, opening the rating picker, reloading reviews, swapping the rating-stats views, switching
 * the pager page, picking a recommendation, toggling the spoiler flag, submitting a review and
 * retrying. Recommendation and spoiler are kept on the fragment and read by the submit branch. A
 * choice made before submitting is therefore sent with the review.
 */
package app.ui.callbacks3

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import app.compose.BannedDialogFragment
import app.dialog.AlertDialogs
import app.ui.callbacks.CommonUtils
import app.viewmodel.PostViewModel
import com.calmenex.animeista.R
import java.util.regex.Pattern

class ReviewFormClickListener(
    private val kind: Int,
    private val f: MangaDetailsFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> f.navigateBack()
            1 -> f.showRatingPicker()
            2 -> f.showRatingPicker()
            3 -> {
                val env = f.reviewsViewModel
                // A missing user or manga id falls back to 0, and the credential is the password,
                // then the Google user id, then an empty string.
                val uid = f.user?.mstaId ?: 0
                val cat = f.mangaId ?: 0
                val src = f.user?.password ?: f.user?.googleUserId ?: ""
                env.load(uid, cat, 0, src)
            }
            4 -> {
                // Kinds 4 and 5 mirror each other: kind 4 hides the clicked view and shows the
                // stats, and kind 5 shows actionViewRatingStats and hides the stats.
                v!!.visibility = View.GONE
                f.binding!!.ratingStatsParent.visibility = View.VISIBLE
            }
            5 -> {
                f.binding!!.actionViewRatingStats.visibility = View.VISIBLE
                f.binding!!.ratingStatsParent.visibility = View.GONE
            }
            // This does nothing when the fragment has no activity or the activity has no pager.
            6 -> f.activity?.findViewById<ViewPager2>(R.id.pager)?.setCurrentItem(1)
            7 -> {
                // Values 1, 2 and 3 are the recommendation choices later passed to submitForm.
                f.recommendation = 1
                f.selectRecommendation(v!!)
            }
            8 -> {
                f.recommendation = 2
                f.selectRecommendation(v!!)
            }
            9 -> {
                f.recommendation = 3
                f.selectRecommendation(v!!)
            }
            10 -> {
                // Any value other than 1 counts as off and becomes 1, and the toast appears only
                // when the flag turns on.
                if (f.spoiler == 1) {
                    f.spoiler = 0
                } else {
                    f.spoiler = 1
                    Toast.makeText(f.requireContext(), R.string.your_review_marked_as_spoiler, Toast.LENGTH_LONG)
                        .show()
                }
                (v as ImageView).setImageResource(
                    if (f.spoiler == 1) R.drawable.ic_spoiler_red_24
                    else R.drawable.ic_spoiler_disabled_24
                )
            }
            11 -> {
                // The checks run in order: signed in, not banned, text longer than 10, rating
                // present. Only the first failing check reports back.
                if (f.user == null) {
                    AlertDialogs.showSignInDialog(f.requireContext(), f.requireActivity())
                } else if ((f.user?.banned ?: 0) > 0) {
                    BannedDialogFragment().c0(f.l(), "BannedDialog")
                } else if (CommonUtils.textLength(f.binding!!.inputField) > 10) {
                    if (f.userEntry?.userRating != null) {
                        val app = f.postViewModelLazy.value as PostViewModel
                        val uid = f.user?.mstaId ?: 0
                        val cat = f.mangaId ?: 0
                        val lang = f.resources.getString(R.string.app_language_code)
                        val text = f.binding!!.inputField.text.toString()
                        // Every newline, blank run, newline sequence is removed entirely, so
                        // "a\n\nb" and "a\n \nb" both become "ab".
                        val clean = Pattern.compile("\n\\s*\n").matcher(text).replaceAll("")
                        app.submitForm(
                            uid, 2, cat, f.spoiler, f.recommendation, lang, clean,
                            f.user?.password ?: f.user?.googleUserId ?: ""
                        )
                    } else {
                        // Without a rating, nothing is submitted and the rating-required message
                        // is shown under the form.
                        f.binding!!.detailThree.visibility = View.VISIBLE
                        f.binding!!.detailThree.text =
                            f.binding!!.detailThree.resources.getString(R.string.rating_is_required)
                    }
                } else {
                    Toast.makeText(f.requireContext(), R.string.review_is_too_short, Toast.LENGTH_LONG).show()
                }
            }
            // Kind 12 and every other unmatched kind retry.
            12 -> f.retry()
            else -> f.retry()
        }
    }
}
