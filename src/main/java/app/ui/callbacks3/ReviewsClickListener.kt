/*
 * Handles clicks on the reviews screen, chosen by kind. Kind 0 opens an AddReviewBottomSheet for
 * the current topic. Kind 1 clears the topic filter, hides the topic title and its separator, then
 * reloads the reviews. Any other kind asks the paging adapter to retry.
 */
package app.ui.callbacks3

import android.os.Bundle
import android.view.View
import com.calmenex.animeista.ui.fragments.ReviewsFragment
import com.calmenex.animeista.ui.sheets.AddReviewBottomSheet
import com.calmenex.animeista.databinding.FragmentReviewsBinding

class ReviewsClickListener(
    private val fragment: ReviewsFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A null topic or topic id is passed to the sheet as 0.
                val topicVal = fragment.topic ?: 0
                val topicIdVal = fragment.topicId ?: 0
                val sheet = AddReviewBottomSheet()
                val args = Bundle().apply {
                    putBoolean("editing", false)
                    putInt("topic", topicVal)
                    putInt("topic_id", topicIdVal)
                }
                sheet.arguments = args
                // The sheet is shown on the parent fragment manager under a fixed tag.
                sheet.show(fragment.parentFragmentManager, "AddReviewBottomSheet")
            }
            1 -> {
                // The topic id is cleared before refreshReviews runs, so the refresh already sees
                // 0.
                fragment.topicId = 0
                val binding: FragmentReviewsBinding = fragment.binding
                val titleParent: View = binding.topicTitleParent
                titleParent.visibility = View.GONE
                val separatorBinding: FragmentReviewsBinding = fragment.binding
                val titleParentSeparator = separatorBinding.topicTitleParentSeparator
                titleParentSeparator.visibility = View.GONE
                fragment.refreshReviews()
            }
            else -> {
                // If there is no adapter, the safe call makes the click do nothing.
                fragment.pagingAdapter?.retry()
            }
        }
    }
}
