/*
 * Handles taps in the review options sheet, with the action code choosing what a tap does. Action
 * 0 collects state and action 1 refreshes and closes the sheet. Action 2 asks for confirmation and
 * hands the answer to ArgumentFactory with code 27. The remaining branches open another bottom
 * sheet on the parent fragment manager, passing topic 12 and the review id as topic_id, and then
 * dismiss this sheet.
 */
package app.ui

import android.os.Bundle
import android.view.View
import app.callbacks.ArgumentFactory
import app.dialog.AlertDialogs
import app.staff2.AdminCpDeleteContentBottomSheet
import app.staff2.PreviewbleEditorBottomSheet
import com.calmenex.animeista.R

class ContentActionListener(
    private val action : Int,
    private val fragment: ReviewOptionsSheet
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 ->{
                fragment.collectState()
            }

            1 ->{

                // The refresh goes through the callback held on ReviewOptionsSheet itself rather
                // than on this instance, and runs before the sheet closes.
                ReviewOptionsSheet.optionsMenuCallback.refresh()
                fragment.dismiss()
            }

            2 -> {
                AlertDialogs.showConfirmDialog(
                    fragment.requireContext(), fragment.resources.getString(R.string.delete_review),
                    fragment.resources.getString(R.string.delete_review_confirmation), fragment.resources.getString(
                        R.string.action_delete), ArgumentFactory(fragment, 27)
                )
            }

            3 -> {
                // A missing review id becomes 0 and a missing body an empty string, so the editor
                // still opens with those values.
                val topicId = fragment.reviewId?:0
                val body = fragment.review?.body?:""
                val sheet = PreviewbleEditorBottomSheet().apply {
                    arguments = Bundle().apply {
                        putInt("topic", 12)
                        putInt("topic_id", topicId)
                        // The editor gets the current review text under original so it starts from
                        // the existing body.
                        putString("original", body)
                    }
                }
                // The parent manager shows the new sheet, and it stays usable after this sheet is
                // dismissed on the next line.
                sheet.show(fragment.parentFragmentManager, "AdminCpEditContentBottomSheet")
                fragment.dismiss()
            }
            4 -> {
                val topicId = fragment.reviewId?:0
                AdminCpDeleteContentBottomSheet().apply {
                    arguments = Bundle().apply {
                        putInt("topic", 12)
                        putInt("topic_id", topicId)
                    }
                }.show(fragment.parentFragmentManager, "AdminCpDeleteContentBottomSheet")

                fragment.dismiss()
            }
            else -> {
                ReportOptionsSheet().apply {
                    arguments = Bundle().apply {
                        putInt("topic", 12)
                        putInt("topic_id", fragment.reviewId?:0)
                        // Only the report sheet also receives topic_load_type, set here to 0.
                        putInt("topic_load_type", 0)
                    }
                }.show(fragment.parentFragmentManager, "ReportOptionsBottomSheet")

                fragment.dismiss()
            }
        }
    }
}
