/*
 * Lets a user edit or delete their own review on a manga details screen. Kind 0 switches the
 * fragment from showing the review to editing it, and restores the saved recommendation, the
 * spoiler icon and the body text. Any other kind asks for confirmation and then deletes the review
 * through the fragment.
 */
package app.ui.callbacks3

import android.view.View
import com.calmenex.animeista.R
import app.model.Review
import app.dialog.AlertDialogs

/**
 * kind selects the action, and review supplies both the text put into the editor and the object
 * passed to deleteReview.
 */
class ClickHandler(val fragment: MangaDetailsFragment, val review: Review, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                // Codes 1, 2 and 3 map to the recommended, not recommended and not sure options,
                // and ratingState takes the same code so the editor starts on the saved choice.
                // Any other value, or null details or review, leaves ratingState and the highlight
                // unchanged.
                when (fragment.details?.getUserReview()?.getRecommendation()) {
                    1 -> {
                        fragment.ratingState = 1
                        fragment.highlightOption(fragment.binding!!.recommended)
                    }

                    2 -> {
                        fragment.ratingState = 2
                        fragment.highlightOption(fragment.binding!!.unrecommended)
                    }

                    3 -> {
                        fragment.ratingState = 3
                        fragment.highlightOption(fragment.binding!!.notSure)
                    }
                }
                // Only a spoiler flag of 1 shows the red icon; any other value, or missing
                // details, shows the disabled icon.
                fragment.binding!!.thirdIcon.setImageResource(
                    if (fragment.details?.getUserReview()?.getSpoiler()== 1){
                        R.drawable.ic_spoiler_red_24
                    }else{
                        R.drawable.ic_spoiler_disabled_24
                    }
                )

                fragment.binding!!.inputField.setText(review.getBody())
                // Putting the cursor after the last character lets the user keep typing at the end
                // of the existing text.
                with(fragment.binding!!.inputField) {
                    requestFocus()
                    setSelection(length())
                }
                fragment.binding!!.userReviewViewerParent.visibility = View.GONE
                fragment.binding!!.userReviewEditorParent.visibility = View.VISIBLE
            }
            else -> {
                // The review is deleted only from the confirm callback, so dismissing the dialog
                // keeps it.
                AlertDialogs.showConfirmDialog(
                    context =fragment.requireContext(),
                    title = fragment.resources.getString(R.string.delete_review),
                    message = fragment.resources.getString(R.string.delete_review_confirmation),
                    confirmButtonText = fragment.resources.getString(R.string.action_delete),
                    onConfirmed = {
                        fragment.deleteReview(review)
                    }
                )
            }
        }
    }
}
