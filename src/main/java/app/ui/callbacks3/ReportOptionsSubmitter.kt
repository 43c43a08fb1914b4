/*
 * A no-argument callback that sends one post request for the character detail fragment, chosen by
 * kind: 0 and the else branch call loadItems, 1 submits report options, and 2 submits a report
 * with the reported-content string. Each request sends the user's mstaId (0 when absent) and a
 * credential taken from the password, else the Google user id, else an empty string.
 */
package app.ui.callbacks3

import com.calmenex.animeista.R
import app.model.Post

class ReportOptionsSubmitter(private val filter: Post, private val fragment: CharacterDetailFragment, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The negated isCommentsLocked means a null or false lock sends true, and a
                // missing sharedId becomes 0.
                fragment.postViewModel.loadItems(
                    filter.mstaId,
                    fragment.currentUser?.mstaId ?: 0,
                    filter.sharedId ?: 0,
                    filter.isCommentsLocked != true,
                    false,
                    fragment.currentUser?.password ?: fragment.currentUser?.googleUserId ?: ""
                )
            }
            1 -> {
                fragment.reportViewModel.value.submitReportOptions(
                    fragment.currentUser?.mstaId ?: 0,
                    9,
                    filter.mstaId,
                    fragment.currentUser?.password ?: fragment.currentUser?.googleUserId ?: ""
                )
            }
            2 -> {
                fragment.reportViewModel.value.submitReport(
                    9,
                    filter.mstaId,
                    fragment.currentUser?.mstaId ?: 0,
                    fragment.getString(R.string.reported_content),
                    fragment.currentUser?.password ?: fragment.currentUser?.googleUserId ?: ""
                )
            }
            else -> {
                // Same call as kind 0, but keyed on the author: the follow flag is negated the
                // same way, and the fifth argument is true instead of false.
                fragment.postViewModel.loadItems(
                    filter.mstaId,
                    fragment.currentUser?.mstaId ?: 0,
                    filter.authorId,
                    filter.authorIsFollowed != true,
                    true,
                    fragment.currentUser?.password ?: fragment.currentUser?.googleUserId ?: ""
                )
            }
        }
    }
}
