/*
 * Handles clicks on the review editing screen: the action number picks a branch that reads and
 * changes fields on the shared ReviewEditFragment. Those fields are ratingChoice, spoiler and
 * submitState, and the branches then call fragment methods or view models. Branch 5 is the submit
 * path. It passes through checks for sign-in, ban, text length and rating, and only calls
 * submitForm when every check passes. Any action above 7 calls updateContactNotes on the
 * statistics view model with 0 as its third argument.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.compose.BannedDialogFragment
import app.dialog.AlertDialogs
import com.calmenex.animeista.R
import com.google.android.material.textfield.TextInputEditText
import java.util.regex.Pattern

class ReviewClickListener(val fragment: ReviewEditFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.close()
            1 -> fragment.apply {
                // Branches 1 to 3 store the chosen rating number before selectRating runs with the
                // clicked view, so selectRating sees the new choice; a null view throws here.
                fragment.ratingChoice = 1
                fragment.selectRating(view!!)
            }
            2 -> fragment.apply {
                fragment.ratingChoice = 2
                fragment.selectRating(view!!)
            }
            3 -> fragment.apply {
                fragment.ratingChoice = 3
                fragment.selectRating(view!!)
            }
            4 -> fragment.apply {
                // Toggles spoiler between 0 and 1; any value other than 1 becomes 1, and the toast
                // appears only when turning the mark on.
                if (fragment.spoiler == 1) { fragment.spoiler = 0 }
                else { fragment.spoiler = 1
                    Toast.makeText(fragment.requireContext(), R.string.your_review_marked_as_spoiler, Toast.LENGTH_LONG).show()
                }
                (view as ImageView).setImageResource(if (fragment.spoiler == 1){ R.drawable.ic_spoiler_red_24 } else { R.drawable.ic_spoiler_24 })
            }
            5 -> fragment.apply {
                // Without a signed-in user the sign-in dialog is shown and nothing is submitted.
                if (fragment.user == null){
                    AlertDialogs.showSignInDialog(fragment.requireContext(), requireActivity())
                } else {
                    // A null banLength counts as 0, so only a positive length opens the banned
                    // dialog.
                    if ((fragment.user!!.banLength ?: 0) > 0){
                        BannedDialogFragment().show(this.childFragmentManager, "BannedDialog")
                    } else {
                        // Text of 10 characters or fewer is rejected; 11 characters pass.
                        if (((fragment.binding!!.t as TextInputEditText).textLength()) <= 10){
                            Toast.makeText(fragment.requireContext(), R.string.review_is_too_short, Toast.LENGTH_LONG).show()
                        } else {
                            // The check uses the ratings loaded into reviewInitialization, not
                            // ratingChoice; if neither the anime nor the manga rating is set, the
                            // error text is shown instead of submitting.
                            if ((fragment.reviewInitialization?.userAnimeRating) == null && (fragment.reviewInitialization?.userMangaRating) == null){
                                (fragment.binding!!.o as TextView).apply {
                                    visibility = View.VISIBLE
                                    text = resources.getString(R.string.rating_is_required)
                                }
                            } else {
                                // submitState is set to 2 before the request is sent. The text has
                                // each newline, optional whitespace, newline run removed, so "a\n
                                // \nb" is sent as "ab". Missing ids default to 0, and the
                                // credential falls back from password to googleUserId to an empty
                                // string.
                                fragment.submitState = 2
                                (fragment.reviewViewModel.value).submitForm(
                                    fragment.user?.id ?: 0,
                                    fragment.itemType ?: 0,
                                    fragment.itemId ?: 0,
                                    fragment.spoiler,
                                    fragment.ratingChoice,
                                    fragment.requireContext().getString(R.string.app_language_code),
                                    (fragment.binding!!.t as TextInputEditText).text.toString().replace(Pattern.compile("\n\\s*\n").toRegex(), ""),
                                    fragment.user?.password ?: fragment.user?.googleUserId ?: ""
                                )
                            }
                        }
                    }
                }
            }
            // Action 6 only opens the options menu.
            6 -> fragment.showOptions()
            // Action 7 shows the h layout, hides z and then calls setupEditing.
            7 -> fragment.apply {
                (fragment.binding!!.h as RelativeLayout).visibility = View.VISIBLE
                (fragment.binding!!.z as LinearLayout).visibility = View.GONE
                fragment.setupEditing()
            }
            else -> { fragment.statisticsViewModel.value.updateContactNotes(
                    fragment.user?.id ?: 0,
                    fragment.itemId ?: 0,
                    0,
                    fragment.user?.password ?: fragment.user?.googleUserId ?: ""
                )
            }
        }
    }
}
