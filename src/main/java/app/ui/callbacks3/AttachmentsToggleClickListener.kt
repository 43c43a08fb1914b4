/*
 * Click handler whose case index picks the action: 0 hides the comment suggestions, and any other
 * value shows the attachments section and hides the expand-attachments action.
 */
package app.ui.callbacks3

import android.view.View
import app.binding.LargeFormBinding

class AttachmentsToggleClickListener(
    private val binding: LargeFormBinding,
    private val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> binding.commentSuggestionsParent.visibility = View.GONE
            else -> {
                binding.attachmentsParent.visibility = View.VISIBLE
                binding.actionExpandAttachments.visibility = View.GONE
            }
        }
    }
}
