/*
 * Dispatches LiveData values for a review detail sheet by the branch number given at construction.
 * The user branch sets the author, non-author and moderation rows, then subscribes a branch-0
 * observer to the review, which stores it and calls collectState. Branch 2 writes an error
 * message, branch 3 maps a LoadState onto progress, content and error views, and any other branch
 * shows whether the review was already reported.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.Review
import app.model.ReviewReport
import app.model.User
import app.util3.LoadingErrorBinding
import com.calmenex.animeista.R

class ReviewDetailObserver(
    val owner: ReviewDetailFragment,
    val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                val review = value as Review?

                owner.review = review

                owner.collectState()
            }
            1 -> {
                val user = value as User?

                val oldUser = owner.user

                owner.user = user

                // Setup runs only while no user was stored before, so later emissions update
                // owner.user without registering another review observer; a null emission leaves
                // oldUser null, and setup runs again on the next one.
                if(oldUser == null) {
                    owner.dialog?.setOnShowListener(BottomSheetShowListener(23))

                    owner.binding!!.apply {
                        // With a null user, isAuthor compares authorId to null, so it is true only
                        // if authorId is null as well.
                        val isAuthor = owner.authorId == user?.mstaId
                        (h as LinearLayout).visibility = if(isAuthor) View.VISIBLE else View.GONE
                        (m as LinearLayout).visibility = if(isAuthor) View.GONE else View.VISIBLE

                        // The moderation row shows only for non-authors whose membership string is
                        // in this list or whose mstaId is 1, and a null user matches neither.
                        val mgmtGroups = listOf("ADMIN", "SUPERVISOR", "ASST_SUPERVISOR", "CONTENT_MODERATOR", "EVENTS_MODERATOR", "REVIEWS_MODERATOR", "ARTICLES_WRITER")

                        (g as LinearLayout).visibility = if(!isAuthor && (user?.membership in mgmtGroups || user?.mstaId == 1))
                            View.VISIBLE else View.GONE
                    }

                    owner.viewModel.review(owner.reviewId ?: 0).observe(owner.viewLifecycleOwner, ReviewDetailObserver(owner, 0))
                }
            }
            2 -> {
                val error = value as String?

                owner.binding!!.apply {
                    ((i as LoadingErrorBinding).message as TextView).text = error
                }
            }
            3 -> {
                val loadState = value as LoadState?

                owner.binding!!.apply {
                    // A null state falls to else and is shown the same way as Error.
                    when(loadState) {
                        LoadState.Loading -> {
                            (l as ProgressBar).visibility = View.VISIBLE
                            (k as LinearLayout).visibility = View.GONE
                            (j as FrameLayout).visibility = View.GONE
                        }
                        LoadState.Error -> {
                            (l as ProgressBar).visibility = View.GONE
                            (k as LinearLayout).visibility = View.GONE
                            (j as FrameLayout).visibility = View.VISIBLE
                        }
                        LoadState.Success -> {
                            (l as ProgressBar).visibility = View.GONE
                            (k as LinearLayout).visibility = View.VISIBLE
                            (j as FrameLayout).visibility = View.GONE

                            // On Success, updateOptionsState is called only when selectedOption is
                            // 2.
                            if(owner.selectedOption == 2) {
                                owner.updateOptionsState()
                            }
                        }
                        else -> {
                            (l as ProgressBar).visibility = View.GONE
                            (k as LinearLayout).visibility = View.GONE
                            (j as FrameLayout).visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                // A null report is ignored entirely, which leaves the progress and content
                // visibility as they were.
                val reviewReport = value as ReviewReport?

                reviewReport?.also {
                    owner.binding!!.apply {
                        // A reported review disables the row and turns it red, while the other
                        // path re-enables it and resets the label but leaves the text color and
                        // icon tint as they were.
                        if(reviewReport.isReported) {
                            (f as LinearLayout).isEnabled = false

                            (o as TextView).setText(R.string.you_reported_this_review)

                            (o as TextView).setTextColor(Color.RED)

                            val redTint = owner.requireContext().getColor(R.color.red)
                            (n as ImageView).imageTintList = ColorStateList.valueOf(redTint)
                        }else {
                            (f as LinearLayout).isEnabled = true

                            (o as TextView).setText(R.string.action_report_review)
                        }

                        (l as ProgressBar).visibility = View.GONE

                        (k as LinearLayout).visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
