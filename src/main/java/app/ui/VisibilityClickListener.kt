/*
 * Kind 0 hides the comment suggestions panel. Any other kind reveals the attachments panel and
 * hides the button that expands it.
 */
package app.ui

import android.view.View
import app.binding.CommentsFragmentBinding

class VisibilityClickListener(
    val owner: CommentsFragmentBinding,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                owner.commentSuggestionsParent.visibility = View.GONE
            }
            else -> {
                owner.attachmentsParent.visibility = View.VISIBLE
                owner.actionExpandAttachments.visibility = View.GONE
            }
        }
    }
}
